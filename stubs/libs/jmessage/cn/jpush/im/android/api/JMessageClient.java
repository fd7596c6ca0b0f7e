// 替身：极光 IM JMessageClient。进程内的即时通讯：用户、单聊会话、消息、黑名单，
// 回调与事件都在主线程上异步送出（事件送给 registerEventReceiver 的对象的 onEvent/onEventMainThread）
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    static Context appContext;
    static boolean roaming;
    /**
     * Users, passwords, conversations and blacklists live only in these static maps of the running
     * process and are lost when it exits, unlike the real SDK, which keeps them on the JMessage
     * server.
     */
    static final Map<String, UserInfo> users = new HashMap<>();
    static final Map<String, String> passwords = new HashMap<>();
    static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    static UserInfo me;
    private static Conversation current;

    public static void init(Context context, boolean msgRoaming) {
        appContext = context.getApplicationContext();
        roaming = msgRoaming;
    }

    /**
     * Any user name and password are accepted here without the format checks that the real SDK
     * applies before it registers a user.
     */
    public static void register(String userName, String password, RegisterOptionalUserInfo info, BasicCallback callback) {
        if (users.containsKey(userName)) {
            answer(callback, 898001, "user exist");
            return;
        }
        UserInfo user = new UserInfo(userName, null);
        user.setNickname(info.getNickname());
        users.put(userName, user);
        passwords.put(userName, password);
        answer(callback, 0, "Success");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        if (!users.containsKey(userName)) {
            answer(callback, 801003, "user not exist");
        } else if (!passwords.get(userName).equals(password)) {
            answer(callback, 801004, "invalid password");
        } else {
            me = users.get(userName);
            answer(callback, 0, "Success");
            if (roaming) {
                //漫游：登录后同步已有会话
                for (Conversation c : store(userName).values()) {
                    post(new ConversationRefreshEvent());
                }
            }
        }
    }

    public static void logout() {
        me = null;
        current = null;
    }

    public static UserInfo getMyInfo() {
        return me;
    }

    public static void getUserInfo(final String userName, String appKey, final GetUserInfoCallback callback) {
        main(new Runnable() {
            @Override
            public void run() {
                UserInfo user = users.get(userName);
                callback.gotResult(user == null ? 898002 : 0, user == null ? "user not exist" : "Success", user);
            }
        });
    }

    /**
     * Only the nickname field is applied; any other field is ignored yet still answered with
     * success, while the real SDK updates the chosen field.
     */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (field == UserInfo.Field.nickname) {
            me.setNickname(info.getNickname());
        }
        answer(callback, 0, "Success");
    }

    /** 上传头像：存一份到应用目录 */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        String name = avatar.getName();
        File saved = new File(appContext.getFilesDir(), "im_avatar_" + me.getUserName() + "_" + System.currentTimeMillis()
                + name.substring(Math.max(0, name.lastIndexOf('.'))));
        try (InputStream is = new FileInputStream(avatar); OutputStream os = new FileOutputStream(saved)) {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            answer(callback, 871310, "file not exist");
            return;
        }
        me.setAvatarPath(saved.getPath());
        answer(callback, 0, "Success");
    }

    public static void getBlacklist(final GetBlacklistCallback callback) {
        final List<UserInfo> list = new ArrayList<>();
        for (String name : blacklist(me.getUserName())) {
            list.add(users.get(name));
        }
        main(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success", list);
            }
        });
    }

    public static void addUsersToBlacklist(List<String> names, String appKey, BasicCallback callback) {
        if (!users.keySet().containsAll(names)) {
            answer(callback, 898002, "user not exist");
            return;
        }
        blacklist(me.getUserName()).addAll(names);
        answer(callback, 0, "Success");
    }

    public static void delUsersFromBlacklist(List<String> names, String appKey, BasicCallback callback) {
        blacklist(me.getUserName()).removeAll(names);
        answer(callback, 0, "Success");
    }

    public static boolean deleteSingleConversation(String userName, String appKey) {
        return me != null && store(me.getUserName()).remove(userName) != null;
    }

    public static void enterSingleConversation(String userName, String appKey) {
        current = getSingleConversation(userName, appKey);
    }

    public static void exitConversation() {
        current = null;
    }

    /** 最新的会话在前；未登录时为 null */
    public static List<Conversation> getConversationList() {
        if (me == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(store(me.getUserName()).values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return me == null ? null : store(me.getUserName()).get(userName);
    }

    /** Conversation.createSingleConversation 用：取得或建立当前用户与对方的会话 */
    public static Conversation openConversation(String userName, String appKey) {
        return me == null ? null : conversation(me.getUserName(), userName, appKey);
    }

    /**
     * The options argument is ignored in this stub, and delivery is decided locally from the user
     * map and the target's blacklist rather than by the server.
     */
    public static void sendMessage(final Message message, MessageSendingOptions options) {
        message.setStatus(MessageStatus.send_going);
        main(new Runnable() {
            @Override
            public void run() {
                String target = message.getTargetID();
                int code = 0;
                String msg = "Success";
                if (!users.containsKey(target)) {
                    code = 898002;
                    msg = "user not exist";
                } else if (blacklist(target).contains(message.getFromID())) {
                    code = 803008;
                    msg = "you are in target's blacklist";
                } else {
                    arrive(message.getFromUser(), target, message.getContent());
                }
                message.setStatus(code == 0 ? MessageStatus.send_success : MessageStatus.send_fail);
                if (message.getOnSendCompleteCallback() != null) {
                    message.getOnSendCompleteCallback().gotResult(code, msg);
                }
            }
        });
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** 消息到达 to 与发送者的会话；to 正登录时发 MessageEvent */
    static Message arrive(UserInfo from, String to, MessageContent content) {
        Conversation c = conversation(to, from.getUserName(), from.getAppKey());
        Message m = new Message(MessageDirect.receive, MessageStatus.receive_success, content, from, to);
        boolean online = me != null && me.getUserName().equals(to);
        c.add(m, !(online && c == current));
        if (online) {
            post(new MessageEvent(m));
        }
        return m;
    }

    static Set<String> blacklist(String owner) {
        Set<String> set = blacklists.get(owner);
        if (set == null) {
            blacklists.put(owner, set = new LinkedHashSet<>());
        }
        return set;
    }

    static Map<String, Conversation> store(String owner) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            conversations.put(owner, map = new LinkedHashMap<>());
        }
        return map;
    }

    private static Conversation conversation(String owner, String peer, String appKey) {
        Map<String, Conversation> map = store(owner);
        Conversation c = map.get(peer);
        if (c == null) {
            UserInfo user = users.get(peer);
            map.put(peer, c = new Conversation(user != null ? user : new UserInfo(peer, appKey), appKey));
        }
        return c;
    }

    private static void post(final Object event) {
        for (final Object receiver : new ArrayList<>(receivers)) {
            for (final Method method : receiver.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (receivers.contains(receiver)) {
                                try {
                                    method.invoke(receiver, event);
                                } catch (ReflectiveOperationException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    private static void answer(final BasicCallback callback, final int code, final String msg) {
        main(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, msg);
            }
        });
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
