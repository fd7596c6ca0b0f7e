/*
 * Wraps a data list in a RecyclerView adapter with an optional single header and footer view.
 * Adapter positions run header (if set), then data rows, then footer (if set). getItemViewType
 * classifies each position, onCreateViewHolder wraps the header or footer in a plain Holder, and
 * only normal rows reach the subclass's onCreate and onBind, with an index shifted by the header
 * count.
 */
package com.example.jczp.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 带头部、尾部的 RecyclerView 适配器
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * The list passed to updateDatas is held by reference, not copied.
     */
    private ArrayList<T> mDatas = new ArrayList<>();
    private View mHeaderView;
    private View mFooterView;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public void updateDatas(ArrayList<T> datas) {
        // Null becomes an empty list, so getItemCount never dereferences null.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    /**
     * Takes a data index, not an adapter position.
     */
    public T getItem(int position) {
        return mDatas.get(position);
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) return TYPE_HEADER;
        // The footer is the last adapter position. A header, 3 rows and a footer give a count of
        // 5, with the footer at position 4.
        if (mFooterView != null && position == getItemCount() - 1) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each header or footer holder wraps the same single view.
        if (viewType == TYPE_HEADER) return new Holder(mHeaderView);
        if (viewType == TYPE_FOOTER) return new Holder(mFooterView);
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) != TYPE_NORMAL) return;
        // Converts the adapter position to a data index: with a header, adapter position 1 becomes
        // data index 0.
        final int pos = position - headerCount();
        final T data = mDatas.get(pos);
        onBind(viewHolder, pos, data);
        // A new listener is set on every bind so it captures this row's index and data; rebinding
        // a recycled holder replaces it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(pos, data);
            }
        });
    }

    //网格布局时头部、尾部占满一行
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid, header and footer take the full span count, so each fills a whole
                    // row, while data rows take one span.
                    return getItemViewType(position) == TYPE_NORMAL ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + headerCount() + (mFooterView == null ? 0 : 1);
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, T data);

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the data index, already shifted past the header.
         */
        void onItemClick(int position, Object data);
    }
}
