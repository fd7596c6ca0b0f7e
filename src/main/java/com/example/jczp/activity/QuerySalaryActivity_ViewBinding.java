/*
 * Assigns QuerySalaryActivity's title, list, refresh and hint views from the layout by ID, failing
 * on a missing view or one of another type. The single-argument constructor searches the window's
 * decor view. unbind clears the fields and refuses a second call because target is nulled first.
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

public class QuerySalaryActivity_ViewBinding implements Unbinder {
  private QuerySalaryActivity target;

  @UiThread
  public QuerySalaryActivity_ViewBinding(QuerySalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerySalaryActivity_ViewBinding(QuerySalaryActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.salary_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.salary_list_show, "field 'mListShow'", ListView.class);
    // Cast to the app's SwipeRefreshView, so the layout must use that class for this ID.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.salary_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.salary_text_hint, "field 'mTextHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target before clearing it, so the fields below can still be nulled after the guard.
    QuerySalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
    target.mTextHint = null;
  }
}
