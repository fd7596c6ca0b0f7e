/*
 * Finds the hot company screen's title bar, list and custom refresh view in a view tree and
 * assigns them to the activity. Unbind nulls them, and it works only once per binding.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;

public class HotCompanyActivity_ViewBinding implements Unbinder {
  private HotCompanyActivity target;

  @UiThread
  public HotCompanyActivity_ViewBinding(HotCompanyActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotCompanyActivity_ViewBinding(HotCompanyActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.hot_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.hot_list_show, "field 'mListShow'", ListView.class);
    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.hot_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCompanyActivity target = this.target;
    // Having nulled target the first time, a repeated unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
  }
}
