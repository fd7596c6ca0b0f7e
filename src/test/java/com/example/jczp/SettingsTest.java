/*
 * Robolectric UI tests for the settings area and the mine tab: account binding, phone change,
 * cache clearing, about and cooperation pages, feedback, account deletion, log-out and the update
 * prompt. Most tests log in through settings(), then tap through the screens and check both the
 * views and the Backend's stored data. Intents the app sends outside are read from device.outside,
 * and toasts through ShadowToast. System properties set in a test stand for installed apps and the
 * third-party login result, and their values are what the backend is expected to store.
 */
package com.example.jczp;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.SettingActivity;
import com.example.jczp.activity.SuggestActivity;
import com.example.jczp.activity.UpdatePhoneActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.versions.UpdateStatus;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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

    /** Logs in with the phone and opens settings from the mine tab; the user's id. */
    private String settings(String phone) {
        String id = LoginSteps.logIn(device, phone);
        device.tap("main_tab_mine");
        device.tap("mine_image_setting");
        return id;
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The last intent handed outside the app. */
    private Intent last() {
        // Takes the newest entry of device.outside; with nothing handed out the index is -1 and
        // get throws.
        return device.outside.get(device.outside.size() - 1);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsBindWeChat() throws Exception {
        // The openid set here is later expected as the user's stored wechatOpenid, and again when
        // WeChat login picks the same user.
        System.setProperty("phone.apps", "com.tencent.mm");
        System.setProperty("umeng.uid", "owx0002");
        String id = settings("13800000002");
        assertEquals("138****0002", text("setting_text_phone"));
        assertEquals("未认证", text("setting_text_auth"));
        assertEquals("未绑定", text("setting_text_qq"));
        assertEquals("未绑定", text("setting_text_weixin"));

        device.tap("setting_linear_weixin");
        assertEquals("绑定成功", toast());
        assertEquals("已绑定", text("setting_text_weixin"));
        // The binding is persisted in the backend, not only shown, and it still reads as bound
        // after settings is reopened.
        assertEquals("owx0002", backend.user(id).get("wechatOpenid").getAsString());
        device.back();
        device.tap("mine_image_setting");
        assertEquals("已绑定", text("setting_text_weixin"));

        // 绑定后这个微信直接登录为本人
        device.tap("setting_text_return");
        device.tap("login_image_weixin");
        assertTrue(device.top() instanceof MainActivity);
        assertEquals(id, MyApplication.userid);
    }

    @Test
    public void bindingRules() throws Exception {
        // owx0001 is taken by another account, so binding it is refused and the label stays
        // unbound; the QQ uid set afterwards binds normally.
        System.setProperty("phone.apps", "com.tencent.mm,com.tencent.mobileqq");
        System.setProperty("umeng.uid", "owx0001");
        String id = settings("13800000002");
        device.tap("setting_linear_weixin");
        assertEquals("该微信已绑定其他账号", toast());
        assertEquals("未绑定", text("setting_text_weixin"));

        System.setProperty("umeng.uid", "qq0002");
        device.tap("setting_linear_qq");
        assertEquals("已绑定", text("setting_text_qq"));
        assertEquals("qq0002", backend.user(id).get("qqUid").getAsString());
    }

    @Test
    public void changePhone() throws Exception {
        String id = settings("13800000002");
        device.tap("setting_linear_phone");
        assertEquals("当前手机号：138****0002", text("updatePhone_old_text"));
        device.type("updatePhone_phone_edit", "13900000008");
        // The code is requested for the ...0008 number, then the number is changed to ...0009; the
        // code for ...0008 must be rejected for ...0009.
        device.tap("updatePhone_code_text");
        // 发给另一个号码的验证码不算数
        device.type("updatePhone_phone_edit", "13900000009");
        device.type("updatePhone_code_edit", LoginSteps.code("13900000008"));
        device.tap("updatePhone_sure_text");
        assertEquals("验证码错误", toast());
        assertTrue(device.top() instanceof UpdatePhoneActivity);

        // 倒计时一分钟后才能再发
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HttpUrl.CODE_ALL_TIME));
        device.tap("updatePhone_code_text");
        device.type("updatePhone_code_edit", LoginSteps.code("13900000009"));
        device.tap("updatePhone_sure_text");
        assertEquals("修改成功", toast());
        assertTrue(device.top() instanceof SettingActivity);
        assertEquals("139****0009", text("setting_text_phone"));
        // The masked label on settings and the stored phone both show the new number.
        assertEquals("13900000009", backend.user(id).get("phone").getAsString());
    }

    @Test
    public void clearCache() throws IOException {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // A 2048-byte file in the cache directory makes the cache-size label non-zero before the
        // clear.
        try (FileOutputStream out = new FileOutputStream(new File(cache, "pictures.tmp"))) {
            out.write(new byte[2048]);
        }
        settings("13800000002");
        assertFalse("0.00k".equals(text("setting_text_clear")));

        device.tap("setting_linear_clear");
        assertEquals("确定清除缓存吗？", text("layout_dynamicDialog_content"));
        device.tap("layout_dynamicDialog_sure");
        assertEquals("0.00k", text("setting_text_clear"));
        // Clearing empties the cache directory as well as resetting the label.
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void aboutAndCooperation() {
        settings("13800000001");
        device.tap("setting_linear_about");
        assertEquals("V4.0.0", text("about_text_version"));
        assertEquals("专注蓝领求职的招聘平台", text("about_text_title"));
        assertEquals("400-800-1234", text("about_text_phone"));
        assertEquals("https://www.recruit.example/", text("about_text_www"));

        // Two backs leave the about page and then settings, returning to the mine tab where the
        // cooperation entry lives.
        device.back();
        device.back();
        device.tap("mine_linear_cooperation");
        assertEquals("欢迎企业与我们洽谈合作", text("business_text_title"));
        assertEquals("business@recruit.example", text("business_text_email"));
        assertEquals(backend.data.getAsJsonObject("cooperation").get("contentDetail").getAsString(), text("business_text_content"));
        device.tap("business_text_email");
        // Tapping the email leaves the app with a mailto intent for the shown address.
        assertEquals("mailto:business@recruit.example", last().getDataString());
    }

    @Test
    public void companyEnter() {
        device.tap("main_tab_mine");
        device.tap("mine_linear_companyEnter");
        device.tap("companyEnter_download_image");
        // The download is offered as a chooser, and the real view intent with the APK address sits
        // in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, last().getAction());
        Intent view = last().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app.recruit.example/uploads/apk/company.apk", view.getDataString());
    }

    @Test
    public void feedback() {
        String id = settings("13800000002");
        device.back();
        device.tap("mine_linear_suggest");
        device.type("suggest_edit_content", "希望多一些夜班岗位");
        device.tap("suggest_text_submit");
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertFalse(device.top() instanceof SuggestActivity);
        // The first feedback entry must carry the logged-in user's id and the typed text.
        JsonElement stored = backend.data.getAsJsonArray("feedback").get(0);
        assertEquals(id, stored.getAsJsonObject().get("userId").getAsString());
        assertEquals("希望多一些夜班岗位", stored.getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void closeAccount() {
        String id = settings("13800000001");
        assertEquals("已认证", text("setting_text_auth"));
        device.tap("setting_text_logout");
        device.tap("logout_logout_text");
        device.tap("logoutAccount_codeGet_text");
        device.type("logoutAccount_codeShow_edit", LoginSteps.code("13800000001"));
        device.tap("logoutAccount_logout_text");
        assertEquals("是否注销该账号？", text("layout_dynamicDialog_content"));
        device.tap("layout_dynamicDialog_sure");
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("注销成功", toast());
        // backend.user throws Backend.Failure for a removed user; reaching the next line means the
        // account still exists.
        try {
            backend.user(id);
            throw new AssertionError("user " + id + " still there");
        } catch (Backend.Failure gone) {
            // removed
        }
        // Logging in again with the same phone after deletion is expected to produce a different
        // user id.
        assertFalse(id.equals(LoginSteps.logIn(device, "13800000001")));
    }

    @Test
    public void logOut() {
        settings("13800000002");
        device.tap("setting_text_return");
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", toast());
        // Defaulting to true makes a missing key fail too, so the flag must be written as false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getBoolean("isLogin", true));
        assertNull(JMessageClient.getMyInfo());

        // 退出登录页，再从引导页进来：我的页和消息数不再是原来的用户
        device.back();
        // The app is relaunched from the guide, whose third banner page shows the enter button.
        device.launch();
        device.item("guidance_banner", 2);
        device.tap("guidance_text_into");
        device.tap("main_tab_mine");
        assertEquals("登录/注册", text("mine_text_name"));
        // The message count badge must be hidden once no user is logged in.
        assertFalse(device.top().findViewById(R.id.main_message_count).isShown());
    }

    @Test
    public void newerVersion() {
        // setUp already started MainActivity, which is expected to request update info and, at the
        // seeded version, show no dialog.
        assertTrue(backend.requests.contains("userOperate/getUpdateInfo"));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Raising the release version and restarting MainActivity makes the update dialog appear.
        backend.data.getAsJsonObject("release").addProperty("version", "401");
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        device.tap("btn_update_id_ok");
        assertEquals("当前非wifi网络,下载会消耗手机流量!", text("layout_dynamicDialog_content"));
        device.tap("layout_dynamicDialog_sure");
        assertTrue(backend.requests.contains("files/jczp-400.apk"));
        // The APK is requested, but no file is expected at APK_PATH and no install intent is
        // handed out.
        assertFalse(new File(UpdateStatus.APK_PATH).exists());
        for (Intent out : device.outside) {
            assertFalse("application/vnd.android.package-archive".equals(out.getType()));
        }
    }

    @Test
    public void emptyFeedback() {
        settings("13800000002");
        device.back();
        device.tap("mine_linear_suggest");
        device.tap("suggest_text_submit");
        assertEquals("请输入反馈内容", toast());
        // An empty feedback is refused before any request to my/complaintAndAdvice.
        assertFalse(backend.requests.contains("my/complaintAndAdvice"));
    }

    @Test
    public void badNewPhone() {
        settings("13800000002");
        device.tap("setting_linear_phone");
        device.type("updatePhone_phone_edit", "123");
        device.tap("updatePhone_code_text");
        // A three-digit number is refused before a code is sent.
        assertEquals("请输入正确的手机号", toast());
    }

    @Test
    public void closeWithoutCode() {
        settings("13800000002");
        device.tap("setting_text_logout");
        device.tap("logout_logout_text");
        device.tap("logoutAccount_logout_text");
        // Confirming deletion without requesting or typing a code gives the missing-code toast.
        assertEquals("验证码没有值", toast());
    }

    @Test
    public void bindWithoutWeChat() {
        settings("13800000002");
        // With no phone.apps set in this test, binding is expected to ask for WeChat to be
        // installed and leave the label unbound.
        device.tap("setting_linear_weixin");
        assertEquals("请先安装微信", toast());
        assertEquals("未绑定", text("setting_text_weixin"));
    }
}
