/*
 * Looks up the title bar and web view of the group work detail screen in a view tree and stores
 * them in the activity's fields. Unbind nulls those fields again, and each binding may be unbound
 * only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class GroupWorkDetailActivity_ViewBinding implements Unbinder {
  private GroupWorkDetailActivity target;

  @UiThread
  public GroupWorkDetailActivity_ViewBinding(GroupWorkDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupWorkDetailActivity_ViewBinding(GroupWorkDetailActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.groupWorkDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.groupWorkDetail_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupWorkDetailActivity target = this.target;
    // A second unbind call ends up here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mWebView = null;
  }
}
