/*
 * These Robolectric tests cover the home screen's job lists and the pages its header opens. Each
 * test starts from a reset shared Backend, with coarse location granted before the main screen
 * opens. Many expected values are rebuilt from backend.data, such as jobs, applications and
 * income, rather than hard-coded. The rows helper returns raw adapter items that each test casts
 * to that list's model type. The tests cover sorting, filtering, paging, per-user figures,
 * delivering an application and error toasts.
 */
package com.example.jczp;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.AllJobActivity;
import com.example.jczp.activity.BenefitActivity;
import com.example.jczp.activity.FindJobActivity;
import com.example.jczp.activity.GroupWorkActivity;
import com.example.jczp.activity.GroupWorkDetailActivity;
import com.example.jczp.activity.HotCompanyActivity;
import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.host.MineRoutes;
import com.example.jczp.model.ChangeAddressModel;
import com.example.jczp.model.CollectorCompanyModel;
import com.example.jczp.model.PartTimeModel;
import com.example.jczp.model.PostsBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        // Granted before actionStart, so the screen that opens already holds the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
    }

    @Test
    public void homeListsTheLocatedCitysJobs() {
        assertEquals("杭州", ((TextView) device.find("header_city_text")).getText().toString());
        List<String> expected = new ArrayList<>();
        for (JsonElement e : backend.data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            // Expected rows are the stored jobs of that city with postFlag "0", each keyed as
            // addTime followed by postName.
            if ("杭州".equals(job.get("city").getAsString()) && "0".equals(job.get("postFlag").getAsString())) {
                expected.add(job.get("addTime").getAsString() + job.get("postName").getAsString());
            }
        }
        // Reverse string order puts the newest addTime first, and postName breaks ties in reverse.
        // The shown list must match this exactly, with no extra rows.
        expected.sort(java.util.Collections.reverseOrder());
        List<String> shown = new ArrayList<>();
        for (Object row : rows("worker_list_show")) {
            shown.add(((PostsBean) row).getAddTime() + ((PostsBean) row).getPostName());
        }
        assertEquals(expected, shown);
        ListView list = (ListView) device.find("worker_list_show");
        // Builds the view at adapter position 1 directly, with headers counted in positions if the
        // list has any. The award text is checked without depending on which rows are laid out.
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("1000.0元", ((TextView) first.findViewById(R.id.item_work_award_text)).getText().toString());

        device.item("fragmentWork_tab_layout", 1);
        List<Object> parts = rows("workPart_list_view");
        assertEquals(30, parts.size());
        // The 30 part-time rows must have non-decreasing distance, so the nearest comes first and
        // equal distances are allowed.
        for (int i = 1; i < parts.size(); i++) {
            assertTrue(((PartTimeModel.DataBean.PostsBean) parts.get(i - 1)).getDistance() <= ((PartTimeModel.DataBean.PostsBean) parts.get(i)).getDistance());
        }
    }

    @Test
    public void headerListsShowComputedRows() {
        device.tap("header_benefit_linear");
        assertTrue(device.top() instanceof BenefitActivity);
        device.item("benefit_list_show", 0);
        assertTrue(device.top() instanceof BenefitActivity);
        for (Object row : rows("benefit_list_show")) {
            // Every benefit row must have isInReward 1. Picking popup item 3 then narrows the list
            // to one job.
            assertEquals(1, ((PostsBean) row).getIsInReward());
        }
        device.tap("header_benefit_radio_type");
        device.item("popup_lv", 3);
        List<Object> drivers = rows("benefit_list_show");
        assertEquals(1, drivers.size());
        assertEquals("货车司机", ((PostsBean) drivers.get(0)).getPostName());
        device.back();

        device.tap("header_company_linear");
        assertTrue(device.top() instanceof HotCompanyActivity);
        device.item("hot_list_show", 0);
        assertTrue(device.top() instanceof HotCompanyActivity);
        int stored = 0;
        for (JsonElement job : backend.data.getAsJsonArray("jobs")) {
            // Counts stored jobs of company 1 that have no over field. The first company row must
            // show that same count.
            stored += job.getAsJsonObject().get("companyId").getAsInt() == 1 && !job.getAsJsonObject().has("over") ? 1 : 0;
        }
        assertEquals("杭州湖滨科技有限公司", ((TextView) device.find("item_company_name")).getText().toString());
        assertEquals("" + stored, ((TextView) device.find("item_company_job")).getText().toString());
        device.back();

        device.tap("header_map_Linear");
        device.tap("top_image_right");
        List<String> near = new ArrayList<>();
        for (Object row : rows("mapCompany_list_show")) {
            near.add(((CollectorCompanyModel.DataBean.CompaniesBean) row).getCompanyName());
        }
        // The map's company list must hold exactly these three, in this order.
        assertEquals(java.util.Arrays.asList("杭州湖滨科技有限公司", "杭州西湖物流有限公司", "杭州武林餐饮管理有限公司"), near);
        device.back();
        device.back();

        device.tap("header_noopsyche_linear");
        assertTrue(device.top() instanceof FindJobActivity);
        device.item("findJob_recycler_select", 6);
        assertTrue(device.describe().contains("电话销售"));
        assertEquals("销售", ((TextView) device.find("itemFind_text_type")).getText().toString());
    }

    @Test
    public void sortCityAndPlaceChangeTheRows() {
        device.tap("header_radio_hot");
        assertEquals("餐厅服务员", ((PostsBean) rows("worker_list_show").get(0)).getPostName());

        device.tap("header_city_text");
        device.tap("cityHeader_text_country");
        assertEquals("全国", ((TextView) device.find("header_city_text")).getText().toString());
        // With the country-wide choice, the list has 14 rows and row 1 is the expected job. Filter
        // item 1 then narrows it to two jobs in a fixed order.
        assertEquals("流水线操作工", ((PostsBean) rows("worker_list_show").get(1)).getPostName());
        assertEquals(14, rows("worker_list_show").size());
        device.tap("header_radio_filtrate");
        device.item("item_one_filtrate_recycler", 1);
        device.tap("filtrate_text_sure");
        List<String> workers = new ArrayList<>();
        for (Object row : rows("worker_list_show")) {
            workers.add(((PostsBean) row).getPostName());
        }
        assertEquals(java.util.Arrays.asList("流水线操作工", "分拣操作工"), workers);

        device.item("fragmentWork_tab_layout", 1);
        device.tap("headerPart_change_text");
        List<Object> places = rows("changeAddress_list_view");
        // The wanted address is found by value rather than by fixed position. If no row matches,
        // nothing is clicked and the final check fails.
        for (int i = 0; i < places.size(); i++) {
            if ("杭州火车站".equals(((ChangeAddressModel) places.get(i)).getAddress())) {
                device.item("changeAddress_list_view", i);
            }
        }
        device.tap("top_linear_right_three");
        assertTrue(((PartTimeModel.DataBean.PostsBean) rows("workPart_list_view").get(0)).getPostAddress().contains("杭州火车站"));
    }

    @Test
    public void listsPageOnUntilTheLastPage() {
        device.item("fragmentWork_tab_layout", 1);
        device.scroll("workPart_list_view");
        assertEquals(32, rows("workPart_list_view").size());
        device.scroll("workPart_list_view");
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        AllJobActivity.actionStart(device.top(), "杭州", "120.1650", "30.2590");
        device.settle();
        // Position 1 keeps AllJobActivity on top. The test expects position 2 to open the first
        // data row, whose id must arrive as the postId extra.
        device.item("all_list_show", 1);
        assertTrue(device.top() instanceof AllJobActivity);
        String first = "" + ((PostsBean) rows("all_list_show").get(0)).getId();
        device.item("all_list_show", 2);
        assertEquals(first, device.top().getIntent().getStringExtra("postId"));
        device.back();
        device.scroll("all_list_show");
        // One scroll reaches 42 rows. After popup item 1 changes the order and the list is
        // scrolled from the top, the count must still be 42.
        assertEquals(42, rows("all_list_show").size());
        device.tap("all_radio_order");
        device.item("popup_lv", 1);
        ((ListView) device.find("all_list_show")).setSelection(0);
        device.scroll("all_list_show");
        assertEquals(42, rows("all_list_show").size());
    }

    @Test
    public void loggedInUserSeesFiguresAndDelivers() throws Exception {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_home");
        long entry = new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2026-11-17").getTime();
        // Whole days from a fixed entry date to now, using integer division by 86400000 ms per
        // day: 10.5 days of millis shows "10". The date is parsed in the default time zone.
        assertEquals("" + (System.currentTimeMillis() - entry) / 86400000L, ((TextView) device.find("headerAll_day_text")).getText().toString());
        assertEquals("2", ((TextView) device.find("headerAll_count_text")).getText().toString());
        device.tap("header_company_linear");
        // Opening a row from the hot company list and coming back must raise this figure from 2 to
        // 3.
        device.item("hot_list_show", 3);
        device.back();
        device.back();
        assertEquals("3", ((TextView) device.find("headerAll_count_text")).getText().toString());

        device.item("fragmentWork_tab_layout", 1);
        // The shown money is MineRoutes.incomeTotal for user "1" divided by 100.0, so a total of
        // 12345 must appear as "123.45".
        assertEquals(MineRoutes.incomeTotal(backend, "1") / 100.0 + "", ((TextView) device.find("headerPart_money_text")).getText().toString());
        device.scroll("workPart_list_view");
        device.tap("item_part_time_deliver");
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
        // A successful delivery adds exactly one application to the count present after reset.
        assertEquals(InterviewTest.seededApplications() + 1, backend.data.getAsJsonArray("applications").size());
        device.tap("dialog_share_close");
        // Delivering the same job again must show a dialog that says it was already delivered
        // once.
        device.tap("item_part_time_deliver");
        assertTrue(device.describe().contains("你已投递过1次"));
    }

    @Test
    public void anUnapprovedUserIsAskedForHisRealName() {
        LoginSteps.logIn(device, "13800000002");
        device.tap("main_tab_home");
        device.item("fragmentWork_tab_layout", 1);
        device.scroll("workPart_list_view");
        device.tap("item_part_time_deliver");
        // A user without approval gets the real-name dialog, and no application is stored.
        assertTrue(device.find("dialog_realName_submit").isShown());
        assertEquals(InterviewTest.seededApplications(), backend.data.getAsJsonArray("applications").size());
    }

    @Test
    public void groupJoinOpensItsPageAndASharIsStored() {
        LoginSteps.logIn(device, "13800000001");
        GroupWorkActivity.actionStart(device.top(), "杭州", "120.1650", "30.2590");
        device.settle();
        // The first join must be refused as finished. The second opens the detail page, whose URL
        // must carry postId=102 and the age computed as the current year minus 1995.
        device.tap("itemGroupWork_join_text", 0);
        assertEquals("拼团时间已结束", ShadowToast.getTextOfLatestToast());
        device.tap("itemGroupWork_join_text", 1);
        assertTrue(device.top() instanceof GroupWorkDetailActivity);
        String url = shadowOf((WebView) device.find("groupWorkDetail_web_view")).getLastLoadedUrl();
        assertTrue(url, url.contains("postId=102") && url.contains("&age=" + (Calendar.getInstance().get(Calendar.YEAR) - 1995)));
        assertTrue(device.describe(), device.describe().contains("林晓 " + (Calendar.getInstance().get(Calendar.YEAR) - 1995) + "岁"));

        device.tap("top_image_right");
        device.tap("dialog_share_weixin");
        // Sharing from the detail page must store the chosen channel's type as the first stored
        // share.
        assertEquals("微信", backend.data.getAsJsonArray("shares").get(0).getAsJsonObject().get("shareType").getAsString());
    }

    @Test
    public void errorCasesShowTheirMessages() {
        device.tap("header_noopsyche_linear");
        // Sending with empty content in the job finder must show its empty-content toast.
        device.tap("findJob_text_send");
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        device.back();

        device.tap("headerAll_perfect_text");
        // The profile link asks for a login when no user is logged in.
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    private List<Object> rows(String listId) {
        ListView list = (ListView) device.find(listId);
        List<Object> rows = new ArrayList<>();
        // Items are kept as Object because the lists read here hold different model types, and
        // each caller casts them.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(list.getItemAtPosition(i));
        }
        return rows;
    }
}
