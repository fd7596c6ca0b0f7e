// 替身：友盟 UMConfigure（统计初始化在此无事可做）
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Does nothing here, unlike the Umeng SDK.
     */
    public static void init(Context context, String key, String chan, int type, String secret) {
    }

    public static void setLogEnabled(boolean on) {
    }
}
