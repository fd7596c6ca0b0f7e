// 替身：IM 服务端对外的一面。外界（手机替身、测试）用它建立其他用户、
// 以其他用户的身份给已登录用户发消息，以及查看某用户收到的消息
package cn.jpush.im.android.api;

import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

public class IMWorld {

    /** 注册（或取得）一个用户 */
    public static UserInfo user(String userName, String nickname, String password) {
        UserInfo user = JMessageClient.users.get(userName);
        if (user == null) {
            JMessageClient.users.put(userName, user = new UserInfo(userName, null));
            JMessageClient.passwords.put(userName, password);
        }
        user.setNickname(nickname);
        return user;
    }

    /** 用户 from 发消息给已登录用户；未登录或 from 在其黑名单中时返回 null */
    public static Message deliver(String from, MessageContent content) {
        UserInfo me = JMessageClient.me;
        if (me == null || JMessageClient.blacklist(me.getUserName()).contains(from)) {
            return null;
        }
        UserInfo sender = JMessageClient.users.get(from);
        return JMessageClient.arrive(sender != null ? sender : user(from, from, ""), me.getUserName(), content);
    }

    /** owner 与 peer 的会话里的消息，最新的在前 */
    public static List<Message> messages(String owner, String peer) {
        Conversation c = JMessageClient.store(owner).get(peer);
        return c == null ? null : c.getMessagesFromNewest(0, Integer.MAX_VALUE);
    }

    /** 回到最初：会话、消息、黑名单都清空，没有人登录，已注册的用户留着 */
    public static void reset() {
        JMessageClient.conversations.clear();
        JMessageClient.blacklists.clear();
        JMessageClient.logout();
    }
}
