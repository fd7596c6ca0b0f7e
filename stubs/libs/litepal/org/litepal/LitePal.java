// 替身：LitePal ORM 入口（基于 Android SQLite）
package org.litepal;

import android.content.Context;

public class LitePal {
    static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
