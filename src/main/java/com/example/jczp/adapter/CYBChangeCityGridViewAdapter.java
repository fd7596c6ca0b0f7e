/*
 * Passes the city list and a fixed 0 to PopupAdapter and adds no behaviour of its own.
 */
package com.example.jczp.adapter;

import android.content.Context;

import java.util.List;

/**
 * 城市选择页热门城市网格，居中显示城市名
 */
public class CYBChangeCityGridViewAdapter extends PopupAdapter {

    public CYBChangeCityGridViewAdapter(Context context, List<String> cities) {
        super(context, cities, 0);
    }
}
