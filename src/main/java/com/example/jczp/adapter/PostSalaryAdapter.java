/*
 * Lists post names with their salaries, building each salary text as an escaped prefix character,
 * then the salary value, then "/月".
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.EvaluateSalaryModel;

import java.util.List;

public class PostSalaryAdapter extends TeachBaseAdapter<EvaluateSalaryModel.DataBean.MsgListBean> {
    public PostSalaryAdapter(Context context, List<EvaluateSalaryModel.DataBean.MsgListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, EvaluateSalaryModel.DataBean.MsgListBean msgListBean, int position) {
        TextView mTextName = (TextView) holder.getView(R.id.itemPostSalary_postName_text);
        TextView mTextSalary = (TextView) holder.getView(R.id.itemPostSalary_postSalary_text);

        mTextName.setText(msgListBean.getPostName());
        // Example: a salary of 5000 gives the prefix character followed by "5000/月".
        String finalSalary = "\uffe5" + msgListBean.getSalary() + "/月";
        mTextSalary.setText(finalSalary);
    }
}
