// 替身：友盟 UMConfigure（保存 appkey、渠道与日志开关）
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey, channel, pushSecret;
    public static int deviceType;
    public static boolean logEnabled;

    public static void init(Context context, String key, String chan, int type, String secret) {
        appKey = key;
        channel = chan;
        deviceType = type;
        pushSecret = secret;
    }

    public static void setLogEnabled(boolean on) {
        logEnabled = on;
    }
}
