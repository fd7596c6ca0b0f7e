/*
 * Lists plain strings in a popup. Each new row is inflated from item_city_layout, and reused rows
 * are reached through a view holder kept in the view's tag. The type given at construction sets
 * the text alignment for every row.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jczp.R;

import java.util.List;

public class PopupAdapter extends BaseAdapter {
    private Context myContext;
    private LayoutInflater inflater;
    /**
     * 0 centres the text, 1 aligns it left and 2 aligns it right; any other value keeps the
     * layout's own gravity.
     */
    private int myType;
    private List<String> myItems;

    public PopupAdapter(Context context, List<String> items, int type) {
        this.myContext = context;
        this.myItems = items;
        this.myType = type;

        inflater = LayoutInflater.from(myContext);
    }

    @Override
    public int getCount() {
        return myItems.size();
    }

    @Override
    public String getItem(int position) {
        return myItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupHolder mHolder = null;
        // Gravity is set only when a row is first inflated and reused rows keep it, which stays
        // correct because myType never changes after construction.
        if (convertView == null) {
            mHolder = new PopupHolder();
            convertView = inflater.inflate(R.layout.item_city_layout, null);
            mHolder.itemNameTv = (TextView) convertView.findViewById(R.id.item_city_text_name);

            if (myType == 0) {
                mHolder.itemNameTv.setGravity(Gravity.CENTER);
            } else if (myType == 1) {
                mHolder.itemNameTv.setGravity(Gravity.LEFT);
            } else if (myType == 2) {
                mHolder.itemNameTv.setGravity(Gravity.RIGHT);
            }

            // The holder saved in the tag lets later calls skip findViewById.
            convertView.setTag(mHolder);
        } else {
            mHolder = (PopupHolder) convertView.getTag();
        }

        // The text is set for both new and reused rows, so a reused row shows the current item.
        String cityData = getItem(position);
        mHolder.itemNameTv.setText(cityData);

        return convertView;
    }

    private class PopupHolder {
        TextView itemNameTv;
    }
}
