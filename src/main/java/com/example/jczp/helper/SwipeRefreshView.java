/*
 * Takes the first ListView child found at layout time and turns reaching its last row into a
 * load-more request. The scroll listener marks that the user has scrolled. When the last visible
 * row reaches the total count, loadData calls setLoading(true), which adds a footer, and then
 * calls the OnLoadMoreListener. The caller must then call setLoading(false). Until it does, no
 * further load can start.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jczp.interfaces.OnListViewAlpha;

/**
 * 下拉刷新、上拉加载更多的控件，内部包裹一个 ListView
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    private ListView mListView;
    private View mFooterView;
    private OnLoadMoreListener mLoadMoreListener;
    private OnListViewAlpha mScrollListener;
    //正在加载更多
    private boolean isLoading = false;
    //列表是否滑动过（加载完成后重置，避免停在底部时重复加载）
    private boolean isScrolled = false;
    private int lastFirstItem = 0;
    //列表条目达到该数量才允许加载更多
    private int mItemCount = 20;

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The footer is built once here and reused for every load. Its padding values are raw
        // pixels.
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 20, 0, 20);
        footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setPadding(20, 0, 0, 0);
        footer.addView(text);
        mFooterView = footer;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout pass that finds a ListView child installs the listener; later
        // passes skip the search.
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    mListView = (ListView) getChildAt(i);
                    setListViewListener();
                    break;
                }
            }
        }
    }

    private void setListViewListener() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE) {
                    isScrolled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The alpha listener gets the first visible position on every scroll callback,
                // before any load check.
                if (mScrollListener != null) {
                    mScrollListener.getListViewAlpha(firstVisibleItem);
                }
                // A change in the first visible row also counts as scrolling.
                if (firstVisibleItem != lastFirstItem) {
                    lastFirstItem = firstVisibleItem;
                    isScrolled = true;
                }
                // Example: with 20 rows, first visible 14 and 6 visible, 14 + 6 >= 20, so a load
                // is attempted.
                if (isScrolled && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadData(totalItemCount);
                }
            }
        });
    }

    //滑到底部且条目数量足够、不在刷新或加载中时加载更多
    private void loadData(int totalItemCount) {
        // With the default mItemCount of 20, a list of 15 rows never triggers load more.
        if (mLoadMoreListener != null && !isLoading && !isRefreshing() && totalItemCount >= mItemCount) {
            setLoading(true);
            mLoadMoreListener.onLoadMore();
        }
    }

    public void setLoading(boolean loading) {
        // Before the ListView is found, or when the state is unchanged, only the flag is recorded;
        // no footer is added or removed.
        if (mListView == null || isLoading == loading) {
            isLoading = loading;
            return;
        }
        isLoading = loading;
        if (loading) {
            // Added as not selectable, so the footer row cannot be clicked like an item.
            mListView.addFooterView(mFooterView, null, false);
        } else {
            mListView.removeFooterView(mFooterView);
            isScrolled = false;
        }
    }

    public void setItemCount(int itemCount) {
        this.mItemCount = itemCount;
    }

    public void OnListViewScroll(OnListViewAlpha listener) {
        this.mScrollListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
