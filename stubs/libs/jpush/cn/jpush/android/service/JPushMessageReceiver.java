// 替身：极光推送消息接收器基类，按消息种类调用子类重写的回调
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object m = intent.getSerializableExtra("message");
        // Only six kinds are dispatched here, so onMultiActionClicked, onNotifyMessageDismiss,
        // onCommandResult and the tag and mobile-number callbacks are never called by this stub,
        // whereas the real SDK invokes them for their events.
        switch (intent.getStringExtra("kind")) {
            case "message":
                onMessage(context, (CustomMessage) m);
                break;
            case "arrived":
                onNotifyMessageArrived(context, (NotificationMessage) m);
                break;
            case "opened":
                onNotifyMessageOpened(context, (NotificationMessage) m);
                break;
            case "register":
                onRegister(context, (String) m);
                break;
            case "connected":
                onConnected(context, (Boolean) m);
                break;
            case "alias":
                onAliasOperatorResult(context, (JPushMessage) m);
                break;
            default:
                break;
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
