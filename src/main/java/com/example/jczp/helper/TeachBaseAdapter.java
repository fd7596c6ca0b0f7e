/*
 * A generic list adapter that keeps one list, inflates a single row layout and leaves binding to
 * the subclass's bindData. getView reuses rows through a ViewHolder kept in the view tag, which
 * caches child views by id. Every mutator changes that same list instance and then calls
 * notifyDataSetChanged, so the view redraws.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 通用适配器，子类只需实现 bindData
 */
public abstract class TeachBaseAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> mData;
    private int layoutId;

    public TeachBaseAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // The caller's list is kept by reference, so getAllData and outside code share it. A null
        // list becomes a new empty list.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //获取单条数据
    public T getData(int position) {
        return mData.get(position);
    }

    //获取全部数据
    public List<T> getAllData() {
        return mData;
    }

    //替换数据并刷新（页面仍持有的列表随之更新）
    public void updateRes(List<T> data) {
        // If the caller passes the adapter's own list, clearing it would empty it before the copy,
        // so only the refresh runs. Passing null clears everything.
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    //追加数据（加载更多）
    public void addRes(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    //追加一条数据
    public void addModel(T model) {
        mData.add(model);
        notifyDataSetChanged();
    }

    //清空数据
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    //删除单条数据
    public void deleteData(int position) {
        // An out-of-range position throws IndexOutOfBoundsException, as getData does.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot false applies the parent's layout params without adding the row, which
            // the list then adds itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        bindData((ViewHolder) convertView.getTag(), mData.get(position), position);
        return convertView;
    }

    protected abstract void bindData(ViewHolder holder, T data, int position);

    /**
     * 缓存条目中的控件
     */
    public static class ViewHolder {
        private SparseArray<View> views = new SparseArray<>();
        private View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        /**
         * Each id is looked up once per row and then cached. The cast is unchecked, so asking for
         * the wrong view type fails with ClassCastException where the result is assigned.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
