/*
 * These Robolectric tests drive the circle screens with Device taps, typing and list-item clicks.
 * Each test then checks what the screen shows and what the shared Backend stored in its JSON data.
 * setUp resets that backend and opens MainActivity before every test, and the fixed counts
 * asserted below, such as 46 posts, hold only from that state. The helpers read list adapter rows,
 * TextView text, the latest toast, the newest stored post, and a whole stored table flattened into
 * one string. Most tests log in first; personalPage checks the logged-out path before it logs in.
 */
package com.example.jczp;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.CircleCommentDetailActivity;
import com.example.jczp.activity.CircleDetailActivity;
import com.example.jczp.activity.CircleDetailNewActivity;
import com.example.jczp.activity.CircleMessageActivity;
import com.example.jczp.activity.CirclePersonActivity;
import com.example.jczp.activity.CirclePostActivity;
import com.example.jczp.activity.GambitDetailActivity;
import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.model.CircleMessageModel;
import com.example.jczp.model.CircleTypeModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fixed width, height and density qualifiers make isShown and the number of rows a list creates
 * always run against one screen size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CirclePostTest {

    /**
     * Backend.shared() gives the same instance to every test. The reset in setUp is what stops one
     * test's posts, likes and comments from reaching the next.
     */
    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        // Opens the main screen with an empty extra and settles it before the first lookup.
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
    }

    /** The adapter items of a list on the screen, headers and footers left out. */
    @SuppressWarnings("unchecked")
    private <T> List<T> rows(String listId) {
        ListView list = (ListView) device.find(listId);
        List<T> rows = new ArrayList<>();
        // Positions run from getHeaderViewsCount up to getCount minus getFooterViewsCount, because
        // ListView.getCount includes header and footer views. For example, a 32-entry list with 1
        // header and 1 footer yields positions 1 to 30, which is 30 rows.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            // The cast to T is unchecked. A wrong T only fails with ClassCastException where the
            // element is later used as that type.
            rows.add((T) list.getItemAtPosition(i));
        }
        return rows;
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /**
     * n is passed on to device.find to choose among several views sharing one id, as with repeated
     * list item views.
     */
    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    private String toast() {
        // Only the newest toast is read. After a step that shows no toast, this would still return
        // the previous one.
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject lastPost() {
        JsonArray posts = backend.data.getAsJsonArray("posts");
        // The newest post is taken as the last element of the posts array, so new posts are
        // expected to be appended there. An empty array would throw on get(-1).
        return posts.get(posts.size() - 1).getAsJsonObject();
    }

    private String table(String key) {
        // Concatenates every row's JSON text so that a test can look for a field with contains
        // instead of walking objects. A missing key gives a null array, and the loop then throws.
        StringBuilder all = new StringBuilder();
        for (JsonElement row : backend.data.getAsJsonArray(key)) {
            all.append(row);
        }
        return all.toString();
    }

    @Test
    public void postFromATopic() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_circle");
        device.item("main_circle_tab", 2);
        device.item("circleGambit_list_show", 1);
        device.tap("gambitDetail_text_news");
        assertTrue(device.top() instanceof CirclePostActivity);
        assertEquals("找工作经验", text("circlePost_text_gambit"));
        device.type("circlePost_edit_content", "下沙有包吃住的厂吗");
        device.tap("itemCircle_image_show");
        device.tap("circlePost_text_location");
        // The location is read from the first matching row view in the place dialog before that
        // row is clicked. It must equal the postAddress the backend stored.
        String place = ((TextView) device.find("dialogGambit_list_show").findViewById(R.id.gambitDialog_text_title)).getText().toString();
        device.item("dialogGambit_list_show", 0);
        device.tap("top_linear_right_three");
        assertEquals("发布成功", toast());

        JsonObject post = lastPost();
        // The expected postType differs from the one in postFromTheBar, so it depends on where the
        // post was started. topicId 1 matches the topic opened above.
        assertEquals("184", post.get("postType").getAsString());
        assertEquals(1, post.get("topicId").getAsInt());
        assertEquals(place, post.get("postAddress").getAsString());
        // The stored picture path must point at the backend's files/upload path rather than at a
        // local file path.
        assertTrue(post.getAsJsonArray("picturePath").get(0).getAsString().startsWith(backend.url() + "files/upload"));
        assertTrue(device.top() instanceof GambitDetailActivity);
        // Going back and reopening the topic reloads its list. The new post must then be row 0,
        // which means the newest posts come first.
        device.back();
        device.item("circleGambit_list_show", 1);
        assertEquals("下沙有包吃住的厂吗", this.<CircleTypeModel.DataBean.ListBean>rows("gambitDetail_list_show").get(0).getPostContent());
        device.back();
        device.item("main_circle_tab", 1);
        assertEquals("下沙有包吃住的厂吗", this.<CircleTypeModel.DataBean.ListBean>rows("circlePage_list_show").get(0).getPostContent());
        device.tap("main_circle_person");
        assertEquals("下沙有包吃住的厂吗", this.<CircleTypeModel.DataBean.ListBean>rows("circlePerson_list_show").get(0).getPostContent());
    }

    @Test
    public void postFromTheBar() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_circle");
        device.tap("main_circle_post");
        device.tap("circlePost_text_gambit");
        // The dialog title at index 1 belongs to the row at index 1 clicked next. Its leading '#'
        // is stripped because the post screen shows the bare topic name.
        String topic = text("gambitDialog_text_title", 1).replace("#", "");
        device.item("dialogGambit_list_show", 1);
        assertEquals(topic, text("circlePost_text_gambit"));
        device.type("circlePost_edit_content", "今天面试通过了");
        device.tap("top_linear_right_three");

        assertTrue(device.top() instanceof MainActivity);
        // Row 1 is read because row 0 of this list is not the newest post; CircleTest's city loop
        // also starts at 1.
        CircleTypeModel.DataBean.ListBean first = this.<CircleTypeModel.DataBean.ListBean>rows("circleNew_list_show").get(1);
        assertEquals("今天面试通过了", first.getPostContent());
        assertEquals(topic, first.getTopic());
        // The expected age is the current year minus 1995, so the check keeps passing as years go
        // by.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1995 + "岁", text("itemCircleNew_text_age", 0));
        assertEquals("682", lastPost().get("postType").getAsString());
    }

    @Test
    public void postChecks() throws Exception {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_circle");
        device.tap("main_circle_post");
        device.tap("top_linear_right_three");
        assertEquals("请输入内容", toast());

        // Turns 51 NUL chars into 51 copies of one character, a length the screen must reject.
        device.type("circlePost_edit_content", new String(new char[51]).replace('\0', '字'));
        device.tap("top_linear_right_three");
        assertEquals("标题字数过长", toast());

        List<String> files = new ArrayList<>();
        // Three temporary three-byte PNG files are joined with commas into the picture.file system
        // property before the picker is opened.
        for (int i = 0; i < 3; i++) {
            File file = File.createTempFile("pick", ".png");
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            files.add(file.getPath());
        }
        System.setProperty("picture.file", String.join(",", files));
        device.tap("itemCircle_image_show");
        // With three pictures added, the slot at index 3 is the next one, and tapping it must be
        // refused.
        device.tap("itemCircle_image_show", 3);
        assertEquals("最多只能选择3张图片", toast());
        // 46 is the post count after reset, so none of the refused attempts wrote a post.
        assertEquals(46, backend.data.getAsJsonArray("posts").size());
    }

    @Test
    public void commentReplyDelete() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_circle");
        device.tap("itemCircleNew_linear_content");
        assertTrue(device.top() instanceof CircleDetailActivity);
        assertEquals("1", text("circleDetail_text_comment"));

        device.type("circleDetail_edit_input", "开放日需要预约吗");
        device.tap("circleDetail_text_send");
        assertEquals("2", text("circleDetail_text_comment"));
        assertEquals("开放日需要预约吗", text("itemComment_text_content", 1));

        // Tapping a reply row makes the next send a reply, shown as the two names joined by 回复
        // followed by the text.
        device.tap("circleReply_linear_item");
        device.type("circleDetail_edit_input", "我也去");
        device.tap("circleDetail_text_send");
        assertEquals("林晓 回复 张敏：我也去", text("circleReply_text_name1", 2));

        // Tapping the comment just added opens a confirmation. Its message is found in the text
        // that device.describe() returns.
        device.tap("itemComment_text_content", 1);
        assertTrue(device.describe().contains("确定删除这条评论吗？"));
        device.tap("layout_dynamicDialog_sure");
        assertEquals("删除成功", toast());
        assertEquals("1", text("circleDetail_text_comment"));
    }

    @Test
    public void collectReportShare() {
        System.setProperty("phone.apps", "com.tencent.mm");
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_circle");
        device.tap("itemCircleNew_linear_content");
        device.tap("circleDetail_text_collectInput");
        assertEquals("收藏成功", toast());

        device.tap("top_image_right_one");
        device.item("dialog_report_list_show", 0);
        assertEquals("举报成功", toast());
        // The first report reason is stored with reportContent 91. table() flattens postReports so
        // that contains can find it.
        assertTrue(table("postReports").contains("\"reportContent\":91"));

        device.tap("top_image_right_two");
        device.tap("dialog_share_weixin");
        assertTrue(table("shares").contains("微信"));

        // On this screen, an empty send still shows the empty-content toast.
        device.tap("circleDetail_text_send");
        assertEquals("请输入内容", toast());

        device.back();
        device.tap("main_circle_person");
        device.tap("circlePerson_radio_collect");
        // The collected post must come first in the collect list and have id 46, the post opened
        // from the top of the circle list.
        assertEquals(46, this.<CircleTypeModel.DataBean.ListBean>rows("circlePerson_list_show").get(0).getPostId());
    }

    @Test
    public void newsAndReplies() {
        LoginSteps.logIn(device, "13900000101");
        device.tap("main_tab_circle");
        device.tap("main_circle_person");
        device.tap("circlePerson_radio_collect");
        device.tap("circlePerson_linear_all");
        assertTrue(device.top() instanceof CircleDetailNewActivity);
        // The news detail shows its body as a web page loaded from the backend URL with postId=36,
        // not as native views.
        assertEquals(backend.url() + "circle/skipInformationMainBody?postId=36",
                shadowOf((WebView) device.find("circleDetailNew_web_view")).getLastLoadedUrl());
        assertEquals("评论(2)", text("circleDetailNew_text_commentCount"));

        device.tap("itemCommentNew_text_replyCount");
        assertTrue(device.top() instanceof CircleCommentDetailActivity);
        // A reply sent from the comment detail must raise the total from 3 to 4.
        assertEquals("全部评论(3)", text("commentDetail_text_commentCount"));
        device.tap("itemCommentDetail_text_reply");
        device.type("commentDetail_edit_input", "谢谢");
        device.tap("commentDetail_text_send");
        assertEquals("全部评论(4)", text("commentDetail_text_commentCount"));
    }

    @Test
    public void messages() {
        LoginSteps.logIn(device, "13900000101");
        device.tap("main_tab_message");
        device.item("main_message_tab", 1);
        device.tap("notice_dynamic_linear");
        assertTrue(device.top() instanceof CircleMessageActivity);
        List<CircleMessageModel.DataBean.ListBean> rows = rows("circleMessage_list_show");
        assertEquals(30, rows.size());
        assertEquals("赞了你", text("itemMessage_text_type", 0));
        assertEquals("评论了你", text("itemMessage_text_type", 3));
        assertEquals("回复了你", text("itemMessage_text_type", 5));
        // compareTo on each neighbouring pair must be >= 0, so the rows are newest first and equal
        // times are allowed.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getTime().compareTo(rows.get(i).getTime()) >= 0);
        }

        // Scrolling to the end loads the next page. 32 rows means the second page added 2.
        device.scroll("circleMessage_list_show");
        assertEquals(32, rows("circleMessage_list_show").size());
        device.item("circleMessage_list_show", 32);
        assertTrue(device.top() instanceof CircleMessageActivity);
        device.item("circleMessage_list_show", 0);
        assertTrue(device.top() instanceof CircleDetailActivity);
    }

    @Test
    public void personalPage() {
        device.tap("main_tab_circle");
        device.tap("main_circle_person");
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", toast());

        LoginSteps.logIn(device, "13900000101");
        device.tap("main_tab_circle");
        device.tap("main_circle_person");
        assertTrue(device.top() instanceof CirclePersonActivity);
        // Each tab text is the count, a newline, then the label.
        assertEquals("15\n我的帖子", text("circlePerson_radio_message"));
        assertEquals("6\n我的回复", text("circlePerson_radio_reply"));
        assertEquals("4\n我的点赞", text("circlePerson_radio_zan"));
        assertEquals("2\n我的收藏", text("circlePerson_radio_collect"));
        assertTrue(device.find("circlePerson_image_girl").isShown());
        assertEquals(15, rows("circlePerson_list_show").size());
        int[] sizes = {6, 4, 2};
        String[] radios = {"circlePerson_radio_reply", "circlePerson_radio_zan", "circlePerson_radio_collect"};
        // sizes and radios are read in parallel. Tab i shows sizes[i] rows and its first row
        // reports myType i + 2, so the reply, like and collect tabs give 2, 3 and 4.
        for (int i = 0; i < 3; i++) {
            device.tap(radios[i]);
            List<CircleTypeModel.DataBean.ListBean> rows = rows("circlePerson_list_show");
            assertEquals(sizes[i], rows.size());
            assertEquals(i + 2, rows.get(0).getMyType());
        }
        device.tap("circlePerson_radio_reply");
        assertEquals("我也想知道几点开始", text("item_circle_content"));
        assertEquals("24岁", text("item_circle_age"));
        assertTrue(this.<CircleTypeModel.DataBean.ListBean>rows("circlePerson_list_show").get(0).getHeadImagePath().endsWith("head101.png"));

        device.tap("circlePerson_radio_message");
        // Deleting the first own post must lower both the tab count and the row count from 15 to
        // 14.
        device.tap("item_circle_text_delete");
        device.tap("layout_dynamicDialog_sure");
        assertEquals("删除成功", toast());
        assertEquals("14\n我的帖子", text("circlePerson_radio_message"));
        assertEquals(14, rows("circlePerson_list_show").size());
    }
}
