/*
 * Shows one recommendation record per row: nickname, share money and post money. Each amount is
 * turned to text by appending an empty string.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.MyRecommendModel;

import java.util.List;

public class MyRecommendAdapter extends TeachBaseAdapter<MyRecommendModel.DataBean> {
    public MyRecommendAdapter(Context context, List<MyRecommendModel.DataBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, MyRecommendModel.DataBean dataBean, int position) {
        TextView mTextName = (TextView) holder.getView(R.id.itemMyRecommend_text_name);
        TextView mTextRecommend = (TextView) holder.getView(R.id.itemMyRecommend_text_moneyRecommend);
        TextView mTextEntry = (TextView) holder.getView(R.id.itemMyRecommend_text_moneyEntry);

        mTextName.setText(dataBean.getNickname());
        // Appending "" always produces a String, so setText never gets a bare int, which Android
        // would read as a resource id.
        mTextRecommend.setText(dataBean.getShareMoney() + "");
        mTextEntry.setText(dataBean.getPostMoney() + "");
    }
}
