package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lists chat conversations with avatar, unread badge, last-message preview and time.
 */
public class ConversationIMAdapter extends TeachBaseAdapter<Conversation> {

    public ConversationIMAdapter(Context context, List<Conversation> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, Conversation data, int position) {
        ImageView image = (ImageView) holder.getView(R.id.conversation_header_im);
    // Without an avatar file an empty path is passed, so the logo placeholder replaces any image
    // left from a reused row.
    if(data.getAvatarFile()!=null){
        CommonUtils.newInstance().setPicture(data.getAvatarFile().getAbsolutePath(),R.drawable.logo_blue,image);
    }else {
        CommonUtils.newInstance().setPicture("", R.drawable.logo_blue, image);
    }
        //消息数量
        TextView mChatCount = (TextView) holder.getView(R.id.show_chat_count);
        int unReadCount = data.getUnReadMsgCnt();
        // The badge is hidden at zero or below and capped above 99. For example, 150 unread shows
        // "99+".
        if (unReadCount > 0) {
            mChatCount.setVisibility(View.VISIBLE);
            if (unReadCount > 99) {
                mChatCount.setText("99+");
            } else {
                mChatCount.setText(unReadCount + "");
            }
        } else {
            mChatCount.setVisibility(View.GONE);
        }

        //用户名称
        TextView name = (TextView) holder.getView(R.id.conversation_name_im);
        name.setText(data.getTitle());
        //消息内容
        String status = "";
        // With no latest message the status stays empty, so the preview goes through the type
        // switch.
        if(data.getLatestMessage()!=null){
            status = data.getLatestMessage().getStatus().toString();
        }
        // Messages still being created or that failed to send show no preview.
        if ("created".equals(status) || "send_fail".equals(status)) {
            TextView content1 = (TextView) holder.getView(R.id.conversation_content_im);
            content1.setText("");
        } else {
            // Image, voice and custom messages show a fixed label. Custom messages are labelled as
            // job info.
            switch (data.getLatestType()) {
                case text:
                    TextView mContent = (TextView) holder.getView(R.id.conversation_content_im);
                    mContent.setText(data.getLatestText());
                    break;
                case image:
                    TextView mContent2 = (TextView) holder.getView(R.id.conversation_content_im);
                    mContent2.setText("[图片]");
                    break;
                case voice:
                    TextView mContent3 = (TextView) holder.getView(R.id.conversation_content_im);
                    mContent3.setText("[语音]");
                    break;
                case prompt:
                    TextView mContent4 = (TextView) holder.getView(R.id.conversation_content_im);
                    mContent4.setText(data.getLatestText());
                    break;
                case custom:
                    TextView mContent5 = (TextView) holder.getView(R.id.conversation_content_im);
                    mContent5.setText("[职位信息]");
                    break;
            }
        }
        //消息时间
        Date now = new Date(System.currentTimeMillis());
        // Messages from today show only HH:mm. Any other day shows the weekday name; for example,
        // a message from a past Tuesday shows 周二.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String ntime = formatter.format(data.getLastMsgDate());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String str;
        if (!ntime.equals(formatter.format(now))) {
            // The yyyy-MM-dd string splits into year, month and day for CaculateWeekDay.
            String[] myTime = ntime.split("-");
            str = CaculateWeekDay(myTime[0], myTime[1], myTime[2]);
        } else {
            str = sdf.format(data.getLastMsgDate());
        }
        TextView time = (TextView) holder.getView(R.id.conversation_time_im);
        time.setText(str);
    }

    /**
     * Returns the Chinese weekday name for the given date.
     */
    public String CaculateWeekDay(String y, String m, String d) {
        String s = y + "-" + m + "-" + d;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = df.parse(s);
        } catch (ParseException e) {

        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int a = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 to Saturday 7. This maps them to 0 to 6; for example, Monday 2
        // becomes 1, 周一, and Sunday becomes 0, 周日.
        if (a != Calendar.SUNDAY) {
            a = cal.get(Calendar.DAY_OF_WEEK) - 1;
        } else {
            a = 0;
        }

        String weekDay = "";
        switch (a) {
            case 0:
                weekDay = "周日";
                break;
            case 1:
                weekDay = "周一";
                break;
            case 2:
                weekDay = "周二";
                break;
            case 3:
                weekDay = "周三";
                break;
            case 4:
                weekDay = "周四";
                break;
            case 5:
                weekDay = "周五";
                break;
            case 6:
                weekDay = "周六";
                break;
        }
        return weekDay;
    }

}
