// 替身：极光 IM 注册时的可选资料
package cn.jpush.im.android.api.options;

public class RegisterOptionalUserInfo {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The avatar is dropped here, unlike JMessage, which keeps it.
     */
    public void setAvatar(String avatar) {
    }
}
