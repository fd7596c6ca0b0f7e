/*
 * Fills a recommendation row with an avatar, a name line and the item's content, through the
 * single bindData hook of TeachBaseAdapter.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.MemberCenterModel;

import java.util.List;

/**
 * 会员中心推荐
 */

public class MemberListAdapter extends TeachBaseAdapter<MemberCenterModel.DataBean.AdviceBean> {

    public MemberListAdapter(Context context, List<MemberCenterModel.DataBean.AdviceBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, MemberCenterModel.DataBean.AdviceBean itemData, int position) {
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.memberList_circle_header);
        // The item's phone value is passed as the picture source to setPicture, with logo_blue as
        // the drawable argument.
        CommonUtils.newInstance().setPicture(itemData.getPhone(), R.drawable.logo_blue,circleImageView);

        TextView nameText = (TextView) holder.getView(R.id.memberList_text_name);
        // The name is the fixed text "989", not a field of the item.
        nameText.setText("989");

        TextView contentText = (TextView) holder.getView(R.id.memberList_text_content);
        contentText.setText(itemData.getContent());

    }
}
