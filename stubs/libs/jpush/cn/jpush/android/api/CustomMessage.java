// 替身：极光推送自定义消息
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{id=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
