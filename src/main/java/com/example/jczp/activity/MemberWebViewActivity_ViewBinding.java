/*
 * Binds MemberWebViewActivity's single web view field by its resource id, and clears it again on
 * unbind.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class MemberWebViewActivity_ViewBinding implements Unbinder {
    private MemberWebViewActivity target;

    @UiThread
    public MemberWebViewActivity_ViewBinding(MemberWebViewActivity target) {
        // Searches from the window's decor view so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberWebViewActivity_ViewBinding(MemberWebViewActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.memberWebView_web_view, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MemberWebViewActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
