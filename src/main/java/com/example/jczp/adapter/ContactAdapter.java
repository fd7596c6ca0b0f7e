/*
 * Supplies rows to an indexable RecyclerView list: index title rows show the index string, and
 * content rows show each UserEntity's nick. Both kinds of row inflate the same item layout and use
 * the same holder; title rows differ only by a light grey background.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.model.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 城市索引列表：字母标题行和城市行
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {
    private LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city_layout, parent, false);
        // Opaque light grey in ARGB, set only on title rows to set them apart from content rows.
        view.setBackgroundColor(0xFFF5F5F5);
        return new VH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new VH(mInflater.inflate(R.layout.item_city_layout, parent, false));
    }

    /**
     * The cast to VH holds because both create methods return VH.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((VH) holder).mTextName.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ((VH) holder).mTextName.setText(entity.getNick());
    }

    private class VH extends RecyclerView.ViewHolder {
        TextView mTextName;

        VH(View itemView) {
            super(itemView);
            mTextName = (TextView) itemView.findViewById(R.id.item_city_text_name);
        }
    }
}
