/*
 * Fills a post row that holds both a full-time layout and a part-time layout, binding the fields
 * of both and then showing one according to the post flag. The full-time part shows pay per wage
 * type, an optional extra reward converted from hundredths, the posting date, company, location
 * and a tag cloud of welfare labels. The part-time part shows pay, working hours, posting date and
 * address. Taps on the reward icon and on the part-time deliver button pass the row position to
 * one listener set through setItemClickListener.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.HomeModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class WorkFragmentAdapter extends TeachBaseAdapter<HomeModel.DataBean.PostsBean> {

    private Context context;

    public WorkFragmentAdapter(Context context, List<HomeModel.DataBean.PostsBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final HomeModel.DataBean.PostsBean postsBean, final int position) {
        LinearLayout job = (LinearLayout) holder.getView(R.id.item_search_content);
        TextView name = (TextView) holder.getView(R.id.item_work_name);
        name.setText(postsBean.getPostName());
        TextView price = (TextView) holder.getView(R.id.item_work_price);
        // Full-time pay reads amount, the yuan character, a slash and the wage type. The part-time
        // line further down leaves out the yuan character.
        price.setText(postsBean.getPostMoney() + "元/" + postsBean.getWageType());
        TextView workType = (TextView) holder.getView(R.id.itemWork_text_allType);
        workType.setText(postsBean.getPostTypeName());

        RelativeLayout extraRe = (RelativeLayout) holder.getView(R.id.item_work_award_relative);
        TextView extraMoney = (TextView) holder.getView(R.id.item_work_award_text);
        // A reward flag of 0 hides the reward strip and 1 shows it. Any other value leaves the
        // strip's visibility and text as they were.
        if (postsBean.getIsInReward() == 0) {
            extraRe.setVisibility(View.GONE);
        } else if (postsBean.getIsInReward() == 1) {
            extraRe.setVisibility(View.VISIBLE);
            // The reward string is in hundredths of a yuan. For example "1550" parses to 1550.0
            // and shows as 15.5 followed by the yuan suffix. A null or empty value shows 0.
            if (postsBean.getInReward() != null && !TextUtils.isEmpty(postsBean.getInReward()))
                extraMoney.setText((Double.valueOf(postsBean.getInReward()) / 100) + context.getResources().getString(R.string.money_yuan));
            else
                extraMoney.setText("0" + context.getResources().getString(R.string.money_yuan));
        }

        TextView addressName = (TextView) holder.getView(R.id.item_work_date);
        if (TextUtils.isEmpty(postsBean.getAddTime())) {
            addressName.setVisibility(View.GONE);
        } else {
            addressName.setVisibility(View.VISIBLE);
            addressName.setText(CommonUtils.newInstance().disposeDateToContent(postsBean.getAddTime()));
        }
        ((TextView) holder.getView(R.id.item_work_company)).setText(postsBean.getCompanyName());
        // Prefers the post's own district. When it is empty, the location falls back to city and
        // district joined by one space, so city A and district B show as "A B".
        if (TextUtils.isEmpty(postsBean.getPostDistrict()))
            ((TextView) holder.getView(R.id.item_work_location)).setText(postsBean.getCity() + " " + postsBean.getDistrict());
        else
            ((TextView) holder.getView(R.id.item_work_location)).setText(postsBean.getPostDistrict());
        final TagFlowLayout mFlowLayout = (TagFlowLayout) holder.getView(R.id.item_work_label);
        final List<String> list = postsBean.getWelfare();
        // A new tag adapter is set only for a non-empty list. Otherwise the tags already on the
        // view are removed.
        if (list != null && list.size() > 0) {
            mFlowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // The label is inflated against the flow layout for its layout params but
                    // returned unattached, so the flow layout can add it.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label, mFlowLayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
        } else {
            mFlowLayout.removeAllViews();
        }
        ImageView award = (ImageView) holder.getView(R.id.item_work_award_image);
        award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.benefitClickListener(position);
                }
            }
        });

        // 兼职
        LinearLayout partTime = (LinearLayout) holder.getView(R.id.item_partTime_linear);
        TextView partName = (TextView) holder.getView(R.id.item_part_time_name);
        partName.setText(postsBean.getPostName());
        // The price, workType and addressName variables are reused for the part-time views; the
        // full-time views were already filled above.
        price = (TextView) holder.getView(R.id.item_part_time_price);
        price.setText(postsBean.getPostMoney() + "/" + postsBean.getWageType());
        workType = (TextView) holder.getView(R.id.itemPart_text_partType);
        workType.setText(postsBean.getPostTypeName());
        addressName = (TextView) holder.getView(R.id.item_part_time_date);
        addressName.setText("工作时间：" + postsBean.getDailyDate());
        addressName = (TextView) holder.getView(R.id.item_part_time_time);
        addressName.setText(CommonUtils.newInstance().disposeDateToContent(postsBean.getAddTime()));
        addressName = (TextView) holder.getView(R.id.item_part_text_area);
        addressName.setText(postsBean.getPostAddress());
        // Post flag "0" selects the full-time layout and "1" the part-time one. Both were filled
        // above, so only visibility changes here, and any other flag leaves both as they were.
        if ("0".equals(postsBean.getPostFlag())) {
            job.setVisibility(View.VISIBLE);
            partTime.setVisibility(View.GONE);
        } else if ("1".equals(postsBean.getPostFlag())) {
            job.setVisibility(View.GONE);
            partTime.setVisibility(View.VISIBLE);
        }
        TextView signIn = (TextView) holder.getView(R.id.item_part_time_deliver);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.deliverClickListener(position);
                }
            }
        });
    }

    /**
     * Package-private and null until set; each click handler checks it before calling it.
     */
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void benefitClickListener(int position);//显示额外奖励信息

        /**
         * Receives the row position when the part-time deliver button is tapped.
         */
        void deliverClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
