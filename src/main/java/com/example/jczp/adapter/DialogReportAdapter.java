/*
 * Fills a report dialog with one plain string per row, shown in the row's single text view.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;

import java.util.List;

/**
 * 举报dialogAdapter
 */
public class DialogReportAdapter extends TeachBaseAdapter<String> {

    /**
     * No context is kept, since binding only needs the view holder.
     */
    public DialogReportAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, String data, int position) {
        TextView mButton = (TextView) holder.getView(R.id.item_dialog_text_report);
        mButton.setText(data);
    }
}
