/*
 * Fills each row of a list of benefit entries with one line: the 1-based row number, the entry's
 * dictName, a full-width colon, and its money divided by 100. The data list, row layout and view
 * holder come from TeachBaseAdapter.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.BenefitExplainModel;

import java.util.List;

public class BenefitExplainAdapter extends TeachBaseAdapter<BenefitExplainModel.DataBean.ListBean>{


    public BenefitExplainAdapter(Context context, List<BenefitExplainModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, BenefitExplainModel.DataBean.ListBean model, int position) {
        TextView tvContent=viewHolder.getView(R.id.benefitExplain_text_content);
        tvContent.setText((position+1)+" "+model.getDictName()+"："+model.getMoney()/100);
    }
}
