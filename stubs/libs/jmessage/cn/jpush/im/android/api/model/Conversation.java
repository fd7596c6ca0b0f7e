// 替身：极光 IM 单聊会话（消息按时间先后保存）
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

/**
 * Messages and the unread count live only in this object's memory, unlike JMessage, which keeps
 * conversations in a local database.
 */
public class Conversation {
    private final UserInfo targetInfo;
    private final String targetAppKey;
    private final long createTime = System.currentTimeMillis();
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;

    public Conversation(UserInfo targetInfo, String targetAppKey) {
        this.targetInfo = targetInfo;
        this.targetAppKey = targetAppKey;
    }

    /** 未登录时返回 null */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.openConversation(userName, appKey);
    }

    public Message createSendMessage(MessageContent content) {
        Message m = new Message(MessageDirect.send, MessageStatus.created, content, JMessageClient.getMyInfo(), getTargetId());
        messages.add(m);
        return m;
    }

    public void add(Message m, boolean unread) {
        messages.add(m);
        if (unread) {
            unReadMsgCnt++;
        }
    }

    public List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1 - offset; i >= 0 && list.size() < limit; i--) {
            list.add(messages.get(i));
        }
        return list;
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public ContentType getLatestType() {
        Message m = getLatestMessage();
        return m == null ? ContentType.text : m.getContentType();
    }

    public String getLatestText() {
        Message m = getLatestMessage();
        return m != null && m.getContent() instanceof TextContent ? ((TextContent) m.getContent()).getText() : "";
    }

    public long getLastMsgDate() {
        Message m = getLatestMessage();
        return m == null ? createTime : m.getCreateTime();
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    public String getTargetId() {
        return targetInfo.getUserName();
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public String getTitle() {
        String nickname = targetInfo.getNickname();
        return nickname == null || nickname.isEmpty() ? getTargetId() : nickname;
    }

    public File getAvatarFile() {
        return targetInfo.getAvatarFile();
    }
}
