// 替身：友盟 UMShareConfig（授权配置）
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuth;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuth = need;
        return this;
    }
}
