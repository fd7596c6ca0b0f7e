// 替身：友盟 UMShareAPI。第三方登录无法接入，用系统属性给出的测试账号：
// umeng.uid、umeng.name、umeng.iconurl、umeng.gender；未设置 umeng.uid 时视为用户取消
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The config is ignored here; the Umeng SDK applies it to later authorization.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String uid = System.getProperty("umeng.uid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (uid == null) {
                    listener.onCancel(platform, 2);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("openid", uid);
                map.put("name", System.getProperty("umeng.name", ""));
                map.put("iconurl", System.getProperty("umeng.iconurl", ""));
                map.put("gender", System.getProperty("umeng.gender", ""));
                listener.onComplete(platform, 2, map);
            }
        });
    }

    //授权在本进程内完成，没有待处理的页面结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
