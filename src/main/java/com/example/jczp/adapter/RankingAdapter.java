/*
 * Renders ranking rows. The first three positions show a medal image instead of a number, and the
 * rest show their one-based rank. Each row also shows the nickname, the recommended count and the
 * total money divided by 100. The rank comes only from the position, so the list must already be
 * in rank order.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.RankingModel;

import java.util.List;

public class RankingAdapter extends TeachBaseAdapter<RankingModel.DataBean> {
    private Context context;

    public RankingAdapter(Context context, List<RankingModel.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, RankingModel.DataBean dataBean, int position) {
        ImageView mImageOrder = (ImageView) holder.getView(R.id.itemRanking_image_order);
        TextView mTextNum = (TextView) holder.getView(R.id.itemRanking_text_figure);

        // Every branch sets the visibility of both views, so a reused row that switches between
        // medal and number shows only one of them. Example: position 4 hides the image and shows
        // "5".
        switch (position) {
            case 0:
                mImageOrder.setVisibility(View.VISIBLE);
                mImageOrder.setImageResource(R.drawable.ranking_one);
                mTextNum.setVisibility(View.GONE);
                break;
            case 1:
                mImageOrder.setVisibility(View.VISIBLE);
                mImageOrder.setImageResource(R.drawable.ranking_two);
                mTextNum.setVisibility(View.GONE);
                break;
            case 2:
                mImageOrder.setVisibility(View.VISIBLE);
                mImageOrder.setImageResource(R.drawable.ranking_three);
                mTextNum.setVisibility(View.GONE);
                break;
            default:
                mImageOrder.setVisibility(View.GONE);
                mTextNum.setVisibility(View.VISIBLE);
                mTextNum.setText((position + 1) + "");
                break;
        }

        TextView mTextName = (TextView) holder.getView(R.id.itemRanking_text_name);
        TextView mTextRecommend = (TextView) holder.getView(R.id.itemRanking_text_people);
        TextView mTextMoney = (TextView) holder.getView(R.id.itemRanking_text_money);

        mTextName.setText(dataBean.getNickname());
        mTextRecommend.setText(dataBean.getPerNum() + "");

        // Example: 12345 becomes 123.45, and 1000 becomes "10.0", because a double turned to text
        // keeps at least one decimal digit.
        double totalMoney = Double.valueOf(dataBean.getTotalMoney()) / 100;
        mTextMoney.setText(totalMoney + "");
    }
}
