/*
 * Binds the business-cooperation views into the activity and routes clicks on the phone and email
 * texts to onViewClicked. The two clickable views are kept in fields so that unbind can detach
 * their listeners, and the other three are only assigned. unbind clears the target first, so a
 * second call throws. It then nulls the activity's fields and removes both listeners.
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

public class BusinessCooperationActivity_ViewBinding implements Unbinder {
  private BusinessCooperationActivity target;

  /**
   * Held only so that unbind can remove the click listeners set on these views.
   */
  private View phoneView;
  private View emailView;

  @UiThread
  public BusinessCooperationActivity_ViewBinding(BusinessCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCooperationActivity_ViewBinding(final BusinessCooperationActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.business_top_title, "field 'mTopTitle'", TopTitleView.class);
    View view;
    // The lookup and the cast are split because the uncast view is also needed to attach the
    // listener and to store for unbind.
    view = Utils.findRequiredView(source, R.id.business_text_phone, "field 'mTextPhone' and method 'onViewClicked'");
    target.mTextPhone = Utils.castView(view, R.id.business_text_phone, "field 'mTextPhone'", TextView.class);
    phoneView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_text_email, "field 'mTextEmail' and method 'onViewClicked'");
    target.mTextEmail = Utils.castView(view, R.id.business_text_email, "field 'mTextEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.business_text_content, "field 'mTextContent'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.business_text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextPhone = null;
    target.mTextEmail = null;
    target.mTextContent = null;
    target.mTextTitle = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
