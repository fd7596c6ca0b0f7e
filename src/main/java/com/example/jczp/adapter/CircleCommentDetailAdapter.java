/*
 * Shows the replies under one circle comment. Each row holds the author's avatar, name, formatted
 * time, city and age (with the 岁 suffix), then the content. The reply link is hidden on rows
 * written by the signed-in user. A tap on the reply link hands the row position to the
 * OnItemClickListener, if one is set.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleCommentDetailModel;

import java.util.List;

public class CircleCommentDetailAdapter extends TeachBaseAdapter<CircleCommentDetailModel.DataBean.CommentListBean>{
    public CircleCommentDetailAdapter(Context context, List<CircleCommentDetailModel.DataBean.CommentListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CircleCommentDetailModel.DataBean.CommentListBean model, final int position) {
        CircleImageView civHeader=viewHolder.getView(R.id.itemCommentDetail_circle_header);
        // setPicture loads the avatar from the comment path, with R.drawable.logo_blue passed as
        // the default image.
        CommonUtils.newInstance().setPicture(model.getCommentPath(), R.drawable.logo_blue,civHeader);
        TextView tvName=viewHolder.getView(R.id.itemCommentDetail_text_name);
        tvName.setText(model.getCommentname());

        TextView tvTime=viewHolder.getView(R.id.itemCommentDetail_text_time);
        tvTime.setText(CommonUtils.newInstance().setDateFormat(model.getCommentTime()));

        TextView tvCity=viewHolder.getView(R.id.itemCommentDetail_text_city);
        tvCity.setText(model.getCommentCity());

        TextView tvAge=viewHolder.getView(R.id.itemCommentDetail_text_age);
        tvAge.setText(model.getCommentAge()+"岁");

        TextView tvContent=viewHolder.getView(R.id.itemCommentDetail_text_content);
        // A replyId of "00" or "0" shows the content as plain text. Any other value, null
        // included, gets the reply prefix. For replyname "A" and content "ok", the HTML renders "
        // 回复 A：ok" with the name and colon in blue.
        if("00".equals(model.getReplyId())||"0".equals(model.getReplyId())){
            tvContent.setText(model.getContent());
        }else{
            tvContent.setText(Html.fromHtml(" 回复 <font color = #378EEF> "+model.getReplyname()+"："+"</font>"+model.getContent()));
        }

        final TextView tvReply=viewHolder.getView(R.id.itemCommentDetail_text_reply);
        // MyApplication.userid must be non-null when rows are bound, since equals is called on it.
        // A row whose commentId matches it hides the reply link.
        if(MyApplication.userid.equals(model.getCommentId())){
            tvReply.setVisibility(View.GONE);
        }else{
            tvReply.setVisibility(View.VISIBLE);
        }

        // Attaching the listener on each bind keeps the captured position right for reused views,
        // and the null check lets rows bind before any listener is set.
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.replyClickListener(position);
                }
            }
        });
    }

    OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    public interface OnItemClickListener{
        void replyClickListener(int position);
    }
}
