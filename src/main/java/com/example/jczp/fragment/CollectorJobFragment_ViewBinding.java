/*
 * Binds the two views of CollectorJobFragment by id and releases them again; ButterKnife.bind
 * finds this class by its name. The constructor fails through findRequiredViewAsType if either
 * view is missing or of the wrong type. Calling unbind clears the fields and the target reference.
 */
package com.example.jczp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SwipeRefreshView;

public class CollectorJobFragment_ViewBinding implements Unbinder {
  private CollectorJobFragment target;

  @UiThread
  public CollectorJobFragment_ViewBinding(CollectorJobFragment target, View source) {
    this.target = target;

    target.mListShow = Utils.findRequiredViewAsType(source, R.id.collector_job_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.collector_job_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorJobFragment target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListShow = null;
    target.mSwipeRefresh = null;
  }
}
