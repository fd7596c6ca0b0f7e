/*
 * Covers messaging for a logged-in user. It checks the customer-service chat, a company chat
 * listed after a push, and chat settings for blocking, reporting and deleting. It also checks the
 * system, progress and money notice counts and where an opened notification leads for each
 * informType. The last test covers a guest and a notification without a target. Incoming traffic
 * is fed through Device's im and push calls and through IMWorld and PushWorld. Results are checked
 * on screen, in the IM store and in backend data.
 */
package com.example.jczp;

import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.CardRecorderActivity;
import com.example.jczp.activity.ChatActivity;
import com.example.jczp.activity.InterviewProgressActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.SystemMessageActivity;
import com.example.jczp.helper.SPUtils;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.api.PushWorld;
import cn.jpush.im.android.api.IMWorld;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /**
     * isShown is false if the view or any ancestor is not visible, so this also catches a hidden
     * parent layout.
     */
    private boolean shown(int id) {
        return device.top().findViewById(id).isShown();
    }

    /**
     * Scans the informs array linearly and returns null when no row has that messageId.
     */
    private JsonObject inform(String messageId) {
        for (JsonElement row : backend.data.getAsJsonArray("informs")) {
            if (row.getAsJsonObject().get("messageId").getAsString().equals(messageId)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void serviceChatSendsAndReceives() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_message");
        device.tap("messageSingle_text_service");
        assertEquals("在线客服", text("top_text_title"));

        device.type("chat_edit_input", "你好，我想找工作");
        device.tap("chat_text_send");
        assertEquals("你好，我想找工作", text("itemChat_send_word"));
        // The input is cleared after a send.
        assertEquals("", text("chat_edit_input"));
        String me = JMessageClient.getMyInfo().getUserName();
        // The store lists the message under ("kefu001", me), and get(0) is the first, so this
        // relies on the conversation starting empty.
        assertEquals("你好，我想找工作", ((TextContent) IMWorld.messages("kefu001", me).get(0).getContent()).getText());

        device.im("kefu001", "您好，请问想找什么工作");
        assertEquals("您好，请问想找什么工作", text("itemChat_receive_word"));
        device.back();
        assertEquals("您好，请问想找什么工作", text("messageSingle_text_content"));
    }

    @Test
    public void companyChatListsAfterAPushAndChatSettingsBlockReportAndDelete() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_message");
        // The incoming IM message plus the type-8 push put the hr001 conversation on the list with
        // one unread.
        device.im("hr001", "明天来面试吗");
        device.push("8", "人事王经理给你发来一条消息");
        assertEquals("人事王经理", text("conversation_name_im"));
        assertEquals("1", text("show_chat_count"));

        // 长按删除会话：列表与其数据一起去掉这一行
        ListView list = (ListView) device.find("message_list_show");
        // list was fetched before the delete, so its adapter count shows the row removed from the
        // same view.
        device.hold("message_list_show", 0);
        assertEquals("是否删除该会话?", text("layout_dynamicDialog_content"));
        device.tap("layout_dynamicDialog_sure");
        assertEquals(0, list.getAdapter().getCount());
        assertNull(JMessageClient.getSingleConversation("hr001", ""));

        device.tap("messageSingle_text_service");
        device.tap("top_text_right_one");
        // While the switch is on, delivery from kefu001 returns null. Switching it off lets
        // delivery return a message again.
        device.tap("chatSetting_switch");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertNull(IMWorld.deliver("kefu001", new TextContent("还在吗")));
        device.tap("chatSetting_switch");
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(IMWorld.deliver("kefu001", new TextContent("还在吗")));

        device.tap("chatSetting_linear_report");
        device.item("dialog_report_list_show", 1);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // Row 1 of the report dialog stores a chatReports entry naming kefu001 as the reported
        // user.
        JsonObject report = backend.data.getAsJsonArray("chatReports").get(0).getAsJsonObject();
        assertEquals("kefu001", report.get("reportUser").getAsString());
        assertEquals("92", report.get("chatContent").getAsString());

        device.tap("chatSetting_text_delete");
        assertTrue(device.top() instanceof MainActivity);
        assertNull(JMessageClient.getSingleConversation("kefu001", ""));
    }

    @Test
    public void notInterestedHidesActions() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_message");
        device.item("main_message_tab", 1);
        // The system count of 2 plus progress 1 and money 1 is the starting state. Reading the
        // system notice leaves the main count at 2.
        assertEquals("2", text("notice_count_system"));
        assertEquals("有一个适合你的职位：操作工，月薪5000-8000", text("notice_content_system"));
        assertEquals("1", text("notice_count_progress"));
        assertEquals("1", text("notice_count_money"));

        device.tap("notice_system_linear");
        assertEquals(5, ((ListView) device.find("system_list_show")).getAdapter().getCount());
        assertEquals("职位推荐", text("item_system_name"));
        // "Not interested" on the first row hides that row's action area and sets inform 5's
        // readState to "2" in the backend.
        device.tap("item_system_noInterest");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.item_system_linearHint));
        assertEquals("2", inform("5").get("readState").getAsString());

        device.back();
        assertFalse(shown(R.id.notice_count_system));
        // 读过的系统通知不再计入“消息”上的数：剩进度与钱包各 1 条
        assertEquals("2", text("main_message_count"));
    }

    @Test
    public void noticeRowsOpenTheirKind() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_message");
        device.item("main_message_tab", 1);
        device.tap("notice_system_linear");

        // 行的顺序：职位推荐、官方通知、录用通知、官方通知、新消息
        device.item("system_list_show", 1);
        // Opening row 1 lists only that kind of notice, giving 2 rows.
        ListView kindTwo = (ListView) device.find("system_list_show");
        assertEquals(2, kindTwo.getAdapter().getCount());
        assertEquals("官方通知", text("item_system_name"));
        device.back();

        // Row 2 is the hire notice. Answering no and confirming marks talentPost 101 resigned and
        // ends with a SHOW_ALARMS intent sent outside the app.
        device.item("system_list_show", 2);
        device.tap("dialog_punchCard_no");
        device.tap("dialog_noSure_sure");
        JsonObject hire = backend.data.getAsJsonArray("talentPosts").get(0).getAsJsonObject();
        assertEquals("101", hire.get("talentPostId").getAsString());
        assertTrue(hire.get("resigned").getAsBoolean());
        assertEquals("android.intent.action.SHOW_ALARMS", device.outside.get(device.outside.size() - 1).getAction());

        // Opening the same row again and choosing the card option instead lands on MainActivity's
        // card tab.
        device.item("system_list_show", 2);
        device.tap("dialog_punchCard_card");
        assertTrue(device.top() instanceof MainActivity);
        assertTrue(device.find("main_tab_card").isSelected());
    }

    @Test
    public void openedNotificationOpensItsScreen() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_message");
        device.item("main_message_tab", 1);
        // A type-2 push raises the system count from 2 to 3 and becomes the shown content. Opening
        // it shows SystemMessageActivity for type 2 with 3 rows.
        device.push("2", "平台上线了新功能");
        assertEquals("3", text("notice_count_system"));
        assertEquals("平台上线了新功能", text("notice_content_system"));
        device.open();
        assertTrue(device.top() instanceof SystemMessageActivity);
        assertEquals("2", device.top().getIntent().getStringExtra("informType"));
        assertEquals(3, ((ListView) device.find("system_list_show")).getAdapter().getCount());
        device.back();

        device.push("8", "人事王经理给你发来一条消息");
        device.open();
        assertTrue(device.top() instanceof ChatActivity);
        assertEquals("hr001", ((ChatActivity) device.top()).userName);
        device.back();

        // A type-1 push sets postDialog on arrival, and opening it clears the flag on the way to
        // InterviewProgressActivity.
        device.push("1", "面试时间改到周五");
        assertTrue(SPUtils.getBoolean("postDialog"));
        device.open();
        assertTrue(device.top() instanceof InterviewProgressActivity);
        assertFalse(SPUtils.getBoolean("postDialog"));
        device.back();

        device.push("3", "请办理工卡");
        device.open();
        assertTrue(device.find("main_tab_card").isSelected());

        device.push("7", "恭喜你已被录用");
        device.open();
        assertTrue(device.top() instanceof CardRecorderActivity);
        // The calendar item index counts 12 per year from 1900 plus 4, which gives (2024 - 1900) *
        // 12 + 4 = 1492.
        device.item("recorder_calendar_view", (2024 - 1900) * 12 + 4);
        assertEquals("08:25", text("recorder_text_time_one"));
    }

    @Test
    public void progressAndMoneyCountsGoOnceTheirListsOpen() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_message");
        device.item("main_message_tab", 1);
        // A type-7 push raises progress from 1 to 2. Once its list is opened the badge hides, and
        // the main count becomes 3: system 2 plus money 1.
        device.push("7", "恭喜入职");
        assertEquals("2", text("notice_count_progress"));
        device.tap("notice_progress_linear");
        device.back();
        assertFalse(shown(R.id.notice_count_progress));
        assertEquals("3", text("main_message_count"));
        assertEquals("1", text("notice_count_money"));
        device.tap("notice_money_linear");
        device.back();
        assertFalse(shown(R.id.notice_count_money));
    }

    @Test
    public void guestsAndBareNotificationsOpenNothing() {
        // Without a login the chat cannot be created, so a toast shows and MainActivity stays on
        // top.
        device.tap("main_tab_message");
        device.tap("messageSingle_text_service");
        assertEquals("创建聊天会话失败，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof MainActivity);

        device.item("main_message_tab", 1);
        assertFalse(shown(R.id.notice_count_system));
        device.tap("notice_system_linear");
        assertEquals("暂无消息", text("systemInform_text_hintShow"));
        device.back();

        // Counts earlier home-page reads, so the bare notification's arrival must add exactly one.
        // Its extras carry only informType "2", and opening it leaves MainActivity on top.
        int reads = Collections.frequency(backend.requests, "settings/getUserMessageHomePage");
        NotificationMessage bare = PushWorld.notification(RuntimeEnvironment.getApplication(), "通知", "维护", "{\"informType\":\"2\"}");
        device.settle();
        assertEquals(reads + 1, Collections.frequency(backend.requests, "settings/getUserMessageHomePage"));
        PushWorld.open(RuntimeEnvironment.getApplication(), bare);
        device.settle();
        assertTrue(device.top() instanceof MainActivity);
    }
}
