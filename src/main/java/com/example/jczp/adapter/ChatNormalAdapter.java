/*
 * Lists saved chat phrases as numbered rows and lets them be removed in an edit mode. bindData
 * numbers each row from 1 and shows the close icon only while the model's delete flag is set. Taps
 * go through one OnItemClickListener: a row tap passes the phrase text and a close-icon tap passes
 * the row position. showDelete and closeDelete set that flag on every item at once and refresh the
 * list.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.ChatNormalModel;

import java.util.List;

public class ChatNormalAdapter extends TeachBaseAdapter<ChatNormalModel>{

    public ChatNormalAdapter(Context context, List<ChatNormalModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, final ChatNormalModel model, final int position) {
        TextView tvContent=viewHolder.getView(R.id.itemChat_text_content);
        // For example, position 0 with content "hi" shows "1、hi".
        tvContent.setText((position+1)+"、"+model.getContent());
        ImageView ivClose=viewHolder.getView(R.id.itemChat_image_close);
        if(model.isDelete()){
            ivClose.setVisibility(View.VISIBLE);
        }else{
            ivClose.setVisibility(View.GONE);
        }

        // The listener is attached again on each bind with the final position, so a reused view
        // reports the row it currently shows.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.closeClickListener(position);
                }
            }
        });

        LinearLayout linearContent=viewHolder.getView(R.id.itemChat_linear_content);
        linearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.itemClickListener(model.getContent());
            }
        });
    }

    private OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    public interface OnItemClickListener{
        void itemClickListener(String content);
        void closeClickListener(int position);
    }

    public void showDelete(){
        List<ChatNormalModel> data=getAllData();
        // The flag lives on the models rather than the views, so the refresh that follows makes
        // every row redraw with the icon shown.
        for(int i=0;i<data.size();i++){
            data.get(i).setDelete(true);
        }
        notifyDataSetChanged();
    }

    public void closeDelete(){
        List<ChatNormalModel> data=getAllData();
        for(int i=0;i<data.size();i++){
            data.get(i).setDelete(false);
        }
        notifyDataSetChanged();
    }
}
