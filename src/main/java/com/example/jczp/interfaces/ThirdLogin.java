package com.example.jczp.interfaces;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface ThirdLogin {
    /**
     * @param shareMedia 平台名称
     * @param i 行为序号，开发者用不上
     * @param map 第三方返回的 Map 数据
     */
    void onComplete(SHARE_MEDIA shareMedia, int i,Map<String, String> map);

    /**
     * @param shareMedia 平台名称
     * @param i 行为序号，开发者用不上
     * @param throwable 异常信息
     */
    void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable);

    /**
     * @param shareMedia 平台名称
     * @param i 行为序号，开发者用不上
     */
    void onCancel(SHARE_MEDIA shareMedia, int i);

    /**
     * Unlike the other callbacks, onStart receives only the platform, with no action index.
     */
    void onStart(SHARE_MEDIA shareMedia);

}
