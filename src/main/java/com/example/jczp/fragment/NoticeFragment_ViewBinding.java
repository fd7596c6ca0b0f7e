/*
 * Connects a NoticeFragment to its inflated layout. The constructor finds nine TextViews by id and
 * stores them in the fragment's fields. It then gives four row views a debouncing click listener,
 * and each listener forwards to the fragment's single onViewClicked. The four clicked views are
 * also kept here, so unbind can later remove their listeners. unbind clears every reference, and
 * it can run only once per binding.
 */
package com.example.jczp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * These four fields hold the rows that have click listeners. The fragment has no field for them,
   * so this binding keeps them only to detach the listeners in unbind.
   */
  private View view2131297534;

  private View view2131297533;

  private View view2131297532;

  private View view2131297531;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has a different type, ButterKnife fails
    // with an error that names the field from the description string.
    target.mCountSystem = Utils.findRequiredViewAsType(source, R.id.notice_count_system, "field 'mCountSystem'", TextView.class);
    target.mContentSystem = Utils.findRequiredViewAsType(source, R.id.notice_content_system, "field 'mContentSystem'", TextView.class);
    target.mTimeSystem = Utils.findRequiredViewAsType(source, R.id.notice_time_system, "field 'mTimeSystem'", TextView.class);
    target.mCountProgress = Utils.findRequiredViewAsType(source, R.id.notice_count_progress, "field 'mCountProgress'", TextView.class);
    target.mContentProgress = Utils.findRequiredViewAsType(source, R.id.notice_content_progress, "field 'mContentProgress'", TextView.class);
    target.mTimeProgress = Utils.findRequiredViewAsType(source, R.id.notice_time_progress, "field 'mTimeProgress'", TextView.class);
    target.mCountMoney = Utils.findRequiredViewAsType(source, R.id.notice_count_money, "field 'mCountMoney'", TextView.class);
    target.mContentMoney = Utils.findRequiredViewAsType(source, R.id.notice_content_money, "field 'mContentMoney'", TextView.class);
    target.mTimeMoney = Utils.findRequiredViewAsType(source, R.id.notice_time_money, "field 'mTimeMoney'", TextView.class);
    // All four rows call the same onViewClicked with the tapped view, so the fragment must tell
    // them apart by that view's id.
    view = Utils.findRequiredView(source, R.id.notice_system_linear, "method 'onViewClicked'");
    view2131297534 = view;
    // The debouncing listener merges rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_progress_linear, "method 'onViewClicked'");
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_money_linear, "method 'onViewClicked'");
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_dynamic_linear, "method 'onViewClicked'");
    view2131297531 = view;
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
    NoticeFragment target = this.target;
    // A second call throws, so the owner must call unbind exactly once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountSystem = null;
    target.mContentSystem = null;
    target.mTimeSystem = null;
    target.mCountProgress = null;
    target.mContentProgress = null;
    target.mTimeProgress = null;
    target.mCountMoney = null;
    target.mContentMoney = null;
    target.mTimeMoney = null;

    // Each listener is an anonymous class that captures the fragment. Detaching it before dropping
    // the view reference stops the views from keeping the fragment alive.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
  }
}
