/*
 * Exercises the points mall, reached from the task centre. It covers an exchange that spends
 * points, needs a new delivery address and shows up in the balance, stock, exchange list and
 * points history. It also covers the checks for a missing address, a malformed phone and too few
 * points. setUp logs in user 1 and opens the commodity list, so every test starts there. The
 * points tests read user 1's score straight from backend data rather than from screen text.
 */
package com.example.jczp;

import android.widget.TextView;

import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.OrderDetailActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        // The taps go mine tab, then task centre, then the commodity link; each needs the screen
        // the previous one opened.
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        device.tap("mine_linear_task");
        device.tap("taskCenter_text_commodity");
    }

    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    /** From the order screen without an address: the editor, filled and saved. */
    private void address(String phone) {
        device.tap("orderDetail_text_hintAddress");
        device.type("editAddress_edit_people", "林晓");
        device.type("editAddress_edit_phone", phone);
        device.tap("editAddress_edit_area");
        // Row 0 of the area list, confirmed with button1, gives 浙江省杭州市上城区 with this data. This is
        // why the full address asserted later starts with that prefix.
        device.item("list", 0);
        device.tap("button1");
        device.type("editAddress_edit_address", "文三路100号");
        device.tap("editAddress_text_submit");
    }

    /**
     * A missing points record or user "1" entry makes this throw rather than return 0.
     */
    private int points() {
        return backend.data.getAsJsonObject("points").getAsJsonObject("1").get("score").getAsInt();
    }

    @Test
    public void exchangeSpendsPointsAndIsRecorded() {
        // Row 1 is 保温杯, which costs 80 points. The header then reads 40, so the user held 40 + 80
        // = 120 before, and the stock reads 37.
        device.item("commodityShow_recycler_view", 1);
        assertEquals("保温杯", text("commodityDetail_text_name", 0));
        device.tap("commodityDetail_text_exchange");
        address("13800000001");
        assertEquals("浙江省杭州市上城区文三路100号", text("orderDetail_text_address", 0));
        device.tap("orderDetail_text_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        device.back();
        assertEquals("40", text("commodityHeader_text_integral", 0));
        assertEquals("37个", text("itemCommodity_count_one", 0));
        device.tap("top_text_right_one");
        assertEquals("保温杯", text("itemExchange_text_name", 0));
        device.back();
        // Two backs are needed: one from the exchange list and one from the commodity screen, to
        // reach the task centre.
        device.back();
        device.tap("taskCenter_text_integralDetail");
        assertEquals("兑换保温杯", text("itemIntegral_text_title", 0));
        assertEquals("-80积分", text("itemIntegral_text_integral", 0));
    }

    @Test
    public void addressAndPointsChecks() {
        device.item("commodityShow_recycler_view", 3);
        device.tap("commodityDetail_text_exchange");
        device.tap("orderDetail_text_submit");
        assertEquals("请填写发送地址", ShadowToast.getTextOfLatestToast());
        // "1380000" has seven digits, so the phone check fails. The editor stays open for the
        // corrected number typed next.
        address("1380000");
        assertEquals("电话号码格式不正确", ShadowToast.getTextOfLatestToast());
        device.type("editAddress_edit_phone", "13800000001");
        device.tap("editAddress_text_submit");
        device.tap("orderDetail_text_submit");
        assertEquals(70, points());

        // the stored address fills the next order; a product dearer than the points is refused
        device.back();
        // Row 4 is 430 points short of the 70 left, so it costs 500. The order screen stays on
        // top, and the score is unchanged.
        device.item("commodityShow_recycler_view", 4);
        device.tap("commodityDetail_text_exchange");
        assertEquals("浙江省杭州市上城区文三路100号", text("orderDetail_text_address", 0));
        device.tap("orderDetail_text_submit");
        assertEquals("积分不足，还差430积分", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof OrderDetailActivity);
        assertEquals(70, points());
    }
}
