/*
 * Connects five fields of LogoutAccountActivity to its layout. Clicks on both the get-code text
 * and the logout text go to the single onViewClicked, which branches on the view id. Two fields
 * keep the clickable views so that unbind can detach their listeners. After that, unbind nulls the
 * target's fields, and it throws on a second call.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
    private LogoutAccountActivity target;

    /**
     * Get-code view, kept so its listener can be removed in unbind.
     */
    private View view2131297387;
    /**
     * Logout view, kept for the same reason.
     */
    private View view2131297389;

    @UiThread
    public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
        // Uses the decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the id is absent or is not a TopTitleView.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.logoutAccount_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.logoutAccount_phone_text, "field 'mPhoneText'", TextView.class);
        target.mCodeShowEdit = Utils.findRequiredViewAsType(source, R.id.logoutAccount_codeShow_edit, "field 'mCodeShowEdit'", EditText.class);
        // One lookup supplies both the field and the click target.
        view = Utils.findRequiredView(source, R.id.logoutAccount_codeGet_text, "field 'mCodeGetText' and method 'onViewClicked'");
        target.mCodeGetText = Utils.castView(view, R.id.logoutAccount_codeGet_text, "field 'mCodeGetText'", TextView.class);
        view2131297387 = view;
        // Debounced, so a quick double tap does not start two countdowns or send two code
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutAccount_logout_text, "field 'mLogoutText' and method 'onViewClicked'");
        target.mLogoutText = Utils.castView(view, R.id.logoutAccount_logout_text, "field 'mLogoutText'", TextView.class);
        view2131297389 = view;
        // Same pattern for logout, so a double tap opens one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutAccountActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mPhoneText = null;
        target.mCodeShowEdit = null;
        target.mCodeGetText = null;
        target.mLogoutText = null;

        // Listeners are removed before the references are dropped.
        view2131297387.setOnClickListener(null);
        view2131297387 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
    }
}
