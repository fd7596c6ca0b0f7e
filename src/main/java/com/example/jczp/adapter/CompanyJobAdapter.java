/*
 * Binds a company's job posts into rows that each hold two layouts, a full-time block and a
 * part-time block. Both blocks are filled on every bind, and the post flag decides which one
 * shows. Taps on the reward badge and on the part-time deliver button are passed, with the row
 * position captured at bind time, to an optional listener set through setItemClickListener.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CompanyDetailModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 企业职位adapter
 */
public class CompanyJobAdapter extends TeachBaseAdapter<CompanyDetailModel.DataBean.PostsBean> {

    private Context context;
    /**
     * Optional callback target. While it is null, reward and deliver taps do nothing.
     */
    OnItemClickListener itemClickListener;

    public CompanyJobAdapter(Context context, List<CompanyDetailModel.DataBean.PostsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CompanyDetailModel.DataBean.PostsBean data, int position) {
        LinearLayout full = (LinearLayout) holder.getView(R.id.item_search_content);
        TextView name = (TextView) holder.getView(R.id.item_work_name);
        name.setText(data.getPostName());

        TextView price = (TextView) holder.getView(R.id.item_work_price);
        // Money, a slash, then the wage type. For example, postMoney 5000 with wageType "month"
        // shows "5000/month".
        price.setText(data.getPostMoney()+"/"+data.getWageType());

        TextView moneyType = (TextView) holder.getView(R.id.itemWork_text_allType);
        moneyType.setText(data.getPostTypeName());

        RelativeLayout award = (RelativeLayout) holder.getView(R.id.item_work_award_relative);
        award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.benefitClickListener(position);
                }
            }
        });
        TextView awardText = (TextView) holder.getView(R.id.item_work_award_text);
        // A reward flag of 0 hides the badge and 1 shows it. The amount is divided by 100 and
        // followed by the currency string, so an inReward of 1500 shows "15.0" plus the suffix.
        // Any other flag leaves the badge as the recycled view had it.
        if (data.getIsInReward() == 0) {
            award.setVisibility(View.GONE);
        } else if (data.getIsInReward() == 1) {
            award.setVisibility(View.VISIBLE);
            awardText.setText(Double.valueOf(data.getInReward()) / 100 + context.getResources().getString(R.string.money_yuan));
        }

        TextView date = (TextView) holder.getView(R.id.item_work_date);
        date.setText(CommonUtils.newInstance().disposeDateToContent(data.getAddTime()));

        TextView company = (TextView) holder.getView(R.id.item_work_company);
        company.setText(data.getCompanyName());

        TextView location = (TextView) holder.getView(R.id.item_work_location);
        location.setText(data.getDistrict());

        TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.item_work_label);
        List<String> welfares = data.getWelfares();
        // Each welfare string becomes one inflated label in the flow layout.
        flowLayout.setAdapter(new TagAdapter<String>(welfares) {
            @Override
            public View getView(FlowLayout parent, int position, String jb) {
                TextView text = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label, flowLayout, false);
                text.setText(jb);
                return text;
            }
        });

        // The part-time block's fields are filled even when the full-time block is the one that
        // will be shown.
        LinearLayout partLine = (LinearLayout) holder.getView(R.id.item_partTime_linear);
        TextView partName = (TextView) holder.getView(R.id.item_part_time_name);
        partName.setText(data.getPostName());

        TextView partPrice = (TextView) holder.getView(R.id.item_part_time_price);
        partPrice.setText(data.getPostMoney()+"/"+data.getWageType());

        TextView partMoneyType = (TextView) holder.getView(R.id.itemWork_text_allType);
        partMoneyType.setText(data.getPostTypeName());

        TextView partArea = (TextView) holder.getView(R.id.item_part_text_area);
        partArea.setText(data.getPostAddress());

        TextView partType = (TextView) holder.getView(R.id.itemPart_text_partType);
        partType.setText(data.getPostTypeName());

        TextView partDate = (TextView) holder.getView(R.id.item_part_time_date);
        partDate.setText("工作时间：" + data.getDailyDate());

        TextView partTime = (TextView) holder.getView(R.id.item_part_time_time);
        partTime.setText(CommonUtils.newInstance().disposeDateToContent(data.getAddTime()));

        // Flag "0" shows the full-time block, and "1" or "2" show the part-time block. Comparing
        // against the literal is safe on a null flag, and any other value keeps the previous
        // visibility.
        if ("0".equals(data.getPostFlag())) {
            full.setVisibility(View.VISIBLE);
            partLine.setVisibility(View.GONE);
        } else if ("1".equals(data.getPostFlag())) {
            full.setVisibility(View.GONE);
            partLine.setVisibility(View.VISIBLE);
        } else if ("2".equals(data.getPostFlag())) {
            full.setVisibility(View.GONE);
            partLine.setVisibility(View.VISIBLE);
        }

        // The deliver button inside the part-time block reports the row position to the listener.
        holder.getView(R.id.item_part_time_deliver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.deliverClickListener(position);
                }
            }
        });
    }

    /**
     * Callbacks for the two tap targets in a row, each given the adapter position.
     */
    public interface OnItemClickListener {
        void deliverClickListener(int position);
        void benefitClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
