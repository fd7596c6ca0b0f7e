/*
 * Fills rows of a TeachBaseAdapter list with application records. Each row shows the company name,
 * a status label chosen from the record's flag, the creation time and the project name, and every
 * text except the status starts with a fixed label prefix.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.ReturnListModel;

import java.util.List;

public class ReturnListAdapter extends TeachBaseAdapter<ReturnListModel.DataBean.ListBean> {

    public ReturnListAdapter(Context context, List<ReturnListModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, ReturnListModel.DataBean.ListBean item, int position) {
        TextView companyName = (TextView) viewHolder.getView(R.id.returnList_text_company);
        companyName.setText("公司名称：" + item.getCompanyName());

        // Only the string "0" selects the first status label. Any other flag, including null,
        // selects the second, because "0".equals accepts a null argument.
        if ("0".equals(item.getFlag())) {
            TextView stateText = (TextView) viewHolder.getView(R.id.returnList_text_state);
            stateText.setText("申请中");
        } else {
            TextView stateText = (TextView) viewHolder.getView(R.id.returnList_text_state);
            stateText.setText("已发放");
        }

        // The creation time is shown as received, with no formatting.
        TextView dateText = (TextView) viewHolder.getView(R.id.returnList_text_date);
        dateText.setText("申请时间：" + item.getCreateTime());

        TextView projectText = (TextView) viewHolder.getView(R.id.returnList_text_project);
        projectText.setText("申请项目：" + item.getDictName());
    }
}
