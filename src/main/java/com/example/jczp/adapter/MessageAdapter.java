/*
 * Binds a message row from MessageModel's public name, date and content fields, which are copied
 * straight into their TextViews.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.MessageModel;

import java.util.List;

/**
 * 消息
 */

public class MessageAdapter extends TeachBaseAdapter<MessageModel> {

    /**
     * The context and layout id are only forwarded to TeachBaseAdapter.
     */
    public MessageAdapter(Context context, List<MessageModel> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, MessageModel itemData, int position) {

        CircleImageView header = (CircleImageView) holder.getView(R.id.item_circle_header);

        TextView name = (TextView) holder.getView(R.id.item_message_name);
        name.setText(itemData.name);

        TextView date = (TextView) holder.getView(R.id.item_message_date);
        // The date is shown as the stored string, while the other lists pass times through
        // CommonUtils.
        date.setText(itemData.date);

        TextView content = (TextView) holder.getView(R.id.item_message_content);
        content.setText(itemData.content);

    }
}
