/*
 * Binds each group-work posting into a TeachBaseAdapter row showing the name, type, remaining
 * group time as hours, minutes and seconds, pay, needed and signed-up counts, valid date, address
 * and distance. Taps on the row and on the join button are forwarded as row positions to an
 * optional OnLayoutClickListener set through setLayoutClickListener. Until a listener is set, both
 * taps do nothing.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.PartTimeModel;

import java.util.List;

public class GroupWorkAdapter extends TeachBaseAdapter<PartTimeModel.DataBean.PostsBean> {

    /**
     * Optional; both click handlers check it for null, so taps are ignored until it is set.
     */
    private OnLayoutClickListener layoutClickListener;

    public GroupWorkAdapter(Context context, List<PartTimeModel.DataBean.PostsBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, PartTimeModel.DataBean.PostsBean item, final int position) {
        LinearLayout linearLayout = holder.getView(R.id.itemGroupWork_linear_layout);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutClickListener != null) {
                    layoutClickListener.itemClickListener(position);
                }
            }
        });
        TextView workNameText = holder.getView(R.id.itemGroupWork_name_text);   //工作名称
        workNameText.setText(item.getPostName());
        TextView workTypeText = holder.getView(R.id.itemGroupWork_type_text); //工作类型
        workTypeText.setText(item.getPostTypeName());
        TextView hourText = holder.getView(R.id.itemGroupWork_hour_text);
        TextView minuteText = holder.getView(R.id.itemGroupWork_minute_text);
        TextView secondText = holder.getView(R.id.itemGroupWork_second_text);
        // millisecondToTime returns an array whose first three entries fill the hour, minute and
        // second views in that order.
        String[] times = CommonUtils.newInstance().millisecondToTime(item.getGroupEndTime());
        hourText.setText(times[0]);
        minuteText.setText(times[1]);
        secondText.setText(times[2]);
        TextView salaryText = holder.getView(R.id.itemGroupWork_salary_text);
        // For example, money 150 and wage type 天 give "150元/天".
        salaryText.setText(item.getPostMoney() + "元/" + item.getWageType());
        TextView needCountText = holder.getView(R.id.itemGroupWork_needCount_text);
        // The needed count and the signed-up count sit in separate views, so haveCountText
        // completes the sentence that this one starts.
        needCountText.setText("需求"+ item.getPostNumber() + "人/已报名");
        TextView haveCountText = holder.getView(R.id.itemGroupWork_haveCount_text); //报名人数
        haveCountText.setText(item.getGroupCount() + "");
        TextView joinText = holder.getView(R.id.itemGroupWork_join_text);   //立即参加
        joinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutClickListener != null) {
                    layoutClickListener.joinClickListener(position);
                }
            }
        });
        TextView validDateText = holder.getView(R.id.itemGroupWork_validDate_text);  //有效期
        validDateText.setText(item.getDailyDate());
        TextView workAddressText = holder.getView(R.id.itemGroupWork_workAddress_text);  //工作地点
        workAddressText.setText(item.getPostAddress());
        TextView distanceText = holder.getView(R.id.itemGroupWork_workDistance_text);  //距离
        //距离需要转成KM
        double distance = Double.valueOf(item.getDistance()) / 1000;
        distanceText.setText(CommonUtils.newInstance().figureFormat(distance) + "km");
    }

    /**
     * 点击条目、立即参加
     */
    public interface OnLayoutClickListener {
        void itemClickListener(int position);

        void joinClickListener(int position);
    }

    public void setLayoutClickListener(OnLayoutClickListener layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
    }
}
