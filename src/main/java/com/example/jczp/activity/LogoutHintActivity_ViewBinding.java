/*
 * Connects LogoutHintActivity's title and logout text to its layout and sends logout-text clicks
 * to onViewClicked through a debouncing listener, so a double tap opens the next screen once. The
 * logout view is kept in a field so that unbind can remove its listener. unbind also nulls both
 * target fields; it can run only once and throws on a repeat call.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class LogoutHintActivity_ViewBinding implements Unbinder {
    private LogoutHintActivity target;

    /**
     * The logout view, kept for unbind.
     */
    private View view2131297392;

    @UiThread
    public LogoutHintActivity_ViewBinding(LogoutHintActivity target) {
        // Searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutHintActivity_ViewBinding(final LogoutHintActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the id is missing or not a TopTitleView.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.logout_top_title, "field 'mTopTitle'", TopTitleView.class);
        view = Utils.findRequiredView(source, R.id.logout_logout_text, "field 'mLogoutText' and method 'onViewClicked'");
        target.mLogoutText = Utils.castView(view, R.id.logout_logout_text, "field 'mLogoutText'", TextView.class);
        view2131297392 = view;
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
        LogoutHintActivity target = this.target;
        // Null means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mLogoutText = null;

        view2131297392.setOnClickListener(null);
        view2131297392 = null;
    }
}
