/*
 * Shows a list of menu entries, each with a title, a name and an icon. A tap on an entry's row
 * layout is forwarded with its position to an optional OnItemClickListener. The list comes from
 * the caller and is held by reference. The adapter has no method to change it, so getItemCount
 * reflects whatever the caller's list holds.
 */
package com.example.jczp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.model.MemberRecyclerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于
 */

public class MemberRecyclerAdapter extends RecyclerView.Adapter<MemberRecyclerAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void itemClickListener(int pos);
    }

    /**
     * Looks up the four views once per inflated row, so binding needs no repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView,textTitle;
        LinearLayout linearLayout;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.memberRecycler_linear_layout);
            textView = (TextView) itemView.findViewById(R.id.memberRecycler_text_name);
            textTitle = (TextView) itemView.findViewById(R.id.memberRecycler_text_title);
            imageView = (ImageView) itemView.findViewById(R.id.memberRecycler_image_icon);
        }
    }

    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private List<MemberRecyclerModel> mMember = new ArrayList<>();

    public MemberRecyclerAdapter(List<MemberRecyclerModel> mList) {
        mMember = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String title = mMember.get(position).getTitle();
        holder.textTitle.setText(title);
        String name = mMember.get(position).getName();
        holder.textView.setText(name);
        // Icon is a drawable resource id, so it goes to setImageResource directly.
        int icon = mMember.get(position).getIcon();
        holder.imageView.setImageResource(icon);

        // A click anywhere on the row layout reports the position bound here. Without a listener
        // the tap does nothing.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMember.size();
    }
}
