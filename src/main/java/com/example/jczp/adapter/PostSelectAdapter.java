/*
 * RecyclerView adapter that lists the text content of each PostRecyclerModel. updateData swaps in
 * new items and redraws the list. A tap on a row's text sends its position to the listener set
 * through setSelectListener.
 */
package com.example.jczp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.model.PostRecyclerModel;

import java.util.ArrayList;
import java.util.List;

public class PostSelectAdapter extends RecyclerView.Adapter<PostSelectAdapter.ViewHolder> {
    /**
     * After construction this field holds the caller's own list, so updateData's clear and addAll
     * change that list as well.
     */
    private List<PostRecyclerModel> mData = new ArrayList<>();
    private OnSelectListener selectListener;

    public interface OnSelectListener {
        void selectListener(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textSelect = (TextView) itemView.findViewById(R.id.postRecycler_text_content);
        }
    }

    public PostSelectAdapter(List<PostRecyclerModel> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_recycler, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PostRecyclerModel postRecyclerModel = mData.get(position);
        holder.textSelect.setText(postRecyclerModel.getContent());

        holder.textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check, so setSelectListener must run before rows are tapped.
                selectListener.selectListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void updateData(List<PostRecyclerModel> data) {
        // Copying first keeps the items when the caller passes the same list that mData holds;
        // clearing mData before copying would empty it.
        List<PostRecyclerModel> items = new ArrayList<>(data);
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
