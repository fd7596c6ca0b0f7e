/*
 * Assigns the hot topic screen's title bar, refresh layout and list view from a view tree to the
 * activity's fields. Unbind nulls all three and may run only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class HotGambitActivity_ViewBinding implements Unbinder {
  private HotGambitActivity target;

  @UiThread
  public HotGambitActivity_ViewBinding(HotGambitActivity target) {
    // Uses the decor view as the root, which requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotGambitActivity_ViewBinding(HotGambitActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.hotGambit_top_title, "field 'mTopTitle'", TopTitleView.class);
    // Each lookup fails with a message naming the field if the id is absent from the tree or the
    // view is not the expected class.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.hotGambit_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.hotGambit_list_show, "field 'mListShow'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGambitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.mTopTitle = null;
    target.mSwipeRefresh = null;
    target.mListShow = null;
  }
}
