/*
 * Binds a job post row that carries two alternative layouts in one item, a full-time card and a
 * part-time card. Both are filled from the same PostsBean before PostFlag decides which one is
 * visible. Taps on the reward block and the deliver view are forwarded with the row position to an
 * optional OnItemClickListener, set through setItemClickListener. Welfare labels are rendered as
 * tags in a TagFlowLayout.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.JobDetailModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 兼职
 */

public class JobDetailPostAdapter extends TeachBaseAdapter<JobDetailModel.DataBean.PostsBean> {

    private Context context;
    /**
     * Package-visible and may stay null. Both click handlers check it before calling, so taps are
     * ignored until a listener is set.
     */
    OnItemClickListener itemClickListener;

    public JobDetailPostAdapter(Context context, List<JobDetailModel.DataBean.PostsBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final JobDetailModel.DataBean.PostsBean itemData, final int position) {

        LinearLayout searchLayout = (LinearLayout) holder.getView(R.id.item_search_content);

        TextView job_name = (TextView) holder.getView(R.id.item_work_name);
        job_name.setText(itemData.getPostName());

        TextView price = (TextView) holder.getView(R.id.item_work_price);
        // Money and wage type are joined with a slash as stored, with no division by 100, unlike
        // the reward amount below.
        price.setText(itemData.getPostMoney() + "/" + itemData.getWageType());

        TextView type = (TextView) holder.getView(R.id.itemWork_text_allType);
        type.setText(itemData.getPostTypeName());

        final RelativeLayout award = (RelativeLayout) holder.getView(R.id.item_work_award_relative);
        // position is final, so the listener reports the row it was bound for. The handler is
        // attached even when the reward block is then hidden.
        award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.benefitClickListener(position);
                }
            }
        });
        TextView awardText = (TextView) holder.getView(R.id.item_work_award_text);
        // IsInReward 0 hides the reward block and 1 shows it; any other value leaves visibility as
        // the previous bind set it. The reward is stored in hundredths: inReward "2500" shows 25.0
        // followed by the money_yuan string. A null or empty value shows "0" with the same suffix.
        if (itemData.getIsInReward() == 0) {
            award.setVisibility(View.GONE);
        } else if (itemData.getIsInReward() == 1) {
            award.setVisibility(View.VISIBLE);

            if (itemData.getInReward() != null && !TextUtils.isEmpty(itemData.getInReward())) {
                awardText.setText((Double.valueOf(itemData.getInReward()) / 100) + context.getResources().getString(R.string.money_yuan));
            }else {
                awardText.setText("0" + context.getResources().getString(R.string.money_yuan));
            }

        }

        TextView date = (TextView) holder.getView(R.id.item_work_date);
        date.setText(CommonUtils.newInstance().disposeDateToContent(itemData.getAddTime()));

        TextView company = (TextView) holder.getView(R.id.item_work_company);
        company.setText(itemData.getCompanyName());

        TextView location = (TextView) holder.getView(R.id.item_work_location);
        location.setText(itemData.getDistrict());

        TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.item_work_label);
        final List<String> mValue = itemData.getWelfare();

        // Each welfare string becomes one tag view, inflated from item_text_label with flowLayout
        // as its parent but not attached, and is returned to the flow layout. Inside getView,
        // position is the tag index and shadows the row position.
        flowLayout.setAdapter(new TagAdapter<String>(mValue) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

        //兼职
        LinearLayout part = (LinearLayout) holder.getView(R.id.item_partTime_linear);

        TextView jobName = (TextView) holder.getView(R.id.item_part_time_name);
        jobName.setText(itemData.getPostName());

        TextView jobPrice = (TextView) holder.getView(R.id.item_part_time_price);
        jobPrice.setText(itemData.getPostMoney() + "/" + itemData.getWageType());

        TextView jobType = (TextView) holder.getView(R.id.itemWork_text_allType);
        jobType.setText(itemData.getPostTypeName());

        TextView partArea = (TextView) holder.getView(R.id.item_part_text_area);
        partArea.setText(itemData.getPostAddress());

        TextView partType = (TextView) holder.getView(R.id.itemPart_text_partType);
        partType.setText(itemData.getPostTypeName());

        TextView partDate = (TextView) holder.getView(R.id.item_part_time_date);
        partDate.setText("工作时间：" + itemData.getDailyDate());

        TextView time = (TextView) holder.getView(R.id.item_part_time_time);
        // AddTime is shown raw here, while the full-time card passes it through
        // disposeDateToContent.
        time.setText(itemData.getAddTime());

        // Only "0" (full-time card) and "1" (part-time card) switch visibility. Any other value,
        // or null, leaves both layouts as they were.
        if ("0".equals(itemData.getPostFlag())){
            searchLayout.setVisibility(View.VISIBLE);
            part.setVisibility(View.GONE);
        }else if ("1".equals(itemData.getPostFlag())){
            searchLayout.setVisibility(View.GONE);
            part.setVisibility(View.VISIBLE);
        }

        View deliver = holder.getView(R.id.item_part_time_deliver);
        // The deliver tap is forwarded like the reward tap, with the row position captured at bind
        // time.
        deliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.deliverClickListener(position);
                }
            }
        });

    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void benefitClickListener(int pos);

        void deliverClickListener(int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
