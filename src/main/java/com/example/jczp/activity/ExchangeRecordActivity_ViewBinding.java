/*
 * Binds ExchangeRecordActivity's title bar, list view and refresh view to their layout views by
 * id, throwing if any of them is missing or of another class. unbind nulls the three fields and
 * may be called only once.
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

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Using the decor view as the root lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.exchangeRecord_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.exchangeRecord_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.exchangeRecord_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    // target is set to null below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}
