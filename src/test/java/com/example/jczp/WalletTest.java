/*
 * Robolectric UI tests for the wallet: binding and unbinding payout accounts, withdrawal checks,
 * and the transaction list with its filters. setUp logs in user 1 and opens the withdrawal screen
 * from the wallet page. Each test then drives the screens and checks the Backend's wallet record
 * for that user, where money is held in fen, so 258.8 yuan is stored as 25880.
 */
package com.example.jczp;

import android.widget.TextView;

import com.example.jczp.activity.BindActivity;
import com.example.jczp.activity.DrawMoneyActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.MyMoneyActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        device.tap("mine_linear_moneyBag");
        device.tap("money_linear_get");
    }

    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    private JsonObject wallet() {
        // The wallet record under key "1" belongs to the logged-in account; money and rows are
        // read from it.
        return backend.data.getAsJsonObject("wallets").getAsJsonObject("1");
    }

    private void bindAlipay(String name) {
        device.tap("draw_text_binding_ali");
        device.type("bind_real_name", name);
        device.type("bind_ali_account", "linxiao@example.com");
        device.tap("bind_text_bind");
    }

    private void withdraw(String yuan) {
        device.type("draw_edit_input_money", yuan);
        device.tap("draw_text_money_get");
    }

    @Test
    public void withdrawalLowersBalanceAndIsListed() {
        // The withdrawable amount shown at start is 258.8 yuan, matching the stored 25880 fen.
        assertEquals("258.8", text("draw_text_money_can", 0));
        bindAlipay("林晓");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        device.tap("draw_text_select_ali");
        withdraw("30");
        device.tap("layout_dynamicDialog_sure");

        assertTrue(device.top() instanceof MyMoneyActivity);
        assertEquals("228.80", text("money_text_money", 0));
        // 258.80 minus 30 yuan is 228.80 yuan, stored as 22880 fen.
        assertEquals(22880, wallet().get("money").getAsInt());
        device.tap("money_linear_detail");
        assertEquals("提现", text("item_money_title", 0));
        assertEquals("-30.0", text("item_money_money", 0));
        device.item("moneyList_list_view", 0);
        assertEquals("-30.0元", text("moneyDetail_changeMoney_text", 0));
    }

    @Test
    public void withdrawalChecks() {
        bindAlipay("");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() instanceof BindActivity);
        device.type("bind_real_name", "林晓");
        device.tap("bind_text_bind");
        device.tap("draw_text_select_ali");

        // 5 is below the minimum, 300 is more than the 258.8 available, and "." is not an amount;
        // none of the three may reach userOperate/cashOutMoney.
        withdraw("5");
        assertEquals("提现金额低于最低提现金额", ShadowToast.getTextOfLatestToast());
        withdraw("300");
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(".");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests.contains("userOperate/cashOutMoney"));

        device.tap("draw_text_noBinding_ali");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding also removes the alipay entry from the stored wallet.
        assertFalse(wallet().has("alipay"));
        // unbinding the chosen method clears the choice, so nothing is sent
        withdraw("20");
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests.contains("userOperate/cashOutMoney"));
        assertTrue(device.top() instanceof DrawMoneyActivity);
        // After all refused attempts the balance is still 25880 fen.
        assertEquals(25880, wallet().get("money").getAsInt());
    }

    @Test
    public void amountsGoInWholeFenAndTheHistoryFilters() {
        bindAlipay("林晓");
        device.tap("draw_text_select_ali");
        withdraw("16.9");
        device.tap("layout_dynamicDialog_sure");
        JsonArray rows = wallet().getAsJsonArray("rows");
        // 16.9 yuan becomes 1690 fen in the newest wallet row, and the balance drops from 258.80
        // to 241.90.
        assertEquals(1690, rows.get(rows.size() - 1).getAsJsonObject().get("money").getAsInt());
        assertEquals("241.90", text("money_text_money", 0));

        device.tap("money_linear_detail");
        device.tap("moneyList_transactionType_text");
        device.item("list", 2);
        device.tap("button1");
        // These totals belong to the chosen type filter and month picks; the month filter below
        // shows 2026-10 and its one -3000.0 row.
        assertEquals("6358.1", text("moneyList_expendValueMonth_text", 0));
        assertEquals("0.0", text("moneyList_incomeValueMonth_text", 0));
        device.tap("moneyList_selectDate_text");
        device.item("list", 3);
        device.tap("button1");
        assertEquals("2026-10", text("moneyList_selectDate_text", 0));
        assertEquals("-3000.0", text("item_money_money", 0));
        assertEquals("3000.0", text("moneyList_expendValueMonth_text", 0));
    }

    @Test
    public void weChatBindNeedsTheAppAndTakesItsAccount() {
        device.tap("draw_text_binding_weixin");
        // Without the WeChat package in phone.apps binding is refused; after setting it, the
        // nickname comes from umeng.name and the openid from umeng.uid.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        System.setProperty("phone.apps", "com.tencent.mm");
        System.setProperty("umeng.uid", "owx0001");
        System.setProperty("umeng.name", "晓晓");
        device.tap("draw_text_binding_weixin");
        assertEquals("晓晓", text("bind_weixin_nick", 0));
        device.type("bind_real_name", "林晓");
        device.tap("bind_text_bind");
        assertTrue(device.top() instanceof DrawMoneyActivity);
        assertTrue(device.find("draw_text_select_weixin").isShown());
        // The openid stored in the wallet's wechat entry comes from umeng.uid.
        assertEquals("owx0001", wallet().getAsJsonObject("wechat").get("openid").getAsString());
    }
}
