/*
 * Connects VerifyActivity's view fields to views found under a source view and sends clicks on the
 * send text and the confirm button to its onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the source, so it has to run after setContentView or the
 * required lookups fail. The two click views are kept in fields so unbind can detach their
 * listeners, and unbind clears every field and can run once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  /**
   * The send text view, kept so unbind can remove its click listener.
   */
  private View view2131298026;

  /**
   * The confirm button, kept for the same reason.
   */
  private View view2131298021;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.verity_text_hint, "field 'mTextHint'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.verity_edit_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verity_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.verity_text_send, "field 'mTextSend'", TextView.class);
    view2131298026 = view;
    // After a click, the debouncing listener ignores further clicks until a posted reset runs on
    // the main thread. This makes a rapid double tap call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewLine = Utils.findRequiredView(source, R.id.verity_view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.verity_button_sure, "field 'mButtonSure' and method 'onViewClicked'");
    target.mButtonSure = Utils.castView(view, R.id.verity_button_sure, "field 'mButtonSure'", Button.class);
    view2131298021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.verity_swipeCaptchaView, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.verity_dragBar, "field 'mSeekBar'", SeekBar.class);
    target.mVerifyLinear = Utils.findRequiredViewAsType(source, R.id.verity_verify_linear, "field 'mVerifyLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextHint = null;
    target.mEditCode = null;
    target.mTextSend = null;
    target.mViewLine = null;
    target.mButtonSure = null;
    target.mSwipeCaptchaView = null;
    target.mSeekBar = null;
    target.mVerifyLinear = null;

    // Listeners are removed from the stored views before the references are dropped.
    view2131298026.setOnClickListener(null);
    view2131298026 = null;
    view2131298021.setOnClickListener(null);
    view2131298021 = null;
  }
}
