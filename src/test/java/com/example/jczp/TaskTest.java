/*
 * Robolectric UI tests for the task centre: daily sign-in with its points and points detail, and
 * the other task buttons, which each open their own screen. setUp logs in the account with 120
 * points and opens the task centre from the mine tab, so every test starts there.
 */
package com.example.jczp;

import android.webkit.WebView;
import android.widget.TextView;

import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.ResumeActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        // The seeded account logged in here starts at 120 points, which the point totals in both
        // tests build on.
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        device.tap("mine_linear_task");
    }

    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    @Test
    public void signingInAddsPointsListedInDetail() {
        assertEquals("120", text("taskCenter_text_integralValue", 0));
        assertEquals("去签到", text("itemTask_text_state", 0));
        device.tap("itemTask_text_state", 0);
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        assertEquals("125", text("taskCenter_text_integralValue", 0));
        assertEquals("已完成", text("itemTask_text_state", 0));
        // A second tap on the finished task must not sign in again: only one taskCenter/signIn
        // request is recorded.
        device.tap("itemTask_text_state", 0);
        assertEquals(1, Collections.frequency(backend.requests, "taskCenter/signIn"));

        device.tap("taskCenter_text_integralDetail");
        // The points detail lists the sign-in as its first row, with the +5 gain.
        assertEquals("每日签到", text("itemIntegral_text_title", 0));
        assertEquals("+5积分", text("itemIntegral_text_integral", 0));
    }

    @Test
    public void openTasksGoByTheirKey() {
        // 每日分享: the share sheet; a finished share completes the task (shown on return)
        device.tap("itemTask_text_state", 1);
        device.tap("dialog_share_weixin");

        // The right-hand top button opens the points rules in a web view at the Backend's
        // taskCenter/toIntegrationRule address.
        device.tap("top_text_right_one");
        assertEquals(backend.url() + "taskCenter/toIntegrationRule",
                shadowOf((WebView) device.find("serviceContent_web_view")).getLastLoadedUrl());
        device.back();
        // 120 points plus the share reward should give 130, and the share task now reads finished.
        assertEquals("130", text("taskCenter_text_integralValue", 0));
        assertEquals("已完成", text("itemTask_text_state", 1));

        device.tap("itemTask_text_state", 3);
        // Task 3 opens the resume screen; task 5 returns to MainActivity on the home tab.
        assertTrue(device.top() instanceof ResumeActivity);
        device.back();
        device.tap("itemTask_text_state", 5);
        assertTrue(device.top() instanceof MainActivity);
        assertTrue(device.find("main_tab_home").isSelected());
    }
}
