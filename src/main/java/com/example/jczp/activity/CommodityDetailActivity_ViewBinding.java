/*
 * Looks up the seven views of CommodityDetailActivity's layout by id and stores them in the
 * activity's fields, then clears them again in unbind. The two-argument constructor searches under
 * the given source view with Butter Knife's Utils.findRequiredViewAsType, which throws an error
 * naming the field when an id is absent or the view has another type. The one-argument constructor
 * uses the window's decor view as the source. unbind may run once; it drops the target and nulls
 * every bound field.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null is how unbind tells that the bindings were
     * already cleared.
     */
    private CommodityDetailActivity target;

    @UiThread
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        // getDecorView is the root of the whole window, so this form only finds the views after
        // the activity has called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.commodityDetail_banner, "field 'mBanner'", BGABanner.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.commodityDetail_text_name, "field 'mTextName'", TextView.class);
        target.mTextIntegral = Utils.findRequiredViewAsType(source, R.id.commodityDetail_text_integral, "field 'mTextIntegral'", TextView.class);
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.commodityDetail_text_count, "field 'mTextCount'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.commodityDetail_web_view, "field 'mWebView'", WebView.class);
        target.mTextExchange = Utils.findRequiredViewAsType(source, R.id.commodityDetail_text_exchange, "field 'mTextExchange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDetailActivity target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mBanner = null;
        target.mTextName = null;
        target.mTextIntegral = null;
        target.mTextCount = null;
        target.mWebView = null;
        target.mTextExchange = null;
    }
}
