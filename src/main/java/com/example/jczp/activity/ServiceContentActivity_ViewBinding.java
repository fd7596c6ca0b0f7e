/*
 * Finds the title bar and the WebView by id under a root view and assigns them to
 * ServiceContentActivity's fields; unbind clears them and the target reference.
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

public class ServiceContentActivity_ViewBinding implements Unbinder {
  private ServiceContentActivity target;

  @UiThread
  public ServiceContentActivity_ViewBinding(ServiceContentActivity target) {
    // Uses the decor view as the search root, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceContentActivity_ViewBinding(ServiceContentActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.serviceContent_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.serviceContent_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceContentActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mWebView = null;
  }
}
