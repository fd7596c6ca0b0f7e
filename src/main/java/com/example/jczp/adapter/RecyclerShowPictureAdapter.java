/*
 * Shows a list of image paths as rows of a RecyclerView, one picture per row. The constructor
 * keeps the caller's list object itself, so getItemCount and onBindViewHolder read whatever that
 * list holds at the time, and the caller must call the adapter's notify methods after changing it.
 * Each bind passes the path to CommonUtils.setPicture together with the launcher icon resource and
 * the row's image view.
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

public class RecyclerShowPictureAdapter extends RecyclerView.Adapter<RecyclerShowPictureAdapter.ViewHolder> {

    /**
     * The empty list here is replaced by the caller's list in the constructor.
     */
    private List<String> mPicture = new ArrayList<>();
    private Context context;

    public RecyclerShowPictureAdapter(List<String> mPicture, Context context) {
        this.mPicture = mPicture;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerShowPictureAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_picture, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerShowPictureAdapter.ViewHolder holder, int i) {
        // The index comes from RecyclerView and is always below getItemCount, which is the size of
        // this same list.
        final String path = mPicture.get(i);
        CommonUtils.newInstance().setPicture(path, R.mipmap.ic_launcher, holder.headerPicture);
    }

    @Override
    public int getItemCount() {
        return mPicture.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView headerPicture;

        /**
         * The image view is looked up once per holder, so rebinding a recycled row does not search
         * the layout again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            headerPicture = itemView.findViewById(R.id.item_recycler_image);
        }
    }
}
