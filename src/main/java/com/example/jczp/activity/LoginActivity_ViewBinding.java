/*
 * Connects LoginActivity's annotated fields and click method to the views of its layout. The
 * one-argument constructor uses the window's decor view as the root, then finds each required view
 * by id and casts it. For five clickable ids, it installs a DebouncingOnClickListener that
 * forwards to onViewClicked. The clicked views are kept in fields so unbind can detach their
 * listeners. unbind nulls every target field and listener, and a second call throws
 * IllegalStateException.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its listener.
   */
  private View view2131297375;

  private View view2131297380;

  private View view2131297379;

  private View view2131297383;

  private View view2131297382;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'mEditPhone'", EditText.class);
    // findRequiredView and then castView are used, because the same view is both stored in a field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.login_button_login, "field 'mButtonLogin' and method 'onViewClicked'");
    target.mButtonLogin = Utils.castView(view, R.id.login_button_login, "field 'mButtonLogin'", Button.class);
    view2131297375 = view;
    // The debouncing listener ignores further clicks until it is re-enabled after the current
    // click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_image_weixin, "field 'mImageWeixin' and method 'onViewClicked'");
    target.mImageWeixin = Utils.castView(view, R.id.login_image_weixin, "field 'mImageWeixin'", ImageView.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_image_qq, "field 'mImageQq' and method 'onViewClicked'");
    target.mImageQq = Utils.castView(view, R.id.login_image_qq, "field 'mImageQq'", ImageView.class);
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImageAgreement = Utils.findRequiredViewAsType(source, R.id.login_image_agreement, "field 'mImageAgreement'", ImageView.class);
    target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.login_swipeCaptchaView, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.login_dragBar, "field 'mSeekBar'", SeekBar.class);
    target.mVerifyLinear = Utils.findRequiredViewAsType(source, R.id.login_verify_linear, "field 'mVerifyLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_text_protocol, "field 'mTextProtocol' and method 'onViewClicked'");
    target.mTextProtocol = Utils.castView(view, R.id.login_text_protocol, "field 'mTextProtocol'", TextView.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The privacy text has no field in LoginActivity, only the click handler.
    view = Utils.findRequiredView(source, R.id.login_text_privacy, "method 'onViewClicked'");
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Bindings can be cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mButtonLogin = null;
    target.mImageWeixin = null;
    target.mImageQq = null;
    target.mImageAgreement = null;
    target.mSwipeCaptchaView = null;
    target.mSeekBar = null;
    target.mVerifyLinear = null;
    target.mTextProtocol = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
  }
}
