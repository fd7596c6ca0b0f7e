/*
 * Shows pictures in a RecyclerView, loading each path through CommonUtils.setPicture. The count
 * given at construction picks both the item layout and the placeholder: 1 uses item_picture_one
 * with the big placeholder, and any other value uses the smaller layout and placeholder. A tap on
 * a picture sends its position to the listener set with setImageClick.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPictureAdapter extends RecyclerView.Adapter<RecyclerPictureAdapter.ViewHolder> {
    private List<String> mPicture = new ArrayList<>();
    private Context context;
    /**
     * Set once at construction and independent of how many pictures mPicture holds.
     */
    private int count;
    private OnImageClickListener imageClickListener;

    public interface OnImageClickListener {
        void imageClickListener(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headerPicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerPicture = (ImageView) itemView.findViewById(R.id.item_picture_show_image);
        }
    }

    public RecyclerPictureAdapter(List<String> Picture, Context context, int count) {
        // The list is held by reference, so the caller's later changes appear once the adapter is
        // notified.
        this.mPicture = Picture;
        this.context = context;
        this.count = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // All holders share one view type, so this layout choice must stay in step with the
        // placeholder choice in onBindViewHolder, which tests the same count.
        if (count == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_one, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        }

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String picture = mPicture.get(position);
        int placeId;

        if (count == 1) {
            placeId = R.drawable.circle_big_placeholder;
        } else {
            placeId = R.drawable.circle_small_holder;
        }
        CommonUtils.newInstance().setPicture(picture, placeId, holder.headerPicture);

        //图片预览点击事件
        holder.headerPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check, so setImageClick must be called before any picture is
                // tapped.
                imageClickListener.imageClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicture.size();
    }

    public void setImageClick(OnImageClickListener imageClick) {
        this.imageClickListener = imageClick;
    }
}
