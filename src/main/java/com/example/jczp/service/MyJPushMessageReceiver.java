/*
 * Handles JPush callbacks: most of them only log, while receiving or tapping a notification parses
 * its extras and acts on them. A notification's extras hold a JSON string under
 * AndroidExtensionField, and its informType picks the action. On a tap, each known type opens a
 * different activity through that activity's actionStart, using the application context. Arrival
 * and tap share the postDialog preference: arrival sets it to true for interview notices (type 1),
 * and a tap sets it back to false. Arrival also sends a com.zt.chat broadcast every time, whether
 * or not the extras parse.
 */
package com.example.jczp.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.jczp.activity.CardRecorderActivity;
import com.example.jczp.activity.ChatActivity;
import com.example.jczp.activity.InterviewProgressActivity;
import com.example.jczp.activity.JobDetailActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.MoneyListActivity;
import com.example.jczp.activity.SystemMessageActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush 推送接收类
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Log tag used by every Log call in this receiver; it is the literal string "TAG".
     */
    private static final String TAG = "TAG";

    /**
     * Custom in-app messages are only logged; nothing else reacts to them.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] 9999999999999999=" + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] 999999999999999999=" + notificationMessage.notificationExtras);
        // The extras are JSON nested twice: the outer object carries AndroidExtensionField as a
        // string, which must be parsed again before informType can be read.
        String notificationExtras = notificationMessage.notificationExtras; // {"AndroidExtensionField":"{\"informType\":1,\"deliverIds\":\"...\",\"postFlag\":\"...\"}"}
        try {
            JSONObject object = new JSONObject(notificationExtras);
            String androidExtensionField = object.getString("AndroidExtensionField");
            JSONObject jsonObject = new JSONObject(androidExtensionField);
            // getString turns a numeric informType such as 1 into "1", so the string cases below
            // match both forms; a missing key throws JSONException and skips the switch.
            String type = jsonObject.getString("informType");
            LogUtil.getInstance().e("跳转类型=" + type);
            // 根据消息类别处理
            switch (type) {
                //面试通知，需要跳转至应聘进度页面(待面试)
                case "1":
                    // Clearing postDialog here undoes the true value that onNotifyMessageArrived
                    // set for the same interview type.
                    SPUtils.putBoolean("postDialog", false);
                    InterviewProgressActivity.actionStart(MyApplication.getContext(),
                            jsonObject.getString("deliverIds"),
                            jsonObject.getString("postFlag"));
                    break;
                //官方通知，需要跳转至消息列表(官方消息)
                case "2":
                    SystemMessageActivity.actionStart(MyApplication.getContext(), type);
                    break;
                //办卡通知，需要跳转至主页面名片办理界面
                case "3":
                    MainActivity.actionStart(MyApplication.getContext(), "card");
                    break;
                //提现通知，需要跳转至提现明细列表(提现明细)
                case "4":
                    MoneyListActivity.actionStart(MyApplication.getContext(), "MyMoneyActivity", "");
                    break;
                // Type 5 reads postFlag and postId from the outer extras object rather than from
                // the parsed AndroidExtensionField, so both keys must sit at the top level.
                case "5":
                    //职位标识
                    String postFlag = object.getString("postFlag");
                    //职位id
                    String postId = object.getString("postId");
                    JobDetailActivity.actionStart(MyApplication.getContext(),postId,postFlag);
                    break;
                //录用通知，需要跳转至消息列表(官方消息)
                case "6":
                    SystemMessageActivity.actionStart(MyApplication.getContext(), type);
                    break;
                //已录用，需要跳转至录用通知详情页面
                case "7":
                    // Type 7, unlike type 5, takes postId from the nested AndroidExtensionField
                    // object.
                    String jobId = jsonObject.getString("postId");
                    CardRecorderActivity.actionStart(MyApplication.getContext(), jobId);
                    break;
                //有新消息，需要跳转至聊天页面
                case "8":
                    // Type 8 takes JMessageId and appKeyCompany from the outer extras object; if
                    // either key is missing, getString throws and control lands in the catch.
                    String jMessageId = object.getString("JMessageId");
                    String appKeyCompany = object.getString("appKeyCompany");
                    ChatActivity.actionStart(MyApplication.getContext(), jMessageId, appKeyCompany, "");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON failure, including a key missing inside one of the cases, is logged, and
            // the tap then does nothing further.
            Log.e(TAG, "onNotifyMessageOpened: 错误=" + e.getMessage());
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Handles taps on notification action buttons; the string extra under the JPush action key
        // identifies the button, and every branch only logs.
        Log.e(TAG, "[onMultiActionClicked] 99999999999999-用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            // Without an action extra there is nothing to dispatch, so the method returns early.
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null 99999999999999-");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Runs when a notification is shown, before any tap on it.
        Log.e(TAG, "[onNotifyMessageArrived] 9999999999999999=" + notificationMessage.notificationExtras);
        String notificationExtras = notificationMessage.notificationExtras; // {"AndroidExtensionField":"{\"informType\":1,\"deliverIds\":\"...\",\"postFlag\":\"...\"}"}
        try {
            JSONObject object = new JSONObject(notificationExtras);
            String androidExtensionField = object.getString("AndroidExtensionField");
            JSONObject jsonObject = new JSONObject(androidExtensionField);
            String type = jsonObject.getString("informType");
            LogUtil.getInstance().e("跳转类型=" + type);
            // 根据消息类别处理
            switch (type) {
                //面试通知
                case "1":
                    // Marks that an interview notice has arrived; onNotifyMessageOpened sets the
                    // same flag back to false when that notice is tapped.
                    SPUtils.putBoolean("postDialog", true);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The broadcast is sent after the try block, so it goes out on every arrival, even when
        // the extras fail to parse.
        Intent intent = new Intent();
        intent.setAction("com.zt.chat");
        MyApplication.getContext().sendBroadcast(intent);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // The dismiss, register, connect and command callbacks below only log their arguments.
        Log.e(TAG, "[onNotifyMessageDismiss] 99999999999999999999=" + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] 999999999999999999999999=" + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] 99999999999999999999999999=" + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] 999999999999999999999=" + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag, alias and mobile-number results are passed straight to the base receiver, with no
        // handling here.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

}
