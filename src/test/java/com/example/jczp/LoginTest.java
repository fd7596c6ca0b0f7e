package com.example.jczp;

import android.content.SharedPreferences;

import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.SuggestActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void phoneLoginOpensHome() {
        assertEquals("1", LoginSteps.logIn(device, "13800000001"));
        assertTrue(device.find("main_tab_home").isSelected());
        assertTrue(login().getBoolean("isLogin", false));
        assertEquals("1", login().getString("userid", ""));
        assertEquals("jczp13800000001", JMessageClient.getMyInfo().getUserName());

        device.tap("main_tab_mine");
        device.tap("mine_linear_suggest");
        assertTrue(device.top() instanceof SuggestActivity);
    }
}
