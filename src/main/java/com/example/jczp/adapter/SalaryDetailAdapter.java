/*
 * Shows one image for each salary entry, loaded through CommonUtils.setPicture from the entry's
 * path with a circular placeholder drawable. Taps on the image go to an OnImageClickListener with
 * the row position. The listener field is read when the tap happens, so it can be set after
 * binding but must be set before the first tap.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.SalaryDetailModel;

import java.util.List;

public class SalaryDetailAdapter extends TeachBaseAdapter<SalaryDetailModel.DataBean.SalariesBean> {

    private Context context;

    public SalaryDetailAdapter(Context context, List<SalaryDetailModel.DataBean.SalariesBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, SalaryDetailModel.DataBean.SalariesBean item, final int position) {
        ImageView headerPicture = (ImageView) viewHolder.getView(R.id.item_detail_text_image);
        CommonUtils.newInstance().setPicture(item.getSalaryPath(), R.drawable.circle_big_placeholder, headerPicture);

        // Rebinding a recycled row replaces its earlier click handler, so the reported position
        // matches the item shown now.
        headerPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.imageClickListener(position);
            }
        });
    }

    public interface OnImageClickListener {
        void imageClickListener(int position);
    }

    /**
     * Package-private field that every row's click handler reads.
     */
    OnImageClickListener imageClickListener;

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}
