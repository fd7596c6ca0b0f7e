/*
 * Shows products in a RecyclerView built on BaseRecyclerAdapter. onCreate inflates the row layout
 * into a MyHolder that caches its views. onBind fills the holder with a rounded picture, the
 * product name, the price and the sold count.
 */
package com.example.jczp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.BaseRecyclerAdapter;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.model.CommodityShowModel;

/**
 * 商品展示的适配器
 */

public class CommodityShowAdapter extends BaseRecyclerAdapter<CommodityShowModel.DataBean.ListBean> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent but not attached, so the RecyclerView can add the
        // row and keep its layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_list_layout, parent, false);
        return new CommodityShowAdapter.MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, CommodityShowModel.DataBean.ListBean item) {
        // Only MyHolder instances are bound. Any other holder type passed in is left untouched.
        if(holder instanceof CommodityShowAdapter.MyHolder) {
            CommodityShowAdapter.MyHolder viewHolder = (CommodityShowAdapter.MyHolder) holder;
            //图片
            CommonUtils.newInstance().setRoundPicture(item.getHeadImg(), R.drawable.circle_big_placeholder, viewHolder.imagePicture);

            viewHolder.textTitle.setText(item.getProductName());       //商品标题
            viewHolder.textIntegral.setText(item.getPrice()+"");           //价格

            // The sold count is suffixed with "个", so 12 shows as "12个".
            viewHolder.textCount.setText(item.getSoldNum()+"个");      //已售数量
        }
    }

    /**
     * Looks up the four child views once per holder so that binding does not repeat findViewById.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {

        ImageView imagePicture;

        TextView textTitle;               //标题
        TextView textIntegral;            //价格
        TextView textCount;               //已售数量

        public MyHolder(View view) {
            super(view);

            imagePicture = (ImageView) view.findViewById(R.id.itemCommodity_picture_one);
            textTitle = (TextView) view.findViewById(R.id.itemCommodity_title_one);
            textIntegral = (TextView) view.findViewById(R.id.itemCommodity_integral_one);
            textCount = (TextView) view.findViewById(R.id.itemCommodity_count_one);
        }
    }
}
