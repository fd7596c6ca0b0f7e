/*
 * Connects the five view fields of TaskCenterActivity to views under a root, and sends clicks on
 * the two text views to onViewClicked. It keeps references to those two views so unbind can remove
 * their listeners. unbind nulls every field and throws if called twice.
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
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View commodityView;

  private View integralDetailView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.taskCenter_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextIntegralValue = Utils.findRequiredViewAsType(source, R.id.taskCenter_text_integralValue, "field 'mTextIntegralValue'", TextView.class);
    // Found as a plain View first so the same reference can be cast for the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.taskCenter_text_commodity, "field 'mTextCommodity' and method 'onViewClicked'");
    target.mTextCommodity = Utils.castView(view, R.id.taskCenter_text_commodity, "field 'mTextCommodity'", TextView.class);
    commodityView = view;
    // The debouncing listener passes a click to doClick and ignores clicks that arrive right after
    // one it has just passed on, so a double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskCenter_text_integralDetail, "field 'mTextIntegralDetail' and method 'onViewClicked'");
    target.mTextIntegralDetail = Utils.castView(view, R.id.taskCenter_text_integralDetail, "field 'mTextIntegralDetail'", TextView.class);
    integralDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.taskCenter_list_show, "field 'mListShow'", ScrollViewWithListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextIntegralValue = null;
    target.mTextCommodity = null;
    target.mTextIntegralDetail = null;
    target.mListShow = null;

    // Removing the listeners frees the anonymous classes, which hold a reference to the activity.
    commodityView.setOnClickListener(null);
    commodityView = null;
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
  }
}
