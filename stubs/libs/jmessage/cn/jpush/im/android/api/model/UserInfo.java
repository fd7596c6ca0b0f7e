// 替身：极光 IM 用户资料
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    /**
     * This stub has only nickname; JMessage's UserInfo.Field also has values such as gender and
     * signature.
     */
    public enum Field {
        nickname
    }

    private final String userName, appKey;
    private String nickname, avatarPath;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }

    public void setAvatarPath(String path) {
        avatarPath = path;
    }
}
