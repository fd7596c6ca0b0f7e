package com.example.jczp;

import android.Manifest;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.BenefitActivity;
import com.example.jczp.activity.FindJobActivity;
import com.example.jczp.activity.HotCompanyActivity;
import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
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
            if ("杭州".equals(job.get("city").getAsString()) && "0".equals(job.get("postFlag").getAsString())) {
                expected.add(job.get("addTime").getAsString() + job.get("postName").getAsString());
            }
        }
        expected.sort(java.util.Collections.reverseOrder());
        List<String> shown = new ArrayList<>();
        for (Object row : rows("worker_list_show")) {
            shown.add(((PostsBean) row).getAddTime() + ((PostsBean) row).getPostName());
        }
        assertEquals(expected, shown);
        ListView list = (ListView) device.find("worker_list_show");
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("1000.0元", ((TextView) first.findViewById(R.id.item_work_award_text)).getText().toString());

        device.item("fragmentWork_tab_layout", 1);
        List<Object> parts = rows("workPart_list_view");
        assertEquals(30, parts.size());
        for (int i = 1; i < parts.size(); i++) {
            assertTrue(((PartTimeModel.DataBean.PostsBean) parts.get(i - 1)).getDistance() <= ((PartTimeModel.DataBean.PostsBean) parts.get(i)).getDistance());
        }
    }

    @Test
    public void headerListsShowComputedRows() {
        device.tap("header_benefit_linear");
        assertTrue(device.top() instanceof BenefitActivity);
        for (Object row : rows("benefit_list_show")) {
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
        int stored = 0;
        for (JsonElement job : backend.data.getAsJsonArray("jobs")) {
            stored += job.getAsJsonObject().get("companyId").getAsInt() == 1 ? 1 : 0;
        }
        assertEquals("杭州湖滨科技有限公司", ((TextView) device.find("item_company_name")).getText().toString());
        assertEquals("" + stored, ((TextView) device.find("item_company_job")).getText().toString());
        device.back();

        device.tap("header_noopsyche_linear");
        assertTrue(device.top() instanceof FindJobActivity);
        device.item("findJob_recycler_select", 6);
        assertTrue(device.describe().contains("电话销售"));
    }

    @Test
    public void errorCasesShowTheirMessages() {
        device.tap("header_noopsyche_linear");
        device.tap("findJob_text_send");
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        device.back();

        device.tap("headerAll_perfect_text");
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    private List<Object> rows(String listId) {
        ListView list = (ListView) device.find(listId);
        List<Object> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(list.getItemAtPosition(i));
        }
        return rows;
    }
}
