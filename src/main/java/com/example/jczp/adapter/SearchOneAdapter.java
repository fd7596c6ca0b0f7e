/*
 * Binds plain strings into a TeachBaseAdapter list, one string per row in the row's hint text
 * view.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;

import java.util.List;

public class SearchOneAdapter extends TeachBaseAdapter<String> {

    private Context context;

    public SearchOneAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, String item, int position) {
        LinearLayout itemLinear = (LinearLayout) viewHolder.getView(R.id.item_search_hint);
        View itemView = viewHolder.getView(R.id.item_thin_line);
        TextView textView = (TextView) viewHolder.getView(R.id.item_text_hint);
        // The string is shown as is; a null item leaves the text view empty, since TextView treats
        // null text as empty.
        textView.setText(item);
    }
}
