/*
 * Shows one filter group's options as selectable text cells whose selected state mirrors each
 * bean's select flag. Taps are passed, with the position and text view, to the listener set
 * through setItemClick, which decides between single and multiple choice. For single choice,
 * setOnlyOne records a position and rebinds every cell, and onBindViewHolder then toggles that
 * option and clears the rest.
 */
package com.example.jczp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.model.FiltrateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选适配器
 */

public class FiltrateRecyclerAdapter extends RecyclerView.Adapter<FiltrateRecyclerAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, so the beans are shared with the caller and flag changes
     * are visible to the owner.
     */
    private List<FiltrateModel.DataBean.ArrayBean.ListBean> mJob = new ArrayList<>();
    /**
     * -1 means no single-choice tap yet, so binds only mirror the flags. Otherwise binding the row
     * at this position flips its flag, and binding any other row clears its flag.
     */
    private int nowPosition = -1;
    private OnFiltrateItemListener filtrateItemListener;

    public FiltrateRecyclerAdapter(List<FiltrateModel.DataBean.ArrayBean.ListBean> mList) {
        this.mJob = mList;
    }

    @NonNull
    @Override
    public FiltrateRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_two_filtrate_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FiltrateRecyclerAdapter.ViewHolder viewHolder, int position) {
        String name = mJob.get(position).getDictName();
        viewHolder.textView.setText(name);
        // Example: options A, B and C with B selected. Tapping C calls setOnlyOne(2), and the
        // rebind clears A and B and flips C to selected. Tapping C again flips it back off.
        if (nowPosition != -1) {
            if (position == nowPosition) {
                if (mJob.get(position).isSelect()) {
                    viewHolder.textView.setSelected(false);
                    mJob.get(position).setSelect(false);
                } else {
                    viewHolder.textView.setSelected(true);
                    mJob.get(position).setSelect(true);
                }
            } else {
                viewHolder.textView.setSelected(false);
                mJob.get(position).setSelect(false);
            }
        } else {
            if (mJob.get(position).isSelect()) {
                viewHolder.textView.setSelected(true);
            } else {
                viewHolder.textView.setSelected(false);
            }
        }
        // setItemClick must be called before any cell is tapped, since the listener is invoked
        // without a null check. The position is the one captured at this bind.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrateItemListener.setItemListener(position, viewHolder.textView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mJob.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_two_text);
        }
    }

    public void setItemClick(OnFiltrateItemListener filtrateItemListener) {
        this.filtrateItemListener = filtrateItemListener;
    }

    public interface OnFiltrateItemListener {
        void setItemListener(int position, TextView textView);
    }

    /**
     * Records the tapped index for single choice and rebinds all cells so the logic in
     * onBindViewHolder applies it.
     */
    public void setOnlyOne(int position) {
        nowPosition = position;
        notifyDataSetChanged();
    }
}
