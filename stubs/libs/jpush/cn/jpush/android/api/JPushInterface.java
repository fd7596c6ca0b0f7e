// 替身：极光推送 JPushInterface（保存调试开关、注册 ID 和别名，结果经广播交给清单里的接收器）
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static boolean debug;
    static String registrationId;
    static String alias;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void init(Context context) {
        if (registrationId == null) {
            registrationId = Long.toHexString(System.nanoTime());
        }
        PushWorld.deliver(context, "register", registrationId);
        PushWorld.deliver(context, "connected", true);
    }

    public static void setAlias(Context context, int sequence, String name) {
        alias = name;
        PushWorld.deliver(context, "alias", new JPushMessage(name, sequence));
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        PushWorld.deliver(context, "alias", new JPushMessage(null, sequence));
    }
}
