/*
 * Renders salary rows for QuerySalaryActivity's list: TeachBaseAdapter supplies the data list, row
 * layout and holder, and bindData fills each row's title with the value from getYearMonth.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.QuerySalaryModel;

import java.util.List;

public class QuerySalaryAdapter extends TeachBaseAdapter<QuerySalaryModel.DataBean.SalaryBean> {

    public QuerySalaryAdapter(Context context, List<QuerySalaryModel.DataBean.SalaryBean> mData, int layout) {
        super(context, mData, layout);
    }

    @Override
    protected void bindData(ViewHolder holder, QuerySalaryModel.DataBean.SalaryBean data, int position) {
        // Looks the title up through the holder; the cast requires that ID to be a TextView in the
        // row layout.
        TextView textTitle = (TextView) holder.getView(R.id.item_salary_text_title);
        textTitle.setText(data.getYearMonth());
    }
}
