package com.example.jczp;

import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.LoginWeiXinActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.ServiceContentActivity;
import com.example.jczp.activity.SuggestActivity;
import com.example.jczp.activity.VerifyActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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

    private SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void phoneLoginOpensHome() throws Exception {
        assertEquals("1", LoginSteps.logIn(device, "13800000001"));
        assertTrue(device.find("main_tab_home").isSelected());
        assertTrue(login().getBoolean("isLogin", false));
        assertEquals("1", login().getString("userid", ""));
        assertTrue(backend.user("1").has("lastAccessTime"));
        assertEquals("jczp13800000001", JMessageClient.getMyInfo().getUserName());

        device.tap("main_tab_mine");
        device.tap("mine_linear_suggest");
        assertTrue(device.top() instanceof SuggestActivity);
    }

    /** Signs in with an outside account the backend does not know, binding a new phone. */
    private String signInBinding(String button, String phone) {
        System.setProperty("phone.apps", "com.tencent.mm,com.tencent.mobileqq");
        System.setProperty("umeng.uid", "new0042");
        System.setProperty("umeng.name", "小海");
        System.setProperty("umeng.iconurl", backend.url() + "files/new0042.png");
        System.setProperty("umeng.gender", "男");
        LoginSteps.openLogin(device);
        device.tap(button);
        assertTrue(device.top() instanceof LoginWeiXinActivity);
        device.type("login_weixin_edit_phone", phone);
        device.tap("login_weixin_button_login");
        device.type("verity_edit_code", LoginSteps.code(phone));
        device.tap("verity_button_sure");
        assertTrue(device.top() instanceof MainActivity);
        return MyApplication.userid;
    }

    @Test
    public void weChatSignInBindsAPhone() throws Exception {
        String id = signInBinding("login_image_weixin", "13900000042");
        assertEquals("3", id);
        assertEquals("new0042", backend.user(id).get("wechatOpenid").getAsString());
        assertEquals("小海", backend.user(id).get("nickname").getAsString());
    }

    @Test
    public void qqSignInBindsAPhone() throws Exception {
        String id = signInBinding("login_image_qq", "13800000002");
        assertEquals("2", id);
        assertEquals("new0042", backend.user(id).get("qqUid").getAsString());
    }

    @Test
    public void privacyPageComesFromTheBackend() {
        LoginSteps.openLogin(device);
        device.tap("login_text_privacy");
        assertTrue(device.top() instanceof ServiceContentActivity);
        assertEquals("隐私政策", ((TextView) device.find("top_text_title")).getText().toString());
        assertEquals(backend.url() + "toPrivacyAgreement",
                shadowOf((WebView) device.find("serviceContent_web_view")).getLastLoadedUrl());
    }

    @Test
    public void aMissedSlideOrAWrongCodeKeepsTheUserOut() {
        LoginSteps.openLogin(device);
        System.setProperty("captcha.gap", String.valueOf(LoginSteps.GAP));
        device.type("login_edit_phone", "13800000002");
        device.tap("login_button_login");
        device.slide("login_dragBar", LoginSteps.GAP + 30);
        assertEquals("验证失败", toast());
        assertFalse(backend.requests.contains("verifyCode/getVerifyCode"));

        device.slide("login_dragBar", LoginSteps.GAP);
        String wrong = LoginSteps.code("13800000002").equals("000000") ? "111111" : "000000";
        device.type("verity_edit_code", wrong);
        device.tap("verity_button_sure");
        assertEquals("验证码错误", toast());
        assertTrue(device.top() instanceof VerifyActivity);
    }

    @Test
    public void boundWeChatSignsStraightInUntilTheLoginIsLost() {
        System.setProperty("phone.apps", "com.tencent.mm");
        System.setProperty("umeng.uid", "owx0001");
        LoginSteps.openLogin(device);
        device.tap("login_image_weixin");
        assertTrue(device.top() instanceof MainActivity);
        assertEquals("1", MyApplication.userid);

        backend.reset();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        assertTrue(device.top() instanceof LoginActivity);
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        assertFalse(login().getBoolean("isLogin", true));
    }

    @Test
    public void badPhoneIsRefused() {
        LoginSteps.openLogin(device);
        device.type("login_edit_phone", "12345");
        device.tap("login_button_login");
        assertEquals("请输入正确的手机号", toast());
        assertFalse(device.top().findViewById(R.id.login_verify_linear).isShown());
        assertFalse(backend.requests.contains("verifyCode/getVerifyCode"));
    }

    @Test
    public void signInNeedsTheAgreement() {
        System.setProperty("phone.apps", "com.tencent.mm");
        LoginSteps.openLogin(device);
        device.tap("login_image_agreement");
        device.tap("login_image_weixin");
        assertEquals("同意协议后即可登录", toast());
        assertTrue(device.top() instanceof LoginActivity);
    }
}
