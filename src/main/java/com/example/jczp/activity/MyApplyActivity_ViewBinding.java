/*
 * Finds four views of the my-apply screen under a root view, stores them in MyApplyActivity's
 * fields, and nulls those fields again in unbind. unbind throws if it is called a second time. The
 * one-argument constructor searches the activity's whole window.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;

public class MyApplyActivity_ViewBinding implements Unbinder {
  private MyApplyActivity target;

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
    this.target = target;

    // Throws with the field's name if the id is missing or the view has a different class; the
    // refresh view must be a SwipeRefreshView.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.myApply_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.myApply_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.myApply_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mHintInfoText = Utils.findRequiredViewAsType(source, R.id.myApply_hintInfo_text, "field 'mHintInfoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mHintInfoText = null;
  }
}
