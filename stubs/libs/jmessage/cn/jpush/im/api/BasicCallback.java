// 替身：极光 IM 通用回调（状态码 0 为成功）
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
