// 替身：友盟 PlatformConfig（保存各分享平台的 key）
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        KEYS.put("WEIXIN", new String[]{id, secret});
    }

    public static void setQQZone(String id, String key) {
        KEYS.put("QQ", new String[]{id, key});
    }
}
