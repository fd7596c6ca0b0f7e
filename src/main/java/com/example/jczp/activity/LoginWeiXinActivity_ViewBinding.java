/*
 * Connects LoginWeiXinActivity's bound fields and click method to the views of its layout, and
 * disconnects them again. The one-argument constructor searches from the activity's decor view.
 * The two-argument constructor looks up each id, stores the views in the target's fields, and
 * forwards button clicks to onViewClicked. unbind clears all of this once; a second call throws.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class LoginWeiXinActivity_ViewBinding implements Unbinder {
    private LoginWeiXinActivity target;

    /**
     * Holds the button so unbind can remove its click listener.
     */
    private View view2131297385;

    @UiThread
    public LoginWeiXinActivity_ViewBinding(LoginWeiXinActivity target) {
        // Searches the whole window, so both ids must appear somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginWeiXinActivity_ViewBinding(final LoginWeiXinActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the id is absent or the view is not an EditText.
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.login_weixin_edit_phone, "field 'mEditPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_weixin_button_login, "field 'mButtonLogin' and method 'onViewClicked'");
        target.mButtonLogin = Utils.castView(view, R.id.login_weixin_button_login, "field 'mButtonLogin'", Button.class);
        view2131297385 = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap sends one request.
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
        LoginWeiXinActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditPhone = null;
        target.mButtonLogin = null;

        // Removes the listener so the button no longer refers to the activity through it.
        view2131297385.setOnClickListener(null);
        view2131297385 = null;
    }
}
