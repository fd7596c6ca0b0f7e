/*
 * These Robolectric tests cover the circle screens: the city list, liking, the other circle tabs,
 * paging, topics and the picture viewer. Each test starts from a reset shared Backend and a
 * freshly opened MainActivity. Screen state is read through Device lookups and the rows helper,
 * and the like test also reads the stored postLikes. Expected counts such as 31, 38 and 33 come
 * from the data present after reset.
 */
package com.example.jczp;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.BigPictureActivity;
import com.example.jczp.activity.GambitDetailActivity;
import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.model.CircleTypeModel;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CircleTest {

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

    /** The post rows (adapter items) of a list on the screen. */
    private List<CircleTypeModel.DataBean.ListBean> rows(String listId) {
        ListView list = (ListView) device.find(listId);
        List<CircleTypeModel.DataBean.ListBean> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            // Every item is cast to the post row type, so a list holding another item type throws
            // ClassCastException here.
            rows.add((CircleTypeModel.DataBean.ListBean) list.getItemAtPosition(i));
        }
        return rows;
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void cityPageListsTheChosenCity() {
        device.tap("main_tab_circle");
        assertEquals("杭州", text("circleNew_city_text"));
        List<CircleTypeModel.DataBean.ListBean> rows = rows("circleNew_list_show");
        // Row 0 is left out of the city check, and the first post title is read from row 1.
        assertEquals(31, rows.size());
        assertTrue(device.find("itemCircleNew_text_people").isShown());
        assertEquals("新厂区开放日", rows.get(1).getPostTitle());
        for (CircleTypeModel.DataBean.ListBean row : rows.subList(1, 31)) {
            assertEquals("杭州", row.getCity());
        }

        device.tap("circleNew_change_text");
        // Picking the second city in the header grid returns to MainActivity and reloads the list:
        // 4 rows, of which rows 1 to 3 must all be from the new city.
        device.item("item_header_city_gridview", 1);
        assertTrue(device.top() instanceof MainActivity);
        assertEquals("青岛", text("circleNew_city_text"));
        rows = rows("circleNew_list_show");
        assertEquals(4, rows.size());
        for (CircleTypeModel.DataBean.ListBean row : rows.subList(1, 4)) {
            assertEquals("青岛", row.getCity());
        }
    }

    @Test
    public void likeTogglesAndTheNextReadShowsIt() {
        // logIn returns the user id as text. It is used below to find this user's entry among the
        // stored likes.
        String me = LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_circle");
        assertEquals("2", text("itemCircleNew_text_goodOne"));
        device.tap("itemCircleNew_text_goodOne");
        assertEquals("3", text("itemCircleNew_text_goodOne"));
        // The match is made on serialized JSON text, so it expects postId to come right before
        // userId in each stored like.
        assertTrue(likes().contains("{\"postId\":46,\"userId\":" + me + ","));

        // Restarting MainActivity on the circle tab forces a fresh read. The count 3 and likeState
        // 1 must therefore come from stored data, not from the view that was tapped.
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "circle");
        device.settle();
        assertEquals("3", text("itemCircleNew_text_goodOne"));
        assertEquals(1, rows("circleNew_list_show").get(1).getLikeState());
        device.tap("itemCircleNew_text_goodOne");
        assertEquals("2", text("itemCircleNew_text_goodOne"));
        // A second tap removes the like: the count returns to 2 and no stored like has this user's
        // id.
        assertTrue(!likes().contains("\"userId\":" + me + ","));
    }

    private String likes() {
        // Every stored like row as JSON text in one string, for contains checks.
        StringBuilder all = new StringBuilder();
        for (JsonElement like : backend.data.getAsJsonArray("postLikes")) {
            all.append(like);
        }
        return all.toString();
    }

    @Test
    public void wallAndRecommendPages() {
        device.tap("main_tab_circle");
        device.item("main_circle_tab", 1);
        List<CircleTypeModel.DataBean.ListBean> rows = rows("circlePage_list_show");
        assertEquals(4, rows.size());
        for (CircleTypeModel.DataBean.ListBean row : rows) {
            assertEquals("求职墙", row.getPostType());
        }

        // Tab index 3 must list rows by likes plus comments, highest first: 6 for row 0, then 5
        // for row 1.
        device.item("main_circle_tab", 3);
        rows = rows("circlePage_list_show");
        assertEquals("招聘：仓管", rows.get(0).getPostTitle());
        assertEquals(6, rows.get(0).getLikeCount() + rows.get(0).getCommentcount());
        assertEquals(5, rows.get(1).getLikeCount() + rows.get(1).getCommentcount());
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        device.tap("main_tab_circle");
        // The first scroll loads the rest, giving 38 rows. The second scroll finds nothing more,
        // shows a toast and leaves the count at 38.
        device.scroll("circleNew_list_show");
        assertEquals(38, rows("circleNew_list_show").size());
        device.scroll("circleNew_list_show");
        assertEquals("没有更多内容了", ShadowToast.getTextOfLatestToast());
        assertEquals(38, rows("circleNew_list_show").size());
    }

    @Test
    public void moreShowsTheTopicsPage() {
        device.tap("main_tab_circle");
        device.tap("itemCircleNew_text_more");
        // The more link switches the circle pager to page index 2, the topics page.
        assertEquals(2, ((ViewPager) device.find("main_circle_pager")).getCurrentItem());
    }

    @Test
    public void topicPageOpensATopic() {
        device.tap("main_tab_circle");
        device.item("main_circle_tab", 2);
        assertEquals("4人正在参与", text("headerHot_people"));
        assertEquals("找工作经验", text("itemGambit_text_title"));

        device.item("circleGambit_list_show", 1);
        assertTrue(device.top() instanceof GambitDetailActivity);
        assertEquals("#找工作经验", text("gambitDetail_text_gambit"));
        assertEquals("33条内容", text("gambitDetail_text_contentCount"));
        // Clicking position 0 of the topic list must keep this screen on top, while the list still
        // holds a first page of 30 of the 33 posts.
        device.item("gambitDetail_list_show", 0);
        assertTrue(device.top() instanceof GambitDetailActivity);
        List<CircleTypeModel.DataBean.ListBean> rows = rows("gambitDetail_list_show");
        assertEquals(30, rows.size());
        // The comparison is strictly greater, so the first two rows must have different post
        // times, with the newer one first.
        assertTrue(rows.get(0).getPostTime().compareTo(rows.get(1).getPostTime()) > 0);

        // The hot order sorts by likes plus comments, and its top row totals 5.
        device.tap("gambitDetail_radio_hot");
        rows = rows("gambitDetail_list_show");
        assertEquals(5, rows.get(0).getLikeCount() + rows.get(0).getCommentcount());
    }

    @Test
    public void topicPagesLoadToTheEnd() {
        device.tap("main_tab_circle");
        device.item("main_circle_tab", 2);
        device.item("circleGambit_list_show", 1);
        device.scroll("gambitDetail_list_show");
        assertEquals(33, rows("gambitDetail_list_show").size());
        // Once all 33 rows are loaded, no footer view remains, and a further scroll only shows the
        // end toast.
        assertEquals(0, ((ListView) device.find("gambitDetail_list_show")).getFooterViewsCount());
        device.scroll("gambitDetail_list_show");
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureOpensFullScreen() {
        device.tap("main_tab_circle");
        device.tap("item_picture_show_image");
        assertTrue(device.top() instanceof BigPictureActivity);
        assertEquals("1/3", text("bigPicture_text_page"));
        device.item("bigPicture_view_pager", 2);
        assertEquals("3/3", text("bigPicture_text_page"));

        ViewPager pager = (ViewPager) device.find("bigPicture_view_pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the page currently
            // shown. Clicking it must close the viewer and return to MainActivity.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        device.settle();
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void likeWithoutLoginAsksToLogIn() {
        device.tap("main_tab_circle");
        // Liking without a login must open LoginActivity with the expired-login toast instead of
        // changing the count.
        device.tap("itemCircleNew_text_goodOne");
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
