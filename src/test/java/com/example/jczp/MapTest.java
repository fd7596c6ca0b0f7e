/*
 * Checks map and location screens entered after the guidance pages. It covers company markers per
 * city, the drill-down from district to company to job list, choosing an address by map tap and
 * keyword search, sending a location in chat, and the city pickers of home, map and circle. Where
 * it can, it derives the expected markers and job rows from backend data (companies, jobs) and
 * compares them with MapWorld markers and list adapters. That way the checks follow the data
 * rather than fixed counts.
 */
package com.example.jczp;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.MapWorld;
import com.amap.api.maps.model.Marker;
import com.example.jczp.activity.MapLocationActivity;
import com.example.jczp.activity.MapWorkNextActivity;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.host.JobRoutes;
import com.example.jczp.model.PostsBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.im.android.api.IMWorld;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        // Starts from launch instead of MainActivity.actionStart, so the guide appears. Index 2 is
        // its third banner page, which carries the enter button.
        device.launch();
        device.item("guidance_banner", 2);
        device.tap("guidance_text_into");
    }

    @Test
    public void districtsThenCompaniesThenJobs() throws Exception {
        JobRoutes.job(backend, "7").addProperty("listed", "0");
        device.tap("header_map_Linear");
        MapView map = (MapView) device.find("map_map_view");
        Set<String> points = new HashSet<>();
        // Each Hangzhou company adds its "lat,lng"; other cities add "", which is removed
        // afterwards. Companies sharing a position collapse into one set entry.
        for (JsonElement e : backend.data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            points.add("杭州".equals(c.get("city").getAsString()) ? c.get("lat").getAsDouble() + "," + c.get("lng").getAsDouble() : "");
        }
        points.remove("");
        assertEquals(points, positions(MapWorld.markers(map)));

        // The first marker tap at district level leaves the same positions. The second opens the
        // job list that the expected rows below are built for.
        device.item("map_map_view", 0);
        assertEquals(points, positions(MapWorld.markers(map)));
        device.item("map_map_view", 0);
        List<String> expected = new ArrayList<>();
        // Keeps company 1's jobs lacking an "over" field as "addTime id" strings. These are sorted
        // in descending string order, so the newest addTime comes first, and equal times fall back
        // to comparing ids as text.
        for (JsonObject job : JobRoutes.jobs(backend)) {
            if (job.get("companyId").getAsInt() == 1 && !job.has("over")) {
                expected.add(job.get("addTime").getAsString() + " " + job.get("id").getAsInt());
            }
        }
        expected.sort(java.util.Collections.reverseOrder());
        List<String> shown = new ArrayList<>();
        ListView list = (ListView) device.find("map_list_show");
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(((PostsBean) list.getItemAtPosition(i)).getAddTime() + " " + ((PostsBean) list.getItemAtPosition(i)).getId());
        }
        assertEquals(expected, shown);

        // Back closes the list but stays on MapWorkNextActivity. The list reference from before
        // still reports not shown.
        device.back();
        assertFalse(list.isShown());
        assertTrue(device.top() instanceof MapWorkNextActivity);
    }

    @Test
    public void addressByMapAndKeyword() {
        device.item("fragmentWork_tab_layout", 1);
        device.tap("headerPart_change_text");
        assertEquals("湖滨银泰", text("itemChange_address_text"));
        device.tap("toLinearThreeRight_image");
        // An empty search is refused with a toast before any search runs.
        device.enter("changeSearch_search_edit");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        device.type("changeSearch_search_edit", "地铁站");
        // "地铁站" yields three results, and choosing row 1 makes 凤起路地铁站 the picked address.
        assertEquals(3, ((ListView) device.find("changeSearch_list_view")).getCount());
        device.item("changeSearch_list_view", 1);
        assertEquals("凤起路地铁站", text("itemChange_address_text"));
        // Clearing requests here means the check at the end sees only what confirming the address
        // sends.
        backend.requests.clear();
        device.item("changeAddress_list_view", 0);
        device.tap("top_linear_right_three");
        assertEquals("凤起路地铁站", text("headerPart_location_text"));
        assertTrue(backend.requests.contains("home/getInReward"));
    }

    @Test
    public void chatSendsThePickedPlace() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_message");
        device.tap("messageSingle_text_service");
        device.tap("chat_image_select");
        device.tap("chat_text_sendLocation");
        // The default picked place's address is both shown in the editor and carried by the sent
        // LocationContent. The last message is read because earlier ones may exist.
        assertEquals("浙江省杭州市上城区东坡路7号", text("companyAddress_edit_addressShow"));
        device.tap("top_text_right_one");
        List<Message> sent = IMWorld.messages(JMessageClient.getMyInfo().getUserName(), "kefu001");
        assertEquals("浙江省杭州市上城区东坡路7号", ((LocationContent) sent.get(sent.size() - 1).getContent()).getAddress());

        device.tap("itemChat_send_locationLinear");
        assertTrue(device.top() instanceof MapLocationActivity);
        // With the address filled and no map app present, navigation fails with the install toast.
        // After the field is emptied, the empty-address check fires instead.
        device.tap("top_linear_right_two");
        assertEquals("请安装高德，百度或腾讯地图", ShadowToast.getTextOfLatestToast());
        device.type("companyAddress_edit_addressShow", "");
        device.tap("top_linear_right_two");
        assertEquals("请输入导航地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityReachesHomeAndMap() {
        device.tap("header_city_text");
        // The city list interleaves index letters with cities, so rows 0 to 3 read H, 杭州, S, 上海.
        assertEquals("H 杭州 S 上海", text("item_city_text_name", 0) + " " + text("item_city_text_name", 1)
                + " " + text("item_city_text_name", 2) + " " + text("item_city_text_name", 3));
        // Leaving the picker without a choice keeps 杭州 and must not reload home info, which is why
        // requests were cleared first.
        backend.requests.clear();
        device.back();
        assertEquals("杭州", text("header_city_text"));
        assertFalse(backend.requests.contains("home/getHomeInfo"));

        device.tap("header_city_text");
        // Row 4 of the indexable list picks 上海. The map then holds two markers for that city.
        device.item("indexableLayout", 4);
        assertEquals("上海", text("header_city_text"));
        device.tap("header_map_Linear");
        assertEquals(2, MapWorld.markers((MapView) device.find("map_map_view")).size());
    }

    @Test
    public void circleKeepsTheFullName() {
        device.tap("main_tab_circle");
        device.tap("circleNew_change_text");
        // The circle picker offers 6 header cities and no 全国 entry. Choosing row 8 shows the short
        // name 宁波 but stores 宁波市 in HttpUrl.CIRCLE_CITY.
        assertEquals(6, ((AbsListView) device.find("item_header_city_gridview")).getCount());
        assertFalse(device.describe().contains("全国"));
        device.item("indexableLayout", 8);
        assertEquals("宁波", text("circleNew_city_text"));
        assertEquals("宁波市", HttpUrl.CIRCLE_CITY);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    /**
     * Uses the same "lat,lng" double-to-string form as the expected set, so equal coordinates
     * produce equal strings.
     */
    private static Set<String> positions(List<Marker> markers) {
        Set<String> set = new HashSet<>();
        for (Marker m : markers) {
            set.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        return set;
    }
}
