/*
 * Shows one selectable text item per WorkHopeModel in a RecyclerView, and each bind mirrors the
 * model's select flag as the view's selected state. The adapter never changes that flag itself. A
 * tap hands the position and the text view to the listener registered with setItemClick, leaving
 * any change of selection to that listener.
 */
package com.example.jczp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.model.WorkHopeModel;

import java.util.ArrayList;
import java.util.List;

public class WorkRecyclerAdapter extends RecyclerView.Adapter<WorkRecyclerAdapter.ViewHolder> {
    private List<WorkHopeModel> mJob = new ArrayList<>();
    private int nowPosition = -1;

    public WorkRecyclerAdapter(List<WorkHopeModel> job) {

        // Keeps the caller's list itself, not a copy, so changes the caller makes to it show after
        // the adapter is notified.
        mJob = job;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_work_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        String name = mJob.get(position).getContent();
        viewHolder.textView.setText(name);
        // Both branches set the state, so a recycled holder never keeps a previous row's
        // selection.
        if (mJob.get(position).isSelect()) {
            viewHolder.textView.setSelected(true);
        } else {
            viewHolder.textView.setSelected(false);
        }
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setItemClick must be called before the first tap, since the listener is used
                // here without a null check.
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

    private OnFiltrateItemListener filtrateItemListener;

    public void setItemClick(OnFiltrateItemListener filtrateItemListener) {
        this.filtrateItemListener = filtrateItemListener;
    }

    public interface OnFiltrateItemListener {
        void setItemListener(int position, TextView view);
    }

}
