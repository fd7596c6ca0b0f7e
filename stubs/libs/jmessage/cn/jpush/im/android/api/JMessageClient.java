// 替身：极光 IM JMessageClient（进程内即时通讯）
package cn.jpush.im.android.api;

import android.content.Context;

public class JMessageClient {
    static Context appContext;
    static boolean roaming;

    public static void init(Context context, boolean msgRoaming) {
        appContext = context.getApplicationContext();
        roaming = msgRoaming;
    }
}
