/*
 * Binds a sign-up record: relative creation time, post name, formatted registration date, address,
 * contact person and phone. A tap on the phone number is forwarded with the row position to the
 * OnLayoutClickListener, which the host sets through setLayoutClickListener.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.MyApplyModel;

import java.util.List;

/**
 * 我的报名
 */

public class MyApplyAdapter extends TeachBaseAdapter<MyApplyModel.ListBean> {

    /**
     * Package-visible and read only at click time, so it can be set after the list is shown as
     * long as that happens before the first tap.
     */
    OnLayoutClickListener layoutClickListener;

    public MyApplyAdapter(Context context, List<MyApplyModel.ListBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, MyApplyModel.ListBean itemData, final int position) {

        TextView applyAgoText = (TextView) holder.getView(R.id.itemMyApply_applyAgo_text);
        applyAgoText.setText(CommonUtils.newInstance().disposeDateToContent(itemData.getCreateTime()));

        TextView applyPostText = (TextView) holder.getView(R.id.itemMyApply_applyPost_text);
        applyPostText.setText(itemData.getPostName());

        TextView reportDateText = (TextView) holder.getView(R.id.itemMyApply_reportDate_text);
        reportDateText.setText(CommonUtils.newInstance().setDateFormat(itemData.getRegisterTime()));

        TextView reportAddressText = (TextView) holder.getView(R.id.itemMyApply_reportAddress_text);
        reportAddressText.setText(itemData.getPostAddress());

        TextView contactPeopleText = (TextView) holder.getView(R.id.itemMyApply_contactPeople_text);
        contactPeopleText.setText(itemData.getLinkman());

        TextView contactPhoneText = (TextView) holder.getView(R.id.itemMyApply_contactPhone_text);
        contactPhoneText.setText(itemData.getPostPhone());
        // The listener is called without a null check, so setLayoutClickListener must be called
        // before a phone number can be tapped. The position passed is the one captured when this
        // row was bound.
        contactPhoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutClickListener.playPhoneClickListener(position);
            }
        });

    }

    /**
     * Only the phone tap is exposed; the host receives the row position and decides what to do
     * with that row.
     */
    public interface OnLayoutClickListener {
        void playPhoneClickListener(int pos);
    }

    public void setLayoutClickListener(OnLayoutClickListener layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
    }
}
