/*
 * Binds each circle notification row: the sender's avatar and nickname, a label chosen by message
 * type, the processed time and a thumbnail of the first attached picture. No click handling is set
 * up here.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleMessageModel;

import java.util.List;

/*
*消息圈
* */
public class CircleMessageAdapter extends TeachBaseAdapter<CircleMessageModel.DataBean.ListBean> {

    public CircleMessageAdapter(Context context, List<CircleMessageModel.DataBean.ListBean> list, int resourceId) {
        super(context, list, resourceId);
    }

    @Override
    protected void bindData(ViewHolder holder, CircleMessageModel.DataBean.ListBean data, int position) {
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.itemMessage_circle_image);
        // Passes the launcher icon as the placeholder resource for the avatar.
        CommonUtils.newInstance().setPicture(data.getHeadImagePath(),R.mipmap.ic_launcher,imageView);
        //设置用户圈昵称
        TextView nickName = (TextView) holder.getView(R.id.itemMessage_text_name) ;
        nickName.setText(data.getNickname());
        //设置类型
        if("1".equals(data.getMessageType())){
            // Message types "1", "2" and "3" set the comment, like and reply labels; any other
            // value leaves the label text as it was.
            TextView text = (TextView) holder.getView(R.id.itemMessage_text_type) ;
            text.setText("评论了你");
        }else if("2".equals(data.getMessageType())){
            TextView text = (TextView) holder.getView(R.id.itemMessage_text_type) ;
            text.setText("赞了你");
        }else if("3".equals(data.getMessageType())){
            TextView text = (TextView) holder.getView(R.id.itemMessage_text_type) ;
            text.setText("回复了你");
        }
        //设置日期
        TextView time = (TextView) holder.getView(R.id.itemMessage_text_date) ;
        time.setText(CommonUtils.newInstance().disposeDateToContent(data.getTime()));
        //设置时间
        TextView textTime = (TextView) holder.getView(R.id.itemMessage_text_time) ;
        // The separate time view is hidden; only the date view carries the processed time.
        textTime.setVisibility(View.GONE);
        //设置图片
        ImageView image = (ImageView) holder.getView(R.id.itemMessage_image_zan);
        // Starts empty, so a null or empty picture path hides the thumbnail.
        String str = "" ;
        if(!TextUtils.isEmpty(data.getPicturePath())){
            // Takes the first entry of a ";"-separated path list, e.g. "a.jpg;b.jpg" gives
            // "a.jpg"; a path starting with ";" gives an empty first entry, which also hides the
            // image.
            str = data.getPicturePath().split(";")[0] ;
        }
        if(TextUtils.isEmpty(str)){
            image.setVisibility(View.GONE);
        }else{
            image.setVisibility(View.VISIBLE);
            CommonUtils.newInstance().setPicture(str,R.mipmap.ic_launcher,image);
        }
    }
}
