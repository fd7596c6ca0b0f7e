/*
 * Binds salary records into income rows with the entry name, a "+"-prefixed amount, the formatted
 * creation time and the balance after the operation. Both money values are divided by 100 before
 * display, and Double.valueOf throws on a null or non-numeric amount.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.IncomeInformModel;

import java.util.List;

public class IncomeInformAdapter extends TeachBaseAdapter<IncomeInformModel.DataBean.SalaryListBean> {

    public IncomeInformAdapter(Context context, List<IncomeInformModel.DataBean.SalaryListBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, IncomeInformModel.DataBean.SalaryListBean item, int position) {
        TextView nameText = holder.getView(R.id.itemIncomeInform_name_text);
        nameText.setText(item.getIncomeName());
        TextView moneyText = holder.getView(R.id.itemIncomeInform_money_text);
        // Division yields a double, so "1234" shows as "+12.34" and "1200" shows as "+12.0".
        moneyText.setText("+" + (Double.valueOf(item.getOperateMoney()) / 100));
        TextView dateText = holder.getView(R.id.itemIncomeInform_date_text);
        dateText.setText(CommonUtils.newInstance().setDateFormat(item.getCreateTime()));

        TextView haveMoneyText = holder.getView(R.id.itemIncomeInform_haveMoney_text);
        // The balance is divided by 100 the same way; for example, "50000" shows as "500.0".
        haveMoneyText.setText((Double.valueOf(item.getAfterMoney()) / 100) + "");
    }
}
