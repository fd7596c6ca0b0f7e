/*
 * Shows each AMap point-of-interest search result as a dialog row, with its title in the title
 * view and its snippet in the detail view.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;

import java.util.List;

/**
 * 地址dialogAdapter
 */
public class DialogAddressAdapter extends TeachBaseAdapter<PoiItem> {

    private Context context;

    public DialogAddressAdapter(Context context, List<PoiItem> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PoiItem data, int position) {
        TextView titleText = (TextView) holder.getView(R.id.gambitDialog_text_title);
        TextView detailText = (TextView) holder.getView(R.id.gambitDialog_text_content);
        // The snippet fills the detail line. The ids match the ones the topic dialog rows use.
        detailText.setText(data.getSnippet());
        titleText.setText(data.getTitle());

    }
}
