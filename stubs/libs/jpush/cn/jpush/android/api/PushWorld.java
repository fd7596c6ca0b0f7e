// 替身：推送服务端。外界（手机替身、测试）用它推送消息，
// 以广播 cn.jpush.android.intent.RECEIVE_MESSAGE 交给清单声明的 JPushMessageReceiver
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class PushWorld {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static int nextId = 1;

    /** 通知到达：extras 为 JSON 字符串 */
    public static NotificationMessage notification(Context context, String title, String content, String extras) {
        NotificationMessage m = new NotificationMessage();
        m.notificationId = nextId++;
        m.notificationTitle = title;
        m.notificationContent = content;
        m.notificationExtras = extras;
        deliver(context, "arrived", m);
        return m;
    }

    /** 用户点开通知 */
    public static void open(Context context, NotificationMessage m) {
        deliver(context, "opened", m);
    }

    /** 自定义消息（不显示通知） */
    public static void message(Context context, String title, String message, String extra) {
        CustomMessage m = new CustomMessage();
        m.messageId = String.valueOf(nextId++);
        m.title = title;
        m.message = message;
        m.extra = extra;
        deliver(context, "message", m);
    }

    static void deliver(Context context, String kind, Serializable message) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("kind", kind).putExtra("message", message));
    }
}
