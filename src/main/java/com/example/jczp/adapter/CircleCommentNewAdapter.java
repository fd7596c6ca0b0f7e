/*
 * Binds the top-level comments of a circle post, each with its own nested reply list. For every
 * row, bindData fills the avatar, name, city, age, content and relative time. It then builds a
 * fresh CircleReplyNewAdapter over that comment's replies, sets it on the row's
 * ScrollViewWithListView, and shows a view-all-replies link when the comment count is not zero.
 * Taps on the content, a nested reply or that link all reach the one OnItemClickListener with the
 * comment position, plus the reply position and row for a reply.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleDetailNewModel;

import java.util.ArrayList;
import java.util.List;

public class CircleCommentNewAdapter extends TeachBaseAdapter<CircleDetailNewModel.DataBean.CommentListBean>{

    /**
     * Kept so each row's nested reply adapter can be built with the same Context.
     */
    Context context;

    public CircleCommentNewAdapter(Context context, List<CircleDetailNewModel.DataBean.CommentListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CircleDetailNewModel.DataBean.CommentListBean model, final int position) {
        CircleImageView headerImage=viewHolder.getView(R.id.itemCommentNew_header_image);
        CommonUtils.newInstance().setPicture(model.getCommentPath(), R.drawable.logo_blue,headerImage);
        TextView tvName=viewHolder.getView(R.id.itemCommentNew_text_name);
        tvName.setText(model.getCommentname());
        TextView tvAddress=viewHolder.getView(R.id.itemCommentNew_text_address);
        tvAddress.setText(model.getCommentCity());
        TextView tvAge=viewHolder.getView(R.id.itemCommentNew_text_age);
        tvAge.setText(model.getCommentAge()+"岁");
        final TextView textContent=viewHolder.getView(R.id.itemCommentNew_text_content);
        // Null or empty content hides the text view so a text-less comment takes no space; the
        // text is still set in both cases.
        if(TextUtils.isEmpty(model.getContent())){
            textContent.setVisibility(View.GONE);
        }else{
            textContent.setVisibility(View.VISIBLE);
        }
        textContent.setText(model.getContent());
        TextView tvTime=viewHolder.getView(R.id.itemCommentNew_text_time);
        tvTime.setText(CommonUtils.newInstance().disposeDateToContent(model.getCommentTime()));
        //文字内容的点击事件
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.commentClickListener(position,textContent);
            }
        });


        ScrollViewWithListView scrollWithListView=viewHolder.getView(R.id.itemCommentNew_scroll_view);
        // A comment without replies may return null here. An empty list is used instead, so the
        // nested adapter always receives a list.
        List<CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean> dataReply=model.getReplyContent();
        if(dataReply==null){
            dataReply=new ArrayList<>();
        }
        // A new nested adapter is made on every bind, so a reused row never keeps the previous
        // comment's replies.
        CircleReplyNewAdapter adapterReply=new CircleReplyNewAdapter(context,dataReply,R.layout.item_circle_reply_new);
        scrollWithListView.setAdapter(adapterReply);
        adapterReply.setItemClickListener(new CircleReplyNewAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int replyPosition, LinearLayout linearReply) {
                // Wraps the inner tap to add this row's comment position, captured as final at
                // bind time, alongside the reply position from the inner adapter.
                itemClickListener.replyClickListener(position,replyPosition,linearReply);
            }
        });

        TextView tvAllReply=viewHolder.getView(R.id.itemCommentNew_text_replyCount);
        // For a count of 3 the link reads 查看全部3条回复. A count of 0 hides it, though the text is set
        // either way.
        tvAllReply.setText("查看全部"+model.getCommentCount()+"条回复");
        if(model.getCommentCount()==0){
            tvAllReply.setVisibility(View.GONE);
        }else{
            tvAllReply.setVisibility(View.VISIBLE);
        }

        // Only this handler checks for a missing listener before calling it.
        tvAllReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.allReplyClickListener(position);
                }
            }
        });
    }

    OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    public interface OnItemClickListener{
        void commentClickListener(int commentPosition, TextView textContent);
        void replyClickListener(int commentPosition , int replyPosition, LinearLayout linearReply);
        void allReplyClickListener(int position);
    }
}
