/*
 * Binds a ranked list of hot topics, giving each row its rank label, topic title, heat count and
 * topic picture.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.HotGambitModel;

import java.util.List;

public class HotGambitAdapter extends TeachBaseAdapter<HotGambitModel.DataBean> {

    public HotGambitAdapter(Context context, List<HotGambitModel.DataBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, HotGambitModel.DataBean item, int position) {
        TextView orderText = holder.getView(R.id.itemGambit_text_order);
        // Rank is derived from the adapter position, so position 0 shows "NO1" and position 9
        // shows "NO10".
        orderText.setText("NO" + (position + 1));
        TextView titleText = holder.getView(R.id.itemGambit_text_title);
        titleText.setText(item.getTopic());
        TextView hotText = holder.getView(R.id.itemGambit_text_hot);
        hotText.setText(item.getActiveCount() + "热度");
        ImageView pictureImage = holder.getView(R.id.itemGambit_image_picture);
        // Passes the picture path with circle_big_placeholder as the resource argument to
        // CommonUtils.setPicture.
        CommonUtils.newInstance().setPicture(item.getTopicPicturePath(), R.drawable.circle_big_placeholder, pictureImage);
    }
}
