/*
 * Binds address choices into list rows. Each row shows the model's address and detail, and the
 * model's select flag decides the look. A selected model marks the address TextView as selected,
 * so a state-based style can change its appearance, and shows the check image; otherwise both are
 * cleared.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.ChangeAddressModel;

import java.util.List;

public class ChangeAddressAdapter extends TeachBaseAdapter<ChangeAddressModel>{


    public ChangeAddressAdapter(Context context, List<ChangeAddressModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, ChangeAddressModel model, int position) {
        TextView tvAddress=viewHolder.getView(R.id.itemChange_address_text);
        tvAddress.setText(model.getAddress());
        TextView tvDetail=viewHolder.getView(R.id.itemChange_detail_text);
        tvDetail.setText(model.getDetail());
        ImageView ivSelect=viewHolder.getView(R.id.itemChange_select_image);
        // Both branches set both states explicitly because a reused row may still carry the
        // previous item's selection.
        if(model.isSelect()){
            tvAddress.setSelected(true);
            ivSelect.setVisibility(View.VISIBLE);
        }else{
            tvAddress.setSelected(false);
            ivSelect.setVisibility(View.GONE);
        }
    }
}
