/*
 * Binds search results into a TeachBaseAdapter row whose layout holds a hint row, a full-time
 * block and a part-time block. getFlag() picks the hint row or the content. getPostFlag() then
 * picks full-time or part-time inside the content. Every view is filled on every bind whichever
 * block is visible, so recycled rows never show stale text. Taps on the reward area and the
 * deliver button are forwarded by position to an optional OnItemClickListener.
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
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.HomeSearchModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchAdapter extends TeachBaseAdapter<HomeSearchModel.DataBean.ListBean> {

    /**
     * Optional; both handlers null-check it, so taps are ignored until setItemClickListener is
     * called.
     */
    private OnItemClickListener itemClickListener;
    private Context context;

    public HomeSearchAdapter(Context context, List<HomeSearchModel.DataBean.ListBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, HomeSearchModel.DataBean.ListBean item, final int position) {
        TextView postNameText = holder.getView(R.id.item_work_name);
        postNameText.setText(item.getPostName());
        TextView postMoneyText = holder.getView(R.id.item_work_price);
        postMoneyText.setText(item.getPostMoney() + "/" + item.getWageType());
        TextView allTypeText = holder.getView(R.id.itemSearch_text_allType); //全职工作类型
        allTypeText.setText(item.getPostType());
        RelativeLayout awardRelative = holder.getView(R.id.item_work_award_relative);
        awardRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.benefitClickListener(position);
                }
            }
        });
        TextView awardText = holder.getView(R.id.item_work_award_text);
        // Reward flag "0" hides the reward area and "1" shows it. Other values leave the recycled
        // visibility unchanged.
        if ("0".equals(item.getIsInReward())) {
            awardRelative.setVisibility(View.GONE);
        } else if ("1".equals(item.getIsInReward())) {
            awardRelative.setVisibility(View.VISIBLE);
            // A null or empty reward shows "0" followed by the money_yuan string.
            if (item.getInReward() == null || TextUtils.isEmpty(item.getInReward())) {
                awardText.setText("0" + context.getResources().getString(R.string.money_yuan));
            } else {
                double income = Double.valueOf(item.getInReward());
                // The stored value is divided by 100 before display, so "1550" shows as 15.5
                // followed by money_yuan. A non-numeric value makes Double.valueOf throw.
                awardText.setText((income / 100) + context.getResources().getString(R.string.money_yuan));
            }
        }
        TextView addTimeText = holder.getView(R.id.item_work_date);
        addTimeText.setText(item.getAddtime());
        TextView companyText = holder.getView(R.id.item_work_company);
        companyText.setText(item.getCompanyName());
        TextView districtText = holder.getView(R.id.item_work_location);
        districtText.setText(item.getDistrict());
        final TagFlowLayout flowLayout = holder.getView(R.id.item_work_label);
        List<String> mList = new ArrayList<>();
        // The welfare string is split on commas into one tag each; for example, "a,b,c" gives
        // three tags. A null or empty string gives an empty tag list.
        if (item.getWelfare() != null && item.getWelfare().length() > 0) {
            String[] welfares = item.getWelfare().split(",");
            for (int i = 0; i < welfares.length; i++) {
                mList.add(welfares[i]);
            }
        }
        flowLayout.setAdapter(new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label, flowLayout, false);
                textView.setText(s);
                return textView;
            }
        });
        LinearLayout contentLinear = holder.getView(R.id.item_search_content);
        LinearLayout allLinear = holder.getView(R.id.item_search_allPost);
        LinearLayout hintLinear = holder.getView(R.id.item_search_hint);
        View blotView = holder.getView(R.id.item_bloat_line);
        View thinView = holder.getView(R.id.item_thin_line);
        // Flag 1 turns the row into a hint line showing only the post name, with the thin divider.
        // Any other flag shows the content with the thick divider.
        if (item.getFlag() == 1) {
            hintLinear.setVisibility(View.VISIBLE);
            thinView.setVisibility(View.VISIBLE);
            contentLinear.setVisibility(View.GONE);
            blotView.setVisibility(View.GONE);
        } else {
            hintLinear.setVisibility(View.GONE);
            thinView.setVisibility(View.GONE);
            contentLinear.setVisibility(View.VISIBLE);
            blotView.setVisibility(View.VISIBLE);
        }
        TextView hintText = holder.getView(R.id.item_text_hint);
        hintText.setText(item.getPostName());

        LinearLayout partTimeLinear = holder.getView(R.id.item_partTime_linear);
        TextView partTimePostNameText = holder.getView(R.id.item_part_time_name);
        partTimePostNameText.setText(item.getPostName());
        TextView partTimePostMoneyText = holder.getView(R.id.item_part_time_price);
        partTimePostMoneyText.setText(item.getPostMoney() + "/" + item.getWageType());

        TextView typeText = holder.getView(R.id.itemPart_text_partType);  //兼职工作类型
        typeText.setText(item.getPostType());

        TextView addressText = holder.getView(R.id.item_part_text_area);
        addressText.setText(item.getPostAddress());
        View deliverText = holder.getView(R.id.item_part_time_deliver);  //投递
        deliverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.deliverClickListener(position);
                }
            }
        });
        TextView workDateText = holder.getView(R.id.item_part_time_date);
        workDateText.setText("工作时间：" + item.getDailyDate());
        TextView timeText = holder.getView(R.id.item_part_time_time);
        timeText.setText(item.getAddtime());

        // Post flag "0" shows the full-time block and "1" shows the part-time block. Other values
        // leave both as the recycled row last had them.
        if ("0".equals(item.getPostFlag())) {
            allLinear.setVisibility(View.VISIBLE);
            partTimeLinear.setVisibility(View.GONE);
        } else if ("1".equals(item.getPostFlag())) {
            allLinear.setVisibility(View.GONE);
            partTimeLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 投递简历、领取奖励
     */
    public interface OnItemClickListener {

        void benefitClickListener(int position);

        void deliverClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
