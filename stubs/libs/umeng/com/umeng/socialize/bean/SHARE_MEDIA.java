// 替身：友盟 SHARE_MEDIA（分享/登录平台）
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four platforms here; the Umeng SDK lists many more.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
