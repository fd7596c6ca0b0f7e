/*
 * Fills each city row with the city's short name taken from the model.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CityListModel;

import java.util.List;

/**
 * 城市数据
 */

public class CityListAdapter extends TeachBaseAdapter<CityListModel.DataBean.CitiesBean> {

    public CityListAdapter(Context context, List<CityListModel.DataBean.CitiesBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CityListModel.DataBean.CitiesBean item, int position) {
        //城市名
        TextView cityName = (TextView) viewHolder.getView(R.id.item_city_text_name);
        // The short name is shown, not a full name field.
        cityName.setText(item.getShortname());
    }
}
