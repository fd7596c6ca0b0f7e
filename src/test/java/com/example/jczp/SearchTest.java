/*
 * Robolectric UI tests for job search: the search screen, its history and hot-term tags, the
 * results list with paging, and the hand-off to job details. The tests open the search screen from
 * the home tab or with an explicit city, run searches through the search field and read the
 * results back as job ids. Those ids are checked against expected(), which filters and sorts the
 * Backend's seeded job data the same way for every term and city. History is also checked directly
 * in the LitePal table through HistorySearchModel.
 */
package com.example.jczp;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.JobDetailActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.SearchActivity;
import com.example.jczp.activity.SearchContentActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.model.HistorySearchModel;
import com.example.jczp.model.HomeSearchModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        // Robolectric then reports coarse location as granted to the app, so screens that check it
        // get a grant without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void searchFromHomeOpensTheMatchingJob() {
        openFromHome();
        assertEquals("杭州", ((TextView) device.find("search_text_location")).getText().toString());
        assertEquals(Arrays.asList("普工", "客服", "西湖物流"), tags("search_tag_hot"));

        device.type("search_text_search", "普");
        ListView hints = (ListView) device.find("search_list_show_hint");
        assertTrue(hints.getCount() > 0);
        for (int i = 0; i < hints.getCount(); i++) {
            assertTrue(hints.getItemAtPosition(i).toString().contains("普"));
        }
        // The hint text is captured before the tap because it becomes the results title and the
        // term used to compute the expected ids.
        String hint = hints.getItemAtPosition(0).toString();
        device.item("search_list_show_hint", 0);
        assertTrue(device.top() instanceof SearchContentActivity);
        assertEquals(hint, ((TextView) device.find("top_text_title")).getText().toString());
        assertEquals(firstPage(hint, "杭州"), ids());
        // Picking a suggestion leads to results but is expected to leave no row in the history
        // table.
        assertTrue(LitePal.findAll(HistorySearchModel.class).isEmpty());

        device.item("searchContent_list_view", 0);
        assertTrue(device.top() instanceof JobDetailActivity);
        assertEquals(expected(hint, "杭州").get(0) + "", device.top().getIntent().getStringExtra("postId"));
    }

    @Test
    public void historyKeepsNewestTermsOnceAndClears() {
        openFromHome();
        // A is searched twice, so the history must show it once; it is listed before B because it
        // was searched last.
        for (String term : new String[]{"A", "B", "A"}) {
            search(term);
        }
        device.back();
        assertEquals(Arrays.asList("A", "B"), tags("search_tag_history"));
        device.back();
        device.tap("fragmentWork_search_image");
        // Reopening the search screen from home still shows the same two terms, so history
        // outlives the activity.
        assertEquals(Arrays.asList("A", "B"), tags("search_tag_history"));

        for (String term : new String[]{"C", "D", "E", "F", "G"}) {
            search(term);
        }
        device.back();
        // Seven distinct terms have now been searched, and only six are expected on screen: A is
        // gone and B through G remain in this order.
        assertEquals(Arrays.asList("B", "C", "D", "E", "F", "G"), tags("search_tag_history"));

        device.tap("search_image_delete");
        assertTrue(tags("search_tag_history").isEmpty());
        assertTrue(LitePal.findAll(HistorySearchModel.class).isEmpty());
    }

    @Test
    public void resultsFollowTermAndCity() {
        openIn("杭州");
        search("西湖物流");
        for (HomeSearchModel.DataBean.ListBean row : rows()) {
            assertEquals("杭州西湖物流有限公司", row.getCompanyName());
        }
        assertEquals(firstPage("西湖物流", "杭州"), ids());

        // 全国 turns off the city filter in expected(), so the nationwide case should return matches
        // from every city.
        for (String city : new String[]{"上海", "全国"}) {
            openIn(city);
            search("操作工");
            assertEquals(firstPage("操作工", city), ids());
        }

        // A term with no matching jobs yields one placeholder row with flag 1 whose hint repeats
        // the term; tapping it stays on the results screen.
        search("宇航员");
        List<HomeSearchModel.DataBean.ListBean> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getFlag());
        assertTrue(((TextView) device.find("item_text_hint")).getText().toString().contains("宇航员"));
        device.item("searchContent_list_view", 0);
        assertTrue(device.top() instanceof SearchContentActivity);
    }

    @Test
    public void pagingLoadsTheNextPage() {
        openIn("杭州");
        search("湖滨");
        List<Integer> all = expected("湖滨", "杭州");
        // The term is chosen so that its matches span exactly two pages of ten: the first scroll
        // loads the rest and the second finds nothing more.
        assertTrue(all.size() > 10 && all.size() <= 20);
        assertEquals(all.subList(0, 10), ids());
        device.scroll("searchContent_list_view");
        assertEquals(all, ids());
        device.scroll("searchContent_list_view");
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(all, ids());
    }

    @Test
    public void searchingRaisesAHotTerm() {
        openIn("杭州");
        // Hot tag 2 is searched three times; afterwards it is expected to be listed first, ahead
        // of the two tags that came before it.
        for (int i = 0; i < 3; i++) {
            device.item("search_tag_hot", 2);
            assertEquals("西湖物流", ((TextView) device.find("top_text_title")).getText().toString());
            device.back();
        }
        device.back();
        openIn("杭州");
        assertEquals(Arrays.asList("西湖物流", "普工", "客服"), tags("search_tag_hot"));
    }

    @Test
    public void blankSearchIsRefused() {
        openIn("杭州");
        device.type("search_text_search", "  ");
        device.enter("search_text_search");
        assertTrue(device.top() instanceof SearchActivity);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // backend.requests records the paths the app called, so a refused search must leave no
        // home/search entry.
        assertFalse(backend.requests.contains("home/search"));
        assertTrue(LitePal.findAll(HistorySearchModel.class).isEmpty());
    }

    private void openFromHome() {
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "home");
        device.settle();
        device.tap("fragmentWork_search_image");
    }

    /** As WorkFragment opens the search, with the home tab's city. */
    private void openIn(String city) {
        // With no activity yet, MainActivity is started first so top() can serve as the context
        // for the new intent.
        if (device.top() == null) {
            MainActivity.actionStart(RuntimeEnvironment.getApplication(), "home");
            device.settle();
        }
        device.start(new Intent(device.top(), SearchActivity.class).putExtra("location", city));
    }

    /** The search key on a term (from the search screen or the results of the last one). */
    private void search(String term) {
        // Backing out of the results returns to the search screen, where the field is typed into
        // again.
        if (device.top() instanceof SearchContentActivity) {
            device.back();
        }
        device.type("search_text_search", term);
        device.enter("search_text_search");
        assertTrue(device.top() instanceof SearchContentActivity);
    }

    private List<String> tags(String id) {
        ViewGroup layout = (ViewGroup) device.find(id);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            tags.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    private List<HomeSearchModel.DataBean.ListBean> rows() {
        ListView list = (ListView) device.find("searchContent_list_view");
        List<HomeSearchModel.DataBean.ListBean> rows = new ArrayList<>();
        // The footer count is subtracted so that a footer view, such as the paging footer, is not
        // cast to a job row.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add((HomeSearchModel.DataBean.ListBean) list.getItemAtPosition(i));
        }
        return rows;
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (HomeSearchModel.DataBean.ListBean row : rows()) {
            ids.add(row.getId());
        }
        return ids;
    }

    private List<Integer> firstPage(String term, String city) {
        List<Integer> all = expected(term, city);
        // The first page holds at most ten ids; for example, 14 matches give ids 0 to 9, and 4
        // matches give all four.
        return all.subList(0, Math.min(10, all.size()));
    }

    /** Ids of the seeded jobs matching the term in the city, newest first. */
    private List<Integer> expected(String term, String city) {
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonElement e : backend.data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            // The term may occur anywhere in post name, post type or company name joined together,
            // so a term found only in the company name still matches; the city must match unless
            // 全国 is given, and only jobs whose listed field is "1" count.
            if ((job.get("postName").getAsString() + job.get("postTypeName").getAsString() + job.get("companyName").getAsString()).contains(term)
                    && ("全国".equals(city) || city.equals(job.get("city").getAsString())) && "1".equals(job.get("listed").getAsString())) {
                jobs.add(job);
            }
        }
        // addTime values are compared as strings and the order is reversed, so the largest string
        // comes first.
        jobs.sort(Collections.reverseOrder((a, b) -> a.get("addTime").getAsString().compareTo(b.get("addTime").getAsString())));
        List<Integer> ids = new ArrayList<>();
        for (JsonObject job : jobs) {
            ids.add(job.get("id").getAsInt());
        }
        return ids;
    }
}
