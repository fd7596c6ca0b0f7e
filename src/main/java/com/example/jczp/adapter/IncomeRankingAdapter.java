/*
 * Binds one row of an income ranking list: a rank cell, a round avatar, the account text and an
 * amount. TeachBaseAdapter receives the context, row list and layout id. This class supplies only
 * bindData, which looks up each view in the holder by id and fills it from the row's item.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.IncomeRankingModel;

import java.util.List;

/**
 * 收益排行
 */

public class IncomeRankingAdapter extends TeachBaseAdapter<IncomeRankingModel.DataBean.ListBean> {

    /**
     * Kept because bindData needs the resources to load the rank drawables.
     */
    private Context context;

    public IncomeRankingAdapter(Context context, List<IncomeRankingModel.DataBean.ListBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, IncomeRankingModel.DataBean.ListBean itemData, int position) {

        TextView numberText = (TextView) holder.getView(R.id.itemIncomeRanking_number_text);

        // ROWNU is matched as a string. "1", "2" and "3" replace the number with a medal drawable,
        // and any other value, such as "4", is written as text with no drawable. Each branch sets
        // both the text and the drawable, so a reused view keeps nothing from an earlier row. A
        // null ROWNU throws NullPointerException in the switch.
        switch (itemData.getROWNU()) {
            case "1":
                numberText.setText("");
                numberText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.income_one), null, null, null);
                break;
            case "2":
                numberText.setText("");
                numberText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.income_two), null, null, null);
                break;
            case "3":
                numberText.setText("");
                numberText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.income_three), null, null, null);
                break;
            default:
                numberText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                numberText.setText(itemData.getROWNU());
                break;
        }

        CircleImageView headerPicture = (CircleImageView) holder.getView(R.id.itemIncomeRanking_header_picture);
        CommonUtils.newInstance().setPicture(itemData.getHeadImagePath(), R.drawable.logo_blue, headerPicture);

        TextView phoneText = (TextView) holder.getView(R.id.itemIncomeRanking_phone_text);
        phoneText.setText(CommonUtils.newInstance().gonePhone(itemData.getAccount()));

        TextView moneyText = (TextView) holder.getView(R.id.itemIncomeRanking_money_text);
        // OperateMoney is divided by 100 as a double: "1500" gives 15.0, and the cell shows
        // "15.0元". A null or non-numeric value throws.
        moneyText.setText(Double.valueOf(itemData.getOperateMoney()) / 100 + "元");

    }
}
