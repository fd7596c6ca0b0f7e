/*
 * Binds the three views of IntegralDetailActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor looks them up in the window's decor view.
 * findRequiredViewAsType throws an exception naming the field if an id is absent or its view has
 * another type.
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

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.integralDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.integralDetail_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.integralDetail_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing, and target is nulled before the fields so
    // the binding holds no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
  }
}
