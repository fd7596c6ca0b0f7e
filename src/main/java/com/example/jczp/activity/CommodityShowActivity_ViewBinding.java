/*
 * Finds CommodityShowActivity's title bar, recycler view and swipe-refresh layout by id under the
 * source view and assigns them to the activity's fields. A missing id or a wrong view type throws
 * an error naming the field. The one-argument constructor searches the window's decor view, and
 * unbind nulls the three fields again.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class CommodityShowActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private CommodityShowActivity target;

    @UiThread
    public CommodityShowActivity_ViewBinding(CommodityShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityShowActivity_ViewBinding(CommodityShowActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.commodityShow_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commodityShow_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.commodityShow_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityShowActivity target = this.target;
        // Calling unbind twice throws, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
    }
}
