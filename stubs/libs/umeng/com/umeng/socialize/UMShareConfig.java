// 替身：友盟 UMShareConfig（授权配置）
package com.umeng.socialize;

public class UMShareConfig {
    /**
     * Ignored here.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
