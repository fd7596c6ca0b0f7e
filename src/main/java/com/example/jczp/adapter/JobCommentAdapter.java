/*
 * Binds a job comment row: avatar, nickname, a time converted by disposeDateToContent, the comment
 * text and a nested grid of the comment's photos. Each bind builds a fresh GridLayoutManager and
 * RecyclerPictureAdapter for that row's photos. A tap on a photo opens BigPictureActivity with the
 * tapped index and the whole photo list.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.BigPictureActivity;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.JobDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼职item
 */

public class JobCommentAdapter extends TeachBaseAdapter<JobDetailModel.DataBean.MsgListBean> {

    /**
     * Needed after construction to build the grid's layout manager and to start BigPictureActivity
     * from the click callback.
     */
    private Context context;

    public JobCommentAdapter(Context context, List<JobDetailModel.DataBean.MsgListBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, JobDetailModel.DataBean.MsgListBean itemData, int position) {

        CircleImageView headerImage = (CircleImageView) holder.getView(R.id.itemJob_header_image);
        CommonUtils.newInstance().setPicture(itemData.getHeadImagePath(), R.drawable.logo_blue, headerImage);

        TextView nameText = (TextView) holder.getView(R.id.itemJob_text_name);
        nameText.setText(itemData.getNickname());

        TextView atticText = (TextView) holder.getView(R.id.itemJob_text_date);
        atticText.setText(CommonUtils.newInstance().disposeDateToContent(itemData.getCreateTime()));

        TextView contentText = (TextView) holder.getView(R.id.itemJob_text_content);
        contentText.setText(itemData.getContent());

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.itemJob_recycler_view);

        // A comment without photos gets an empty list, so the nested grid shows nothing.
        final List<String> mPicture = itemData.getPhotos() != null ? itemData.getPhotos() : new ArrayList<String>();

        // The grid uses three columns by default, but a single photo gets two, so it fills half
        // the row instead of a third.
        int mColumn = 3;
        if (mPicture.size() == 1) {
            mColumn = 2;
        }
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, mColumn);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The inner grid takes no part in nested scrolling, so scroll gestures are left to the
        // outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        RecyclerPictureAdapter mAdapter = new RecyclerPictureAdapter(mPicture, context, mPicture.size());
        mRecyclerView.setAdapter(mAdapter);
        // mPicture is final so the anonymous listener can pass this row's list. pos is the photo's
        // index within that list, not the row position.
        mAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int pos) {
                BigPictureActivity.actionStart(context, pos, mPicture);
            }
        });

    }

}
