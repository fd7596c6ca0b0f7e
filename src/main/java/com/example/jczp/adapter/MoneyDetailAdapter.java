/*
 * Binds a money history row: the note, an application time formatted by setDateFormat, a status
 * text, a signed amount and the balance after the operation. Both amounts are stored in
 * hundredths.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.MoneyListModel;

import java.util.List;

/**
 * 提现
 */

public class MoneyDetailAdapter extends TeachBaseAdapter<MoneyListModel.DataBeanX.DataBean> {

    private Context context;

    public MoneyDetailAdapter(Context context, List<MoneyListModel.DataBeanX.DataBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, MoneyListModel.DataBeanX.DataBean itemData, int position) {

        TextView titleText = (TextView) holder.getView(R.id.item_money_title);
        titleText.setText(itemData.getNote());

        TextView dateText = (TextView) holder.getView(R.id.item_money_date);
        dateText.setText(CommonUtils.newInstance().setDateFormat(itemData.getApplicationTime()));

        TextView stateText = (TextView) holder.getView(R.id.item_money_state);
        stateText.setText(itemData.getNowStatus());

        TextView moneyText = (TextView) holder.getView(R.id.item_money_money);

        // Flag "0" gets red text and a plus sign, so operateMoney "2500" becomes "+25.0". Any
        // other flag, null included, gets black text and a minus sign. The colour is set in both
        // branches, so a reused row keeps no earlier colour.
        if ("0".equals(itemData.getFlag())) {
            moneyText.setTextColor(context.getResources().getColor(R.color.red_text));
            moneyText.setText("+" + Double.valueOf(itemData.getOperateMoney()) / 100);
        } else {
            moneyText.setTextColor(context.getResources().getColor(R.color.black_normal));
            moneyText.setText("-" + Double.valueOf(itemData.getOperateMoney()) / 100);
        }

        TextView amountText = (TextView) holder.getView(R.id.item_money_all);
        // AfterMoney is divided by 100 the same way, so "10050" shows "余额：100.5". A null or
        // non-numeric value throws.
        amountText.setText("余额：" + Double.valueOf(itemData.getAfterMoney()) / 100);

    }
}
