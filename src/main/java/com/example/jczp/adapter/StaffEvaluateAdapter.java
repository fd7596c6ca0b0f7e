/*
 * Builds each staff-evaluation row of a TeachBaseAdapter list. A row shows an avatar loaded
 * through CommonUtils.setPicture, the nickname, a grade text, optional content, two tag labels,
 * the creation time converted by CommonUtils.disposeDateToContent and a nested grid of photos. The
 * photo grid gets its own RecyclerPictureAdapter on each bind, and a tap on a photo opens
 * BigPictureActivity at that photo's index with the row's full photo list.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.example.jczp.model.StaffEvaluateModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class StaffEvaluateAdapter extends TeachBaseAdapter<StaffEvaluateModel.DataBean.MsgListBean> {

    private Context context;

    public StaffEvaluateAdapter(Context context, List<StaffEvaluateModel.DataBean.MsgListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, StaffEvaluateModel.DataBean.MsgListBean item, final int position) {
        CircleImageView circleImage = (CircleImageView) viewHolder.getView(R.id.itemStaffEvaluate_circle_image);
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), R.drawable.logo_blue, circleImage);

        TextView nameText = (TextView) viewHolder.getView(R.id.itemStaffEvaluate_name_text);
        nameText.setText(item.getNickname());

        TextView gradeText = (TextView) viewHolder.getView(R.id.itemStaffEvaluate_grade_text);
        gradeText.setText(item.getRightModule());

        TextView contentText = (TextView) viewHolder.getView(R.id.itemStaffEvaluate_content_text);
        // Null or empty content hides the text view. setText still runs after this, so a recycled
        // row never keeps an earlier item's text.
        if (TextUtils.isEmpty(item.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
        }
        contentText.setText(item.getContent());

        final TagFlowLayout labelTag = (TagFlowLayout) viewHolder.getView(R.id.itemStaffEvaluate_label_tag);
        // There are always exactly two tags, from bottom1 and bottom2, even when either is null or
        // empty.
        List<String> labelList = new ArrayList<>();
        labelList.add(item.getBottom1());
        labelList.add(item.getBottom2());
        // A new TagAdapter on each bind replaces the tags from the row's earlier use.
        labelTag.setAdapter(new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView itemText = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag_label, labelTag, false);
                itemText.setText(s);
                return itemText;
            }
        });

        TextView timeText = (TextView) viewHolder.getView(R.id.itemStaffEvaluate_ago_text);
        String time = CommonUtils.newInstance().disposeDateToContent(item.getCreateTime());
        timeText.setText(time);

        RecyclerView picture = (RecyclerView) viewHolder.getView(R.id.itemStaffEvaluate_recycler_view);
        // A null photo list is treated as empty, so the size checks and the nested adapter below
        // get a list.
        List<String> mPicture = item.getPhotos();
        if (mPicture == null) {
            mPicture = new ArrayList<>();
        }

        // a single photo is shown in two columns, otherwise three
        int columns = 3;
        if (mPicture.size() == 1) {
            columns = 2;
        }
        // With no photos the grid view is hidden, but the steps below still run and give it an
        // empty adapter, which replaces any photos from the row's earlier use.
        if (mPicture.size() == 0) {
            picture.setVisibility(View.GONE);
        } else {
            picture.setVisibility(View.VISIBLE);
        }

        // For example, 1 photo gives 2 columns; 4 photos give 3 columns, laid out as a row of 3
        // and a row of 1.
        GridLayoutManager manager = new GridLayoutManager(context, columns);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        picture.setLayoutManager(manager);

        // Turning off nested scrolling keeps the inner grid from scrolling on its own inside the
        // outer list row.
        picture.setNestedScrollingEnabled(false);
        final RecyclerPictureAdapter recyclerAdapter = new RecyclerPictureAdapter(mPicture, context, mPicture.size());
        picture.setAdapter(recyclerAdapter);

        // The final copy is needed because mPicture is reassigned above, and an anonymous class
        // can capture only effectively final locals.
        final List<String> finalMPicture = mPicture;
        recyclerAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                // Here position is the photo's index inside the grid; it shadows the row position
                // parameter of bindData.
                BigPictureActivity.actionStart(context, position, finalMPicture);
            }
        });
    }
}
