/*
 * Binds the list and refresh view of CollectorCompanyFragment by id when constructed and sets them
 * back to null in unbind, which the fragment calls from onDestroyView.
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

public class CollectorCompanyFragment_ViewBinding implements Unbinder {
  private CollectorCompanyFragment target;

  @UiThread
  public CollectorCompanyFragment_ViewBinding(CollectorCompanyFragment target, View source) {
    this.target = target;

    target.mListShow = Utils.findRequiredViewAsType(source, R.id.collector_company_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.collector_company_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorCompanyFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListShow = null;
    target.mSwipeRefresh = null;
  }
}
