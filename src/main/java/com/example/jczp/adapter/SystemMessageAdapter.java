/*
 * Binds system messages: the header, the message time shown two ways (CommonUtils.setDateFormat
 * for the row date, disposeDateToContent for the title date), the content, and a hint area holding
 * apply and not-interested actions. The hint area shows only for inform type "5" messages whose
 * read state is not "2". Both actions report the row position to an optional OnItemClickInterface,
 * and a tap does nothing while that listener is null.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.SystemMessageModel;

import java.util.List;

public class SystemMessageAdapter extends TeachBaseAdapter<SystemMessageModel.DataBean.ListBean> {

    private Context context;

    public SystemMessageAdapter(Context context, List<SystemMessageModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, final SystemMessageModel.DataBean.ListBean item, final int position) {
        TextView titleName = (TextView) viewHolder.getView(R.id.item_system_name);
        titleName.setText(item.getMessageHeader());

        TextView dateText = (TextView) viewHolder.getView(R.id.item_system_date);
        dateText.setText(CommonUtils.newInstance().setDateFormat(item.getMessageTime()));

        TextView contentText = (TextView) viewHolder.getView(R.id.item_system_content);
        contentText.setText(item.getMessageContent());

        TextView titleDateText = (TextView) viewHolder.getView(R.id.itemSystem_text_titleDate);
        titleDateText.setText(CommonUtils.newInstance().disposeDateToContent(item.getMessageTime()));

        LinearLayout hintView = (LinearLayout) viewHolder.getView(R.id.item_system_linearHint);
        // Type "5" with read state "2" hides the hint; type "5" with any other state, null
        // included, shows it; any other type hides it.
        if ("5".equals(item.getInformType())) {
            if ("2".equals(item.getReadState())) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
            }
        } else {
            hintView.setVisibility(View.GONE);
        }

        TextView applyText = (TextView) viewHolder.getView(R.id.item_system_apply);
        TextView noInterestText = (TextView) viewHolder.getView(R.id.item_system_noInterest);

        // Apply is passed on whatever the read state, while the not-interested tap below is
        // dropped once the read state is "2".
        applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickInterface != null) {
                    itemClickInterface.applyClickInterface(position);
                }
            }
        });

        noInterestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read state is checked when the tap happens, on the item bound to this row.
                if (!"2".equals(item.getReadState())) {
                    if (itemClickInterface != null) {
                        itemClickInterface.noInterestClickInterface(position);
                    }
                }
            }
        });
    }

    public interface OnItemClickInterface {
        void applyClickInterface(int position);

        void noInterestClickInterface(int position);
    }

    /**
     * Package-private and null until setItemClickListener runs; both handlers check for null.
     */
    OnItemClickInterface itemClickInterface;

    public void setItemClickListener(OnItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }
}
