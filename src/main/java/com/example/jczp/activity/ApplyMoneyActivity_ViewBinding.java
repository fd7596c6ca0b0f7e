/*
 * Binds ApplyMoneyActivity's views to its fields and routes clicks on four of them to
 * onViewClicked. The one-argument constructor uses the activity's decor view as the root. Three
 * clickable views are bound both as fields and as click sources; apply_image_hint only gets a
 * click listener. The constructor keeps each clickable view in its own field so that unbind can
 * remove the listeners after it has nulled the activity's fields.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class ApplyMoneyActivity_ViewBinding implements Unbinder {
  private ApplyMoneyActivity target;

  /**
   * Each of these four fields keeps one view that received a click listener, so unbind can detach
   * it.
   */
  private View view2131296311;

  private View view2131296312;

  private View view2131296316;

  private View view2131296309;

  @UiThread
  public ApplyMoneyActivity_ViewBinding(ApplyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMoneyActivity_ViewBinding(final ApplyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.apply_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.apply_text_date, "field 'mTextDate'", TextView.class);
    target.mTextCompany = Utils.findRequiredViewAsType(source, R.id.apply_text_company, "field 'mTextCompany'", TextView.class);
    // The view is looked up once and then cast, so the same instance becomes the field and the
    // click source; the description string names both uses for the error message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.apply_linear_company, "field 'mLinearCompany' and method 'onViewClicked'");
    target.mLinearCompany = Utils.castView(view, R.id.apply_linear_company, "field 'mLinearCompany'", LinearLayout.class);
    view2131296311 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come right after one it has just
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextProject = Utils.findRequiredViewAsType(source, R.id.apply_text_project, "field 'mTextProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_linear_project, "field 'mLinearProject' and method 'onViewClicked'");
    target.mLinearProject = Utils.castView(view, R.id.apply_linear_project, "field 'mLinearProject'", LinearLayout.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShowImage = Utils.findRequiredViewAsType(source, R.id.apply_image_show, "field 'mShowImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_text_submit, "field 'mTextSubmit' and method 'onViewClicked'");
    target.mTextSubmit = Utils.castView(view, R.id.apply_text_submit, "field 'mTextSubmit'", TextView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // apply_image_hint is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.apply_image_hint, "method 'onViewClicked'");
    view2131296309 = view;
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
    ApplyMoneyActivity target = this.target;
    // After the first unbind, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextDate = null;
    target.mTextCompany = null;
    target.mLinearCompany = null;
    target.mTextProject = null;
    target.mLinearProject = null;
    target.mShowImage = null;
    target.mTextSubmit = null;

    // Removing each listener drops the reference it holds to the activity, and nulling the field
    // drops the view itself.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
