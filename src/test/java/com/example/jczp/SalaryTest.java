/*
 * Robolectric UI tests for the pay-slip and social-security lookup screens, driven through the
 * Device and Backend helpers. Each test logs in with a seeded phone number, starts the query
 * screen on top of the current activity and checks what it shows. One account has slips and a
 * social-security number and the other has neither, so both the filled and the empty states are
 * covered.
 */
package com.example.jczp;

import android.widget.TextView;

import com.example.jczp.activity.BigPictureActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.QuerySalaryActivity;
import com.example.jczp.activity.QuerySecurityActivity;
import com.example.jczp.activity.SalaryDetailActivity;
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
public class SalaryTest {

    private Device device;

    @Before
    public void setUp() {
        // Backend.shared() hands every test the same instance, so it is reset here before the app
        // is started against it.
        Backend.shared().reset();
        device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
    }

    /**
     * Reads the text of the n-th view found under the id; list rows share their view ids, so 0 and
     * 1 pick the first and second row.
     */
    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    @Test
    public void slipsAndSocialSecurityNumber() {
        LoginSteps.logIn(device, "13800000001");
        QuerySalaryActivity.actionStart(device.top());
        device.settle();
        assertEquals("2026-11", text("item_salary_text_title", 0));
        assertEquals("2026-10", text("item_salary_text_title", 1));
        // Row 1 is the older of the two months, so the picture path checked below must name that
        // month and not the newest one.
        device.item("salary_list_show", 1);
        assertTrue(device.top() instanceof SalaryDetailActivity);
        device.tap("salaryDetail_image_salary");
        assertTrue(device.top() instanceof BigPictureActivity);
        assertTrue(device.top().getIntent().getStringArrayListExtra("picture").get(0).endsWith("files/slip-2026-10.png"));

        QuerySecurityActivity.actionStart(device.top());
        device.settle();
        device.tap("security_text_select");
        assertEquals("330100202600158", text("security_text_input", 0));
    }

    @Test
    public void withoutSlipsOrNumberTheScreensSaySo() {
        // This account has no slips, so the list's hint view is shown instead, and the number
        // lookup raises a toast and leaves the field empty.
        LoginSteps.logIn(device, "13800000002");
        QuerySalaryActivity.actionStart(device.top());
        device.settle();
        assertTrue(device.find("salary_text_hint").isShown());
        QuerySecurityActivity.actionStart(device.top());
        device.settle();
        device.tap("security_text_select");
        assertEquals("未查询到社保账号", ShadowToast.getTextOfLatestToast());
        assertEquals("", text("security_text_input", 0));
    }
}
