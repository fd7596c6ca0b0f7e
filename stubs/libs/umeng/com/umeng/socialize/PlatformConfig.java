// 替身：友盟 PlatformConfig（分享平台的 key 在替身里用不到）
package com.umeng.socialize;

public class PlatformConfig {
    /**
     * The keys are discarded here.
     */
    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }
}
