/*
 * Calls onLoadMore when scrolling stops with the last item fully visible, provided the most recent
 * scroll moved toward the end of the list. Subclasses supply onLoadMore.
 */
package com.example.jczp.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 上拉到底部时加载更多
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    //是否正在向上滑动
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager 也是 LinearLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
            // The last adapter position, footer included, must be completely visible; a partly
            // shown last row does not trigger loading.
            int lastItem = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            if (lastItem == manager.getItemCount() - 1 && isSlidingUpward) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy means the content moved toward later items. The last onScrolled before the
        // idle state decides whether loading fires.
        isSlidingUpward = dy > 0;
    }

    //加载更多
    public abstract void onLoadMore();
}
