/*
 * Renders second-level replies on the new circle detail screen as one HTML line each. Commenter
 * and target names are shown in blue, and the target part is dropped when getReplyName() is empty.
 * A tap on a row reports the position and its layout to the listener given to
 * setItemClickListener. That listener must be assigned before any tap, since the call is not
 * guarded.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleDetailNewModel;

import java.util.List;

/**
 * 圈子详情的二级回复适配器
 */

public class CircleReplyNewAdapter extends TeachBaseAdapter<CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean> {

    Context context;
    OnItemClickListener itemClickListener;

    public CircleReplyNewAdapter(Context context, List<CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean item, final int position) {
        //回复评论的人
        TextView replyName = (TextView) viewHolder.getView(R.id.itemReplyNew_text_content);

        //被回复的人的名字为空，就是普通的评论
        if(TextUtils.isEmpty(item.getReplyName())) {
            String replyText = item.getCommentname()+"：";
            String result = "<font color = #378EEF> "+replyText+"</font>"+item.getContent();
            // Html.fromHtml turns the font tags into coloured spans. Any markup inside the names
            // or content is parsed too.
            replyName.setText(Html.fromHtml(result));
        } else {
            String repyText = item.getCommentname();
            String replyText = item.getReplyName()+"：";
            String result = "<font color = #378EEF> "+repyText+"</font>"+" 回复 "+"<font color = #378EEF> "+replyText+"</font>"+item.getContent();
            replyName.setText(Html.fromHtml(result));
        }

        //包含回复内容区域的布局
        final LinearLayout linearItem = (LinearLayout) viewHolder.getView(R.id.itemReplyNew_linear_item);
        linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the position and the layout are handed over so the caller can locate the
                // reply and position UI relative to it.
                itemClickListener.itemClickListener(position,linearItem);
            }
        });
    }

    /**
     * 子item 的点击事件
     */
    public interface OnItemClickListener {
        /**
         * Invoked with the clicked row's position and its enclosing LinearLayout.
         */
        void itemClickListener(int position,LinearLayout linearLayout);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
