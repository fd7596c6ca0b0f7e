/*
 * Renders each reply under a circle comment as one HTML-styled line, with the commenter and reply
 * target in blue, plus a formatted time. When replyname is empty, the line reads
 * "commenter：content". Otherwise it reads "commenter 回复 target：content". A tap on the row passes
 * the position and its layout to the listener from setReplyItemListener. That listener must be set
 * first, because the click is not null-checked.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleDetailModel;

import java.util.List;

/**
 * 圈子评论的回复列表适配器
 */

public class CircleReplyAdapter extends TeachBaseAdapter<CircleDetailModel.DataBean.CommentListBean.ReplyContentBean> {

    private Context context;
    private OnReplyItemListener replyItemListener;

    public CircleReplyAdapter(Context context, List<CircleDetailModel.DataBean.CommentListBean.ReplyContentBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CircleDetailModel.DataBean.CommentListBean.ReplyContentBean item, final int position) {
        //回复评论的人
        TextView replyName = (TextView) viewHolder.getView(R.id.circleReply_text_name1);

        //被回复的人的名字为空，就是普通的评论
        if(TextUtils.isEmpty(item.getReplyname())) {
            // For example, commentname "A" and content "hi" give a blue " A：" followed by plain
            // "hi".
            String replyText = item.getCommentname()+"：";
            String result = "<font color = #378EEF> "+replyText+"</font>"+item.getContent();
            replyName.setText(Html.fromHtml(result));
        } else {
            String repyText = item.getCommentname();
            String replyText = item.getReplyname()+"：";
            // The " 回复 " separator stays uncoloured between the two blue names.
            String result = "<font color = #378EEF> "+repyText+"</font>"+" 回复 "+"<font color = #378EEF> "+replyText+"</font>"+item.getContent();
            replyName.setText(Html.fromHtml(result));
        }


        //评论的时间
        TextView replyDate = (TextView) viewHolder.getView(R.id.circleReply_text_date);
        // The raw commentTime is turned into display text by CommonUtils before it is shown.
        replyDate.setText(CommonUtils.newInstance().disposeDateToContent(item.getCommentTime()));

        final LinearLayout linearItem = (LinearLayout) viewHolder.getView(R.id.circleReply_linear_item);
        linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row layout as well, so the caller can anchor an input or popup to the
                // tapped reply.
                replyItemListener.replyItemListener(position, linearItem);
            }
        });
    }

    /**
     * 回复中子item 的点击事件的接口
     */
    public interface OnReplyItemListener {
        /**
         * Called with the adapter position of the tapped reply and its containing layout.
         */
        void replyItemListener(int position, LinearLayout linearLayout);
    }

    /**
     * 回复的点击事件对外开放
     */
    public void setReplyItemListener(OnReplyItemListener listener) {
        this.replyItemListener = listener;
    }


}
