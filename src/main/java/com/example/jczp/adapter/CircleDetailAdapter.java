/*
 * Binds the comments of a circle post, with each comment's replies nested in its row. bindData
 * shows the avatar, name, relative date and content, then builds a CircleReplyAdapter over the
 * comment's reply list for the row's ScrollViewWithListView. Taps on the content or on a nested
 * reply go to the one OnCommentItemListener. A content tap gives the comment position and its
 * TextView. A reply tap gives the comment position, the reply position and the reply row's
 * LinearLayout.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleDetailModel;

import java.util.List;

public class CircleDetailAdapter extends TeachBaseAdapter<CircleDetailModel.DataBean.CommentListBean>{

    private Context context;

    public CircleDetailAdapter(Context context, List<CircleDetailModel.DataBean.CommentListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CircleDetailModel.DataBean.CommentListBean model, final int position) {
        CircleImageView headerImage=viewHolder.getView(R.id.itemComment_header_image);
        // R.mipmap.ic_launcher is passed as the default avatar image here.
        CommonUtils.newInstance().setPicture(model.getCommentPath(), R.mipmap.ic_launcher,headerImage);
        TextView tvName=viewHolder.getView(R.id.itemComment_text_name);
        tvName.setText(model.getCommentname());
        TextView tvDate=viewHolder.getView(R.id.itemComment_text_date);
        tvDate.setText(CommonUtils.newInstance().disposeDateToContent(model.getCommentTime()));
        final TextView textContent=viewHolder.getView(R.id.itemComment_text_content);
        textContent.setText(model.getContent());
        ScrollViewWithListView scrollWithListView=viewHolder.getView(R.id.itemComment_list_reply);
        // Building a fresh nested adapter on each bind keeps a reused row from showing another
        // comment's replies.
        CircleReplyAdapter adapterReply=new CircleReplyAdapter(context,model.getReplyContent(),R.layout.item_circle_reply);
        scrollWithListView.setAdapter(adapterReply);
        adapterReply.setReplyItemListener(new CircleReplyAdapter.OnReplyItemListener() {
            @Override
            public void replyItemListener(int replyPosition,LinearLayout linearReply) {
                // The outer position is captured as final at bind time and paired with the inner
                // reply position, so the listener learns which comment the tapped reply belongs
                // to.
                commentItemListener.replyItemListener(position,replyPosition,linearReply);
            }
        });

        //文字内容的点击事件
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped TextView is passed along with the index, so the listener gets the
                // on-screen view without looking it up.
                commentItemListener.commentItemListener(position,textContent);
            }
        });
    }

    private OnCommentItemListener commentItemListener;
    public void setCommentItemListener(OnCommentItemListener commentItemListener){
        this.commentItemListener=commentItemListener;
    }
    public interface OnCommentItemListener{
        void commentItemListener(int commentPosition, TextView textContent);
        void replyItemListener(int commentPosition,int replyPosition,LinearLayout linearReply);
    }
}
