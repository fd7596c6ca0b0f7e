/*
 * Binds the exchange-record list. Each order row shows the product image through setRoundPicture,
 * the product name, the formatted exchange time after a fixed label, and the price.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.ExchangeRecordModel;

import java.util.List;

/**
 * 兑换记录adapter
 */
public class ExchangeRecordAdapter extends TeachBaseAdapter<ExchangeRecordModel.DataBean.OrderListBean> {

    public ExchangeRecordAdapter(Context context, List<ExchangeRecordModel.DataBean.OrderListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, ExchangeRecordModel.DataBean.OrderListBean data, int position) {
        ImageView picture = (ImageView) holder.getView(R.id.itemExchange_image_picture);
        // circle_big_placeholder is passed as the fallback drawable for the image.
        CommonUtils.newInstance().setRoundPicture(data.getHeadImg(),R.drawable.circle_big_placeholder,picture);

        TextView text = (TextView) holder.getView(R.id.itemExchange_text_name);
        text.setText(data.getProductName());

        TextView time = (TextView) holder.getView(R.id.itemExchange_text_time);
        // The formatted add time follows the fixed "兑换时间：" label.
        time.setText("兑换时间："+CommonUtils.newInstance().setDateFormat(data.getAddTime()));

        TextView integral = (TextView) holder.getView(R.id.itemExchange_text_integral);
        // Concatenating with an empty string makes the argument a CharSequence, so a numeric price
        // never reaches the setText overload that takes a resource id.
        integral.setText(data.getPrice()+"");
    }
}
