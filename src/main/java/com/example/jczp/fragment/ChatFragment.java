/*
 * Lists chat conversations from the JMessage IM client. A pinned customer-service row shows an
 * unread badge, a latest-message preview and a date, above a list of all other conversations.
 * onActivityCreated builds the adapter, registers a receiver for the "com.zt.chat" broadcast, then
 * calls setData, which reads conversations from JMessageClient, drops the service one and updates
 * the list. Each matching broadcast reruns setData. Tapping a row opens ChatActivity for that
 * user, a long press asks before deleting the conversation, and onDestroyView unbinds views and
 * unregisters the receiver.
 */
package com.example.jczp.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.jczp.R;
import com.example.jczp.activity.ChatActivity;
import com.example.jczp.adapter.ConversationIMAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment {
    public static final String TAG = "ChatFragment";

    @BindView(R.id.message_list_show)
    ListView mListShow;
    @BindView(R.id.message_text_hint)
    TextView mTextHint;
    //单聊
    @BindView(R.id.messageSingle_circle_header)
    CircleImageView mSingleCircleHeader;
    @BindView(R.id.messageSingle_text_count)
    TextView mSingleTextCount;
    @BindView(R.id.messageSingle_text_date)
    TextView mSingleTextDate;
    @BindView(R.id.messageSingle_text_content)
    TextView mSingleTextContent;
    Unbinder unbinder;

    private View inflate;
    private ConversationIMAdapter mMessageAdapter;
    /**
     * Backing list handed to the adapter; the long-press delete removes entries from it directly
     * by position.
     */
    private List<Conversation> mData = new ArrayList<>();
    //接收聊天消息
    private RefreshConversation refreshReceive;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A fresh view and a fresh Unbinder are made on every view creation; nothing is cached.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_chat,container,false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run first, because setData calls updateRes on the adapter it creates.
        initView();
        setData();
        setListener();
    }

    /**
     * 初始化
     */
    private void initView() {
        mMessageAdapter = new ConversationIMAdapter(getContext(), mData, R.layout.fragment_conversation_item);
        mListShow.setAdapter(mMessageAdapter);

        /**
         * 接受聊天消息广播
         */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.chat");//只有持有相同的action的接受者才能接收此广播
        refreshReceive = new RefreshConversation();
        // Paired with unregisterReceiver in onDestroyView. While registered, each broadcast with
        // this action reloads both the service row and the list.
        getContext().registerReceiver(refreshReceive,intentFilter);

        // Placeholder date, shown until setData finds a service conversation and replaces it with
        // that conversation's last message date.
        mSingleTextDate.setText(CommonUtils.newInstance().getTodayDate());

    }

    /**
     * 设置数据
     */
    private void setData() {
        //客服
        Conversation singleConversation = JMessageClient.getSingleConversation(MyApplication.JMessageId, MyApplication.JMessageAppKey);
        // A null result means no conversation with the service account exists, so the pinned row
        // keeps its default texts.
        if (singleConversation != null) {
            //未接收消息数
            int unReadMsgCnt = singleConversation.getUnReadMsgCnt();
            // The badge caps at two digits: 5 shows "5", 150 shows "99+", and 0 hides the badge.
            if (unReadMsgCnt > 0) {
                mSingleTextCount.setVisibility(View.VISIBLE);
                if (unReadMsgCnt > 99) {
                    mSingleTextCount.setText("99+");
                }else {
                    mSingleTextCount.setText(unReadMsgCnt + "");
                }
            }else {
                mSingleTextCount.setVisibility(View.GONE);
            }
            //类型
            switch (singleConversation.getLatestType()) {
                // Custom, image and voice messages get bracketed labels, and prompt and text
                // messages show their text. Any other type leaves the previous preview in place.
                case custom:
                    mSingleTextContent.setText("[职位信息]");
                    break;
                case image:
                    mSingleTextContent.setText("[图片]");
                    break;
                case prompt:
                    mSingleTextContent.setText(singleConversation.getLatestText());
                    break;
                case text:
                    mSingleTextContent.setText(singleConversation.getLatestText());
                    break;
                case voice:
                    mSingleTextContent.setText("[语音]");
                    break;
                default:
                    break;
            }
            // Formats the last message time as a yyyy-MM-dd day string, overwriting the
            // placeholder set in initView.
            String timerStr = new SimpleDateFormat("yyyy-MM-dd").format(singleConversation.getLastMsgDate());
            mSingleTextDate.setText(timerStr);
        }

        //其他会话
        if (JMessageClient.getConversationList() == null) {
            // With no conversation list, the hint, the list visibility and the adapter contents
            // are all left unchanged.
            return;
        }
        List<Conversation> conversationList = JMessageClient.getConversationList();

        //除去客服
        for (int i = 0; i < conversationList.size(); i++) {
            // The service account is filtered out by target id because it has its own pinned row;
            // an empty JMessageId skips the filter.
            if (!TextUtils.isEmpty(MyApplication.JMessageId)) {
                if (MyApplication.JMessageId.equals(conversationList.get(i).getTargetId())) {
                    conversationList.remove(i);
                }
            }
        }

        LogUtil.getInstance().e("会话列表=" + new Gson().toJson(conversationList));

        // If the list is empty after filtering, the hint text is shown instead of the list.
        if (conversationList.size() == 0) {
            mTextHint.setVisibility(View.VISIBLE);
            mListShow.setVisibility(View.GONE);
        }else {
            mTextHint.setVisibility(View.GONE);
            mListShow.setVisibility(View.VISIBLE);
        }
        //信息展示
        mMessageAdapter.updateRes(conversationList);
    }

    /**
     * 设置事件监听
     */
    private void setListener() {
        /**
         * 列表点击
         */
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so the click position maps directly to the adapter's
                // data.
                Conversation conversation = mMessageAdapter.getData(position);
                UserInfo info = (UserInfo) conversation.getTargetInfo();
                // Opens the chat by user name and app key; the last argument is an empty string
                // here and in the service shortcut.
                ChatActivity.actionStart(getContext(),info.getUserName(),conversation.getTargetAppKey(),"");
            }
        });

        /**
         * 列表长按
         */
        mListShow.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so this dialog callback can still use it after the long press
                // has returned.
                MyShowDialog.chooseDialog(getContext(), "是否删除该会话?", new SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        Conversation conversation = mMessageAdapter.getData(position);
                        UserInfo info = (UserInfo) conversation.getTargetInfo();
                        //删除会话
                        if (JMessageClient.deleteSingleConversation(info.getUserName(),conversation.getTargetAppKey())) {
                            // The local list and adapter change only when the IM client reports
                            // the deletion succeeded.
                            mData.remove(position);
                            mMessageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        //注销Broadcast
        getContext().unregisterReceiver(refreshReceive);
    }

    /**
     * 聊天消息接受Broadcast
     */
    public class RefreshConversation extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered without a handler, so this runs on the main thread and may touch the
            // views directly.
            setData();
        }
    }

    @OnClick(R.id.messageSingle_text_service)
    public void onViewClicked(View view) {
        // Only the service shortcut is bound to this handler. It opens the chat with the
        // configured service account.
        switch (view.getId()) {
            case R.id.messageSingle_text_service:
                //聊天窗口
                ChatActivity.actionStart(getContext(),MyApplication.JMessageId,MyApplication.JMessageAppKey,"");
                break;
        }
    }
}
