/*
 * Binds SalaryDetailActivity's title bar and image view by id under a root view, and unbind
 * releases both fields exactly once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class SalaryDetailActivity_ViewBinding implements Unbinder {
  private SalaryDetailActivity target;

  @UiThread
  public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.salary_detail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mImageShow = Utils.findRequiredViewAsType(source, R.id.salaryDetail_image_salary, "field 'mImageShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Null here marks the binding as cleared, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.mTopTitle = null;
    target.mImageShow = null;
  }
}
