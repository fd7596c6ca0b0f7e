// 替身：极光 IM 获取黑名单回调
package cn.jpush.im.android.api.callback;

import java.util.List;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetBlacklistCallback {
    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfos);
}
