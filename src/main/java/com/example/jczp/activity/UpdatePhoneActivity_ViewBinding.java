/*
 * Binds UpdatePhoneActivity's title bar, old-number text, two inputs and code button to its
 * fields, and sends clicks on the code button and the submit button to onViewClicked. The two
 * clickable views are kept here so that unbind can remove their listeners after clearing the
 * activity fields and the target.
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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * Kept for unbind: the code button, which is also the mCodeText field.
   */
  private View view2131297166;

  /**
   * Kept for unbind: the submit button, which has no activity field of its own.
   */
  private View view2131297167;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.updatePhone_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mOldText = Utils.findRequiredViewAsType(source, R.id.updatePhone_old_text, "field 'mOldText'", TextView.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.updatePhone_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.updatePhone_code_edit, "field 'mCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updatePhone_code_text, "field 'mCodeText' and method 'onViewClicked'");
    target.mCodeText = Utils.castView(view, R.id.updatePhone_code_text, "field 'mCodeText'", TextView.class);
    view2131297166 = view;
    // Both listeners call the same onViewClicked with the tapped view, and that method branches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is looked up untyped with no cast, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.updatePhone_sure_text, "method 'onViewClicked'");
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws when called twice, because the first call nulls target.
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mOldText = null;
    target.mPhoneEdit = null;
    target.mCodeEdit = null;
    target.mCodeText = null;

    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
