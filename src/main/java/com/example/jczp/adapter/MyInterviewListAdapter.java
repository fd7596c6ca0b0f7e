/*
 * Binds each interview record to a list row: post name, status, pay, post type, company and a
 * formatted send time. The status text picks the background of the status label. A tap on the
 * detail area sends the row position to the listener set through setOnLinearClick, so the host
 * screen looks the record up itself.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.MyInterviewModel;

import java.util.List;

/**
 * TeachBaseAdapter calls bindData with each shown row's record and position.
 */
public class MyInterviewListAdapter extends TeachBaseAdapter<MyInterviewModel.DataBean> {
    /**
     * Used to resolve the status drawables in bindData.
     */
    private Context context;
    /**
     * Null until setOnLinearClick is called, and a tap before then is ignored.
     */
    private LinearDetailListener detailListener;

    /**
     * Receives the adapter position of the row whose detail area was tapped.
     */
    public interface LinearDetailListener {
        void sendPosition(int position);
    }

    public MyInterviewListAdapter(Context context, List<MyInterviewModel.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, MyInterviewModel.DataBean dataBean, int position) {
        TextView mTextName = (TextView) holder.getView(R.id.item_interview_name);
        TextView mTextState = (TextView) holder.getView(R.id.item_interview_state);
        TextView mTextPrice = (TextView) holder.getView(R.id.item_interview_price);
        TextView mTextType = (TextView) holder.getView(R.id.itemInterview_text_type);
        TextView mTextCompany = (TextView) holder.getView(R.id.item_interview_company);
        TextView mTextDate = (TextView) holder.getView(R.id.item_interview_date);
        LinearLayout mLinearDetail = (LinearLayout) holder.getView(R.id.item_interview_detail);

        mTextName.setText(dataBean.getPostName());

        // Pairs of statuses share a drawable: "已录用" and "已申请" use text_background, "待录用" and "待面试"
        // use text_background_two, and "已离职" and "不合适" use text_background_five. A status outside
        // these eight cases keeps whatever background the view already has. A null status throws
        // NullPointerException in the switch.
        switch (dataBean.getStatus()) {
            case "已录用":
                mTextState.setBackground(context.getResources().getDrawable(R.drawable.text_background));
                break;

            case "已申请":

                mTextState.setBackground(context.getResources().getDrawable(R.drawable.text_background));
                break;

            case "待录用":

                mTextState.setBackground(context.getResources().getDrawable(R.drawable.text_background_two));
                break;

            case "待面试":

                mTextState.setBackground(context.getResources().getDrawable(R.drawable.text_background_two));
                break;

            case "待入职":

                mTextState.setBackground(context.getResources().getDrawable(R.drawable.text_background_three));
                break;

            case "已入职":
                mTextState.setBackground(context.getResources().getDrawable(R.drawable.text_background_four));
                break;

            case "已离职":
                mTextState.setBackground(context.getResources().getDrawable(R.drawable.text_background_five));
                break;

            case "不合适":
                mTextState.setBackground(context.getResources().getDrawable(R.drawable.text_background_five));
                break;
        }

        mTextState.setText(dataBean.getStatus());
        mTextPrice.setText(dataBean.getPostMoney());
        mTextType.setText(dataBean.getPostTypeName());
        mTextCompany.setText(dataBean.getCompanyName());

        // disposeDateToContent turns the raw send time into the text shown as the date.
        CommonUtils commonUtils = CommonUtils.newInstance();
        String date = commonUtils.disposeDateToContent(dataBean.getSendTime());
        mTextDate.setText(date);

        // A new listener is set on every bind, so a reused row view reports the position it shows
        // now, not an earlier one.
        mLinearDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailListener != null) {
                    detailListener.sendPosition(position);
                }
            }
        });
    }

    /**
     * Can be called after rows are bound, because the click handler reads the field only when
     * tapped.
     */
    public void setOnLinearClick(LinearDetailListener detailListener) {
        this.detailListener = detailListener;
    }
}
