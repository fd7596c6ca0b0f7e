/*
 * Feeds a chat-style RecyclerView in which each FindJobModel becomes one row that is an incoming
 * message, an outgoing message, or a horizontal strip of wanted positions, depending on the string
 * from getFrom(). Every row inflates the same item_find_job layout, which holds all three blocks.
 * onBindViewHolder shows one block and hides the other two. The model list is shared by reference
 * with the caller, so removeAllData empties the caller's list too.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.model.FindJobModel;

import java.util.ArrayList;
import java.util.List;

public class FindJobAdapter extends RecyclerView.Adapter<FindJobAdapter.ViewHolder> {

    /**
     * Replaced by the constructor argument, so this field holds the caller's own list object
     * rather than a copy; adding to or clearing either side changes both.
     */
    private List<FindJobModel> mData = new ArrayList<>();
    /**
     * Used only to build the nested layout manager and ShowJobAdapter for "recycler" rows.
     */
    private Context context;

    public FindJobAdapter(List<FindJobModel> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root size against the list.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_job, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null from getFrom() makes the String switch throw NullPointerException. Any value
        // other than the three cases matches nothing, so the recycled holder keeps the visibility
        // from its previous bind.
        FindJobModel model = mData.get(position);
        switch (model.getFrom()) {
            case "receive": //对方发送
                // Recycled holders may have shown another block before, so all three visibilities
                // are set explicitly in every case.
                holder.receiveLinear.setVisibility(View.VISIBLE);
                holder.sendLinear.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.GONE);
                holder.receiveContent.setText(model.getReceiveContent());
                break;
            case "send": //我发送
                holder.receiveLinear.setVisibility(View.GONE);
                holder.sendLinear.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                // Passes the sender image and the ic_launcher resource to CommonUtils.setPicture
                // for the send avatar view.
                CommonUtils.newInstance().setPicture(model.getSendImage(), R.mipmap.ic_launcher, holder.sendImage);
                holder.sendContent.setText(model.getSendContent());
                break;
            case "recycler": //recycler期望职位
                holder.receiveLinear.setVisibility(View.GONE);
                holder.sendLinear.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                // A new horizontal manager and adapter are built on each bind. This is how a
                // recycled holder's inner list is switched to this row's getPosts() list.
                LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(manager);
                ShowJobAdapter showJobAdapter = new ShowJobAdapter(model.getPosts(), context);
                holder.recyclerView.setAdapter(showJobAdapter);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 移除所有数据
     */
    public void removeAllData() {
        // Clears the list shared with the caller, then redraws the whole list so getItemCount
        // drops to zero.
        mData.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 接收消息
         */
        LinearLayout receiveLinear;
        CircleImageView receiveImage;
        TextView receiveContent;
        /**
         * 发送消息
         */
        LinearLayout sendLinear;
        CircleImageView sendImage;
        TextView sendContent;
        /**
         * recycler期望职位
         */
        RecyclerView recyclerView;

        /**
         * Looks up every child view once per holder so that binds only toggle and fill them. The
         * ids must all exist in item_find_job, or the fields stay null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            receiveLinear = itemView.findViewById(R.id.itemJob_linear_receive);
            receiveImage = itemView.findViewById(R.id.itemJob_circle_receive);
            receiveContent = itemView.findViewById(R.id.itemJob_text_receive);
            sendLinear = itemView.findViewById(R.id.itemJob_linear_send);
            sendImage = itemView.findViewById(R.id.itemJob_circle_send);
            sendContent = itemView.findViewById(R.id.itemJob_text_send);
            recyclerView = itemView.findViewById(R.id.itemJob_recycler_view);
        }
    }
}
