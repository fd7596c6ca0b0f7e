// 替身：极光 IM 发送选项
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
    public void setNeedReadReceipt(boolean need) {
    }
}
