/*
 * Robolectric tests cover invite rewards: the reward summary, the recommend list, the invite QR
 * code, sharing, and withdrawing rewards to a bound account. Before every test, setUp resets the
 * shared Backend, starts MainActivity, logs in through LoginSteps and taps from the mine tab
 * through the VIP image and the member list hint, so each test begins on the screen reached that
 * way. The QR code is checked by decoding the shown bitmap with ZXing, and stored shares are read
 * back from backend.data.
 */
package com.example.jczp;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.activity.InviteRewardActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.google.gson.JsonArray;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        // Later steps depend on this order: the mine tab must be shown before the VIP image can be
        // tapped, and the member list before its hint.
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        device.tap("mine_image_vip");
        device.tap("memberList_text_hint");
    }

    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    @Test
    public void rewardsComeFromInvitees() throws Exception {
        assertTrue(device.top() instanceof InviteRewardActivity);
        // Of the 200.0 earned in total, 150.0 can still be withdrawn, the same figure the
        // withdrawal screen shows in the last test.
        assertEquals("150.0元", text("inviteReward_text_moneyAward", 0));
        assertEquals("200.0", text("inviteReward_text_moneyAll", 0));
        assertEquals("3", text("inviteReward_text_peopleCount", 0));

        device.tap("inviteReward_linear_recommend");
        // Recommend rows show money with two decimals, while the summary above uses one.
        assertEquals("1", text("myRecommend_text_havePeople", 0));
        assertEquals("139****0011", text("itemMyRecommend_text_name", 0));
        assertEquals("20.00", text("itemMyRecommend_text_moneyEntry", 0));
        assertEquals("张敏", text("itemMyRecommend_text_name", 2));
        assertEquals("30.00", text("itemMyRecommend_text_moneyRecommend", 2));
        device.back();

        device.tap("inviteReward_text_code");
        // The dialog's bitmap is copied into an int array of ARGB pixels, width times height long,
        // which RGBLuminanceSource, HybridBinarizer and QRCodeReader turn back into text; it must
        // be the backend's invite-register URL for user 1.
        Bitmap code = ((BitmapDrawable) ((ImageView) device.find("showDialog_image_code")).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(backend.url() + "invite/register?uid=1", link);
        device.tap("showDialog_image_close");

        device.tap("inviteReward_text_weixin");
        JsonArray shares = backend.data.getAsJsonArray("shares");
        // The share just made is read as the last element of the shares array.
        assertEquals("微信", shares.get(shares.size() - 1).getAsJsonObject().get("shareType").getAsString());
    }

    @Test
    public void theMineTabsAwardRowOpensTheInviteRewardsForANonMember() {
        // Two backs return to the mine tab. The settings return entry is tapped before logging in
        // as another user, whose award row must open the same reward screen with 30.0 yuan.
        device.back();
        device.back();
        device.tap("mine_image_setting");
        device.tap("setting_text_return");
        LoginSteps.logIn(device, "13800000002");
        device.tap("main_tab_mine");
        device.tap("mine_linear_award");
        assertEquals("30.0元", text("inviteReward_text_moneyAward", 0));
        device.tap("inviteReward_text_code");
        assertTrue(device.find("showDialog_image_code").isShown());
    }

    @Test
    public void aRewardWithdrawalNeedsAnAccountAndLowersWhatIsLeft() {
        device.tap("inviteReward_text_moneyGet");
        assertEquals("150.0", text("draw_text_money_can", 0));
        device.tap("draw_text_money_get");
        // Withdrawing before a method is chosen only shows the choose-method toast.
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        // An Alipay account is bound by name and account, then selected, and a withdrawal of 50 is
        // confirmed, which must return to InviteRewardActivity.
        device.tap("draw_text_binding_ali");
        device.type("bind_real_name", "林晓");
        device.type("bind_ali_account", "linxiao@example.com");
        device.tap("bind_text_bind");
        device.tap("draw_text_select_ali");
        device.type("draw_edit_input_money", "50");
        device.tap("draw_text_money_get");
        device.tap("layout_dynamicDialog_sure");
        assertTrue(device.top() instanceof InviteRewardActivity);

        device.back();
        device.tap("memberList_text_hint");
        // Reopened, the screen shows 150.0 minus 50 = 100.0 left, while the all-time total stays
        // 200.0; the money records list the withdrawal first as -50.0.
        assertEquals("100.0元", text("inviteReward_text_moneyAward", 0));
        assertEquals("200.0", text("inviteReward_text_moneyAll", 0));
        device.tap("inviteReward_text_moneyGet");
        device.tap("top_text_right_one");
        assertEquals("奖励提现", text("item_money_title", 0));
        assertEquals("-50.0", text("item_money_money", 0));
    }
}
