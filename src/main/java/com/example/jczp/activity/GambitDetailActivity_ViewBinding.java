/*
 * Binds GambitDetailActivity's title, refresh view, post list and new-post text to views in its
 * layout. Clicks on the new-post text are forwarded to onViewClicked, and unbind releases all of
 * it once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;

public class GambitDetailActivity_ViewBinding implements Unbinder {
  private GambitDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from the new-post view.
   */
  private View view2131296780;

  @UiThread
  public GambitDetailActivity_ViewBinding(GambitDetailActivity target) {
    // Lookups then run over the decor view, which needs setContentView to have been called before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GambitDetailActivity_ViewBinding(final GambitDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw with the quoted field name.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.gambitDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.gambitDetail_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.gambitDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    view = Utils.findRequiredView(source, R.id.gambitDetail_text_news, "field 'mTextNews' and method 'onViewClicked'");
    target.mTextNews = Utils.castView(view, R.id.gambitDetail_text_news, "field 'mTextNews'", TextView.class);
    view2131296780 = view;
    // Repeat clicks in quick succession are filtered out before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GambitDetailActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSwipeRefresh = null;
    target.mListShow = null;
    target.mTextNews = null;

    // Clearing the listener releases the view's hold on the activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
