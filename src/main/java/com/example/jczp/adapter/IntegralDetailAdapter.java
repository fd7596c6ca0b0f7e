/*
 * Fills a points-history row with the entry text, a time formatted by setDateFormat and a signed
 * points amount, using bindData as its only hook into TeachBaseAdapter.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.IntegralDetailModel;

import java.util.List;

/**
 * 积分明细
 */

public class IntegralDetailAdapter extends TeachBaseAdapter<IntegralDetailModel.DataBean.ListBean> {

    private Context context;

    public IntegralDetailAdapter(Context context, List<IntegralDetailModel.DataBean.ListBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, IntegralDetailModel.DataBean.ListBean itemData, int position) {

        TextView titleText = (TextView) holder.getView(R.id.itemIntegral_text_title);
        titleText.setText(itemData.getContent());

        TextView timeText = (TextView) holder.getView(R.id.itemIntegral_text_time);
        timeText.setText(CommonUtils.newInstance().setDateFormat(itemData.getAddTime()));

        TextView integralText = (TextView) holder.getView(R.id.itemIntegral_text_integral);

        // Only flag "0" takes the yellow plus branch, so integral "10" shows "+10积分". Any other
        // flag, null included, takes the black minus branch. Both branches set the colour and the
        // text, so a reused row never keeps the other branch's style.
        if ("0".equals(itemData.getFlag())){
            integralText.setTextColor(context.getResources().getColor(R.color.yellow_normal));
            integralText.setText("+" + itemData.getIntegral() + "积分");
        }else {
            integralText.setTextColor(context.getResources().getColor(R.color.black_normal));
            integralText.setText("-" + itemData.getIntegral() + "积分");
        }

    }
}
