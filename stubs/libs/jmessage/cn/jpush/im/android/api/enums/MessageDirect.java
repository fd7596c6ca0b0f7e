// 替身：极光 IM 消息方向
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
