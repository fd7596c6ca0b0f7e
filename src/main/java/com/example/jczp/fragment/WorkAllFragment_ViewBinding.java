/*
 * Binds a WorkAllFragment's list, its SwipeRefreshView and a RelativeLayout to the fragment's
 * fields. The RelativeLayout also gets a debouncing click listener that forwards to onViewClicked.
 * unbind nulls the three fields, then detaches and drops the listener's view. It throws if called
 * a second time.
 */
package com.example.jczp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SwipeRefreshView;

public class WorkAllFragment_ViewBinding implements Unbinder {
  private WorkAllFragment target;

  private View view2131298039;

  @UiThread
  public WorkAllFragment_ViewBinding(final WorkAllFragment target, View source) {
    this.target = target;

    View view;
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.worker_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.work_swiper_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    // The view is looked up once. castView then checks that it is a RelativeLayout before it is
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.workFragment_service, "field 'mRelativeFind' and method 'onViewClicked'");
    target.mRelativeFind = Utils.castView(view, R.id.workFragment_service, "field 'mRelativeFind'", RelativeLayout.class);
    view2131298039 = view;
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
    WorkAllFragment target = this.target;
    // The null target marks a binding that is already released, so a repeated unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListShow = null;
    target.mSwipeRefresh = null;
    target.mRelativeFind = null;

    view2131298039.setOnClickListener(null);
    view2131298039 = null;
  }
}
