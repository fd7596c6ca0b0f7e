// 替身：极光 IM 会话刷新事件（登录后漫游消息同步完成）
package cn.jpush.im.android.api.event;

public class ConversationRefreshEvent {
}
