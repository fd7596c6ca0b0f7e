/*
 * Lists topics in a dialog, with the detail line hidden on every row and each topic name shown
 * wrapped in hash marks.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.HotGambitModel;

import java.util.List;

/**
 * 话题dialogAdapter
 */
public class DialogGambitAdapter extends TeachBaseAdapter<HotGambitModel.DataBean> {

    private Context context;

    public DialogGambitAdapter(Context context, List<HotGambitModel.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, HotGambitModel.DataBean data, int position) {
        TextView titleText = (TextView) holder.getView(R.id.gambitDialog_text_title);
        TextView detailText = (TextView) holder.getView(R.id.gambitDialog_text_content);
        // Hidden on every bind because only the title carries data here.
        detailText.setVisibility(View.GONE);
        // For example, a topic "jobs" is shown as "#jobs#".
        titleText.setText("#" + data.getTopic() + "#");

    }
}
