/*
 * Shows picked pictures in a RecyclerView, each row with a Glide-loaded image and a close button.
 * Taps on the image and on the close button go to one OnImageClickListener with the row index. A
 * null or empty path still loads into the image view but hides the close button. removeItem
 * deletes from the same list object the caller passed in, then redraws every row.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.jczp.R;
import com.example.jczp.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureAdapter extends RecyclerView.Adapter<SelectPictureAdapter.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so removeItem changes the caller's list as
     * well.
     */
    private List<String> mPicture = new ArrayList<>();
    private Context context;

    public SelectPictureAdapter(List<String> mPicture, Context context, int maxImgCount) {
        this.mPicture = mPicture;
        this.context = context;
    }

    @NonNull
    @Override
    public SelectPictureAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_show_picture, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPictureAdapter.ViewHolder holder, final int i) {
        // i is final so both click handlers below can capture it.
        final String path = mPicture.get(i);

        // Glide shows photo_select until the load finishes. The request uses the application
        // context, so it is tied to the application's lifecycle, not to the hosting screen.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.photo_select);
        Glide.with(MyApplication.getContext()).load(path).apply(options).into(holder.headerPicture);

        // TextUtils.isEmpty is true for both null and "", so either value hides the close button.
        if (TextUtils.isEmpty(path)) {
            holder.closePicture.setVisibility(View.GONE);
        } else {
            holder.closePicture.setVisibility(View.VISIBLE);
        }

        // The captured index stays correct after a removal only because removeItem calls
        // notifyDataSetChanged, which rebinds every visible row with new indexes.
        holder.headerPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.imageClick(i);
            }
        });

        holder.closePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.closeImage(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicture.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView headerPicture;
        ImageView closePicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            headerPicture = itemView.findViewById(R.id.itemCircle_image_show);
            closePicture = itemView.findViewById(R.id.item_show_picture_close);
        }
    }

    /**
     * For example, with paths [a, b, c], removeItem(1) leaves [a, c] and c then reports position
     * 1. An index outside 0 to size-1 makes List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mPicture.remove(position);
        notifyDataSetChanged();
    }

    public interface OnImageClickListener {
        void imageClick(int position);

        void closeImage(int position);
    }

    private OnImageClickListener imageClickListener;

    /**
     * One listener handles both the image tap and the close tap and must be set before the first
     * tap.
     */
    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}
