/*
 * Binds the three views of SearchContentActivity's layout into its fields and later releases them.
 * A constructor looks up each id under a root view and stores the view in the activity; unbind
 * nulls those fields and the stored target, so it may run only once.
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

public class SearchContentActivity_ViewBinding implements Unbinder {
  private SearchContentActivity target;

  @UiThread
  public SearchContentActivity_ViewBinding(SearchContentActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContentActivity_ViewBinding(SearchContentActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.searchContent_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.searchContent_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.searchContent_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSwipeRefresh = null;
    target.mListView = null;
  }
}
