/*
 * Binds the title bar, list and swipe-refresh view of a CircleMessageActivity to its fields by id,
 * and clears them again on unbind. No click listeners are attached. Construction throws if any id
 * is missing or has the wrong view type.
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

public class CircleMessageActivity_ViewBinding implements Unbinder {
  private CircleMessageActivity target;

  @UiThread
  public CircleMessageActivity_ViewBinding(CircleMessageActivity target) {
    // With no source given, ids are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMessageActivity_ViewBinding(CircleMessageActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circleMessage_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.circleMessage_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.circleMessage_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMessageActivity target = this.target;
    // unbind can be called only once; after the first call target is null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
  }
}
