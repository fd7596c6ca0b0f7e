/*
 * Shows search results as name rows. A tap sends the row's position and its name view to the
 * listener set with setItemClickListener.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.PostSearchModel;

import java.util.List;

public class PostSearchAdapter extends TeachBaseAdapter<PostSearchModel> {
    private Context context;
    /**
     * Null until setItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void itemClickListener(int position, TextView mTextName);
    }

    public PostSearchAdapter(Context context, List<PostSearchModel> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostSearchModel model, int position) {
        // Declared final so the click handler can pass this exact view to the listener.
        final TextView mTextName = (TextView) holder.getView(R.id.postNew_text_search);
        mTextName.setText(model.getName());
        // Replaced on every bind, so a recycled view reports the position it shows now.
        mTextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(position, mTextName);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
