/*
 * Binds one company review per row: avatar, nickname, the getRightModule text, body text, a nested
 * photo grid, two tag labels and a relative creation time. Each bind builds a new grid layout
 * manager, picture adapter and tag adapter for the row, so nothing from a recycled row's earlier
 * item carries over. Tapping a photo opens the full-size picture viewer with this row's photo list
 * and the tapped index.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.BigPictureActivity;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CompanyDetailModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业评价adapter
 */
public class CompanyCommentAdapter extends TeachBaseAdapter<CompanyDetailModel.DataBean.MessageBoardBean> {

    /**
     * Used to build the grid layout manager, inflate tag views and start the picture viewer.
     */
    private Context context;

    public CompanyCommentAdapter(Context context, List<CompanyDetailModel.DataBean.MessageBoardBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CompanyDetailModel.DataBean.MessageBoardBean data, int position) {
        CircleImageView headerImage = (CircleImageView) holder.getView(R.id.item_comment_header);
        CommonUtils.newInstance().setPicture(data.getHeadImagePath(), R.mipmap.ic_launcher, headerImage);

        TextView name = (TextView) holder.getView(R.id.item_text_name);
        name.setText(data.getNickname());

        TextView date = (TextView) holder.getView(R.id.item_text_date);
        date.setText(data.getRightModule());

        TextView content = (TextView) holder.getView(R.id.item_text_content);
        content.setText(data.getContent());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_recycler_view);
        List<String> mPicture = data.getPhotos();
        // A null photo list is treated as empty, so the size checks and the picture adapter always
        // get a list.
        if (mPicture == null) {
            mPicture = new ArrayList<>();
        }
        // One photo gives 2 columns, none hides the grid, and two or more keep 3. For example,
        // size 1 gives columnCount 2 and size 4 gives 3. Visibility is reset to VISIBLE first
        // because a recycled row may have been hidden by an earlier item with no photos.
        int columnCount = 3;
        recyclerView.setVisibility(View.VISIBLE);
        if (mPicture.size() == 1) {
            columnCount = 2;
        } else if (mPicture.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Stops the inner grid from scrolling on its own inside the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerPictureAdapter adapter = new RecyclerPictureAdapter(mPicture, context, mPicture.size());
        recyclerView.setAdapter(adapter);
        // mPicture is reassigned above, so the anonymous listener needs this effectively final
        // copy to capture it.
        List<String> finalMPicture = mPicture;
        adapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                BigPictureActivity.actionStart(context,position, finalMPicture);
            }
        });

        TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.itemCompanyComment_label_tag);
        // Always exactly two tags, from getBottom1 and getBottom2 in that order.
        List<String> tagList = new ArrayList<>();
        tagList.add(data.getBottom1());
        tagList.add(data.getBottom2());
        tagFlowLayout.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String jb) {
                TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag_label, tagFlowLayout, false);
                text.setText(jb);
                return text;
            }
        });

        TextView time = (TextView) holder.getView(R.id.itemCompanyComment_ago_text);
        // An empty or missing create time clears the text, so a recycled row never shows another
        // item's time.
        if (data.getCreateTime() == null || TextUtils.isEmpty(data.getCreateTime())) {
            time.setText("");
        } else {
            time.setText(CommonUtils.newInstance().disposeDateToContent(data.getCreateTime()));
        }
    }
}
