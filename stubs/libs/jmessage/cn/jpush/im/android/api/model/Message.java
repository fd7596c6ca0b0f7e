// 替身：极光 IM 消息
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final MessageDirect direct;
    private MessageStatus status;
    private final MessageContent content;
    private final UserInfo fromUser;
    private final String targetID;
    private final long createTime = System.currentTimeMillis();
    private transient BasicCallback sendCallback;

    public Message(MessageDirect direct, MessageStatus status, MessageContent content, UserInfo fromUser, String targetID) {
        this.direct = direct;
        this.status = status;
        this.content = content;
        this.fromUser = fromUser;
        this.targetID = targetID;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromID() {
        return fromUser.getUserName();
    }

    public String getTargetID() {
        return targetID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCallback;
    }
}
