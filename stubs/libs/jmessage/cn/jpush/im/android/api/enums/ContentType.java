// 替身：极光 IM 消息内容类型
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, custom, prompt
}
