// 替身：极光推送 JPushInterface（保存别名、注册 ID 和调试开关）
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static boolean debug;
    static String registrationId;
    static Context appContext;

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (registrationId == null) {
            registrationId = Long.toHexString(Double.doubleToLongBits(Math.random()));
        }
    }

    public static String getRegistrationID(Context context) {
        init(context);
        return registrationId;
    }
}
