/*
 * Shows each string of the list as one row, in the item_city_text_name view of the given layout.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;

import java.util.List;

public class RadioListAdapter extends TeachBaseAdapter<String> {
    public RadioListAdapter(Context context, List<String> strings, int layoutId) {
        super(context, strings, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, String s, int position) {
        TextView mTextName = (TextView) holder.getView(R.id.item_city_text_name);
        mTextName.setText(s);
    }
}
