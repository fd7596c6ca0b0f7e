// 替身：极光推送 JPushInterface（保存注册 ID，结果经广播交给清单里的接收器）
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static String registrationId;

    public static void setDebugMode(boolean on) {
    }

    /**
     * The registration ID is made locally here instead of being issued by the JPush server.
     */
    public static void init(Context context) {
        if (registrationId == null) {
            registrationId = Long.toHexString(System.nanoTime());
        }
        PushWorld.deliver(context, "register", registrationId);
        PushWorld.deliver(context, "connected", true);
    }

    public static void deleteAlias(Context context, int sequence) {
        PushWorld.deliver(context, "alias", new JPushMessage());
    }
}
