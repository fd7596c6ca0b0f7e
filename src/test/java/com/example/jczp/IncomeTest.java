package com.example.jczp;

import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.RankingActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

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

    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    private void pick(String id, int row) {
        device.tap(id);
        device.item("list", row);
        device.tap("button1");
    }

    @Test
    public void statisticsFollowTypeAndMonth() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        device.tap("mine_linear_incomeInform");
        assertEquals("共收入3笔", text("incomeInform_incomeCount_text", 0));
        assertEquals("6600.0", text("incomeInform_incomeValue_text", 0));
        assertEquals("50.0(元)", text("incomeInform_workBenefit_text", 0));
        assertEquals("2(天)", text("incomeInform_punchDay_text", 0));
        assertEquals("18.0(时)", text("incomeInform_workTime_text", 0));

        pick("incomeInform_incomeType_text", 2);
        assertEquals("共收入2笔", text("incomeInform_incomeCount_text", 0));
        assertEquals("6550.0", text("incomeInform_incomeValue_text", 0));
        pick("incomeInform_selectDate_text", 1);
        assertEquals("2026-11", text("incomeInform_selectDate_text", 0));
        assertEquals("+3350.0", text("itemIncomeInform_money_text", 0));
        assertEquals("3350.0", text("incomeInform_incomeValue_text", 0));
        assertEquals("0(天)", text("incomeInform_punchDay_text", 0));

        device.tap("incomeInform_incomeLevel_text");
        assertEquals("138****0001", text("itemIncomeRanking_phone_text", 0));
        assertEquals("2820.0元", text("itemIncomeRanking_money_text", 1));
        assertEquals("1", text("incomeRanking_number_text", 0));
        assertFalse(device.top().findViewById(R.id.incomeRanking_noHint_relative).isShown());
    }

    @Test
    public void withoutIncomeTheRankingShowsTheHint() {
        LoginSteps.logIn(device, "13800000003");
        device.tap("main_tab_mine");
        device.tap("mine_linear_incomeInform");
        assertEquals("共收入0笔", text("incomeInform_incomeCount_text", 0));
        device.tap("incomeInform_incomeLevel_text");
        assertTrue(device.find("incomeRanking_noHint_relative").isShown());
        assertEquals("3", text("incomeRanking_number_text", 0));
        assertEquals(2, ((ListView) device.find("incomeRanking_list_view")).getCount());
    }

    @Test
    public void inviteRankingOrdersByReward() {
        LoginSteps.logIn(device, "13800000002");
        backend.data.getAsJsonObject("wallets").getAsJsonObject("2").getAsJsonArray("rows").add(JsonParser.parseString(
                "{\"id\": 99, \"type\": \"invite\", \"money\": 20000, \"time\": \"2026-12-01 12:00:00\", \"afterMoney\": 23000, \"invitee\": \"13900000022\"}"));
        RankingActivity.actionStart(device.top());
        device.settle();
        assertEquals("周航", text("itemRanking_text_name", 0));
        assertEquals("2", text("itemRanking_text_people", 0));
        assertEquals("230.0", text("itemRanking_text_money", 0));
        assertEquals("林晓", text("itemRanking_text_name", 1));
    }
}
