/*
 * Lists second-level category labels as text rows and reports a tapped row's position to
 * OnSelectListener. The adapter shares its list with the caller, and updateData refills that list
 * in place before redrawing all rows.
 */
package com.example.jczp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.model.FindJobTwoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级菜单
 */

public class JobSelectAdapter extends RecyclerView.Adapter<JobSelectAdapter.ViewHolder> {

    private OnSelectListener selectListener;

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void selectListener(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textSelect = (TextView) itemView.findViewById(R.id.itemJob_text_select);
        }
    }

    /**
     * The empty initial list is replaced in the constructor by the caller's list, so both sides
     * see the same entries.
     */
    private List<FindJobTwoModel.DataBean.LabelBean> mData = new ArrayList<>();

    public JobSelectAdapter(List<FindJobTwoModel.DataBean.LabelBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View temp = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_select, parent, false);

        return new ViewHolder(temp);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        FindJobTwoModel.DataBean.LabelBean typeName = mData.get(position);

        holder.textSelect.setText(typeName.getDictName());

        // The listener is called without a null check, so setSelectListener must run before any
        // row can be tapped. The position is fixed at bind time and stays current because
        // updateData rebinds every row.
        holder.textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListener.selectListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void updateData(List<FindJobTwoModel.DataBean.LabelBean> mValue) {
        // Because the list is cleared first, mValue must be a different list from the one held;
        // otherwise it would be emptied before being copied.
        mData.clear();
        mData.addAll(mValue);
        notifyDataSetChanged();
    }
}
