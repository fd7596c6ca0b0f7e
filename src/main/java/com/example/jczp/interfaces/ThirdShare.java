/*
 * Share-flow callbacks keyed by the Umeng SHARE_MEDIA platform: start, result, error with its
 * Throwable, or cancel.
 */
package com.example.jczp.interfaces;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ThirdShare {

    void onResult(SHARE_MEDIA shareMedia);

    void onError(SHARE_MEDIA shareMedia, Throwable throwable);

    void onCancel(SHARE_MEDIA shareMedia);

    void onStart(SHARE_MEDIA shareMedia);
}
