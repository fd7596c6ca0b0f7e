/*
 * Checks the refund application screen for a logged-in user. setUp resets the shared backend, logs
 * in and opens ApplyMoneyActivity on top of the current screen. pick fills a field by opening its
 * choice dialog, tapping a list row and confirming. One test runs a whole application, including
 * the follow-up company review, and checks the stored refund and review, the application list and
 * the narrowed project picker; the other checks that the company must be chosen first.
 */
package com.example.jczp;

import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.ApplyMoneyActivity;
import com.example.jczp.activity.MainActivity;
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
public class RefundTest {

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
        ApplyMoneyActivity.actionStart(device.top());
        device.settle();
    }

    /**
     * This returns the nth view carrying the id, which is needed when the id repeats across list
     * rows.
     */
    private String text(String id, int n) {
        return ((TextView) device.find(id, n)).getText().toString();
    }

    private void pick(String id, int row) {
        // Each field opens a dialog whose choices sit in the view with id "list", and "button1" is
        // the dialog's confirm button.
        device.tap(id);
        device.item("list", row);
        device.tap("button1");
    }

    @Test
    public void applicationIsListedAndReviewStored() {
        pick("apply_linear_company", 0);
        // Picking the first company fills the date from that company's data.
        assertEquals("2026-11-17", text("apply_text_date", 0));
        pick("apply_linear_project", 1);
        device.tap("apply_image_hint");
        device.tap("apply_text_submit");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        device.type("dialog_evaluate_content", "返费发放及时");
        device.tap("dialog_evaluate_submit");
        // Submitting the review closes the apply screen, so it is no longer on top.
        assertFalse(device.top() instanceof ApplyMoneyActivity);
        JsonArray reviews = backend.data.getAsJsonArray("companyReviews");
        // New reviews are appended, so the last element is the one just submitted.
        JsonObject review = reviews.get(reviews.size() - 1).getAsJsonObject();
        assertEquals("返费发放及时", review.get("content").getAsString());
        assertEquals("1", review.get("companyId").getAsString());
        // Wallets are keyed by user id, and the first refund is the one this test created.
        JsonObject refund = backend.data.getAsJsonObject("wallets").getAsJsonObject("1").getAsJsonArray("refunds").get(0).getAsJsonObject();
        assertTrue(refund.get("photo").getAsString().contains("files/"));

        // The earlier screen has finished, so a new one is opened; the right header button leads
        // to the list of applications.
        ApplyMoneyActivity.actionStart(device.top());
        device.settle();
        device.tap("top_text_right_one");
        assertEquals("申请中", text("returnList_text_state", 0));
        assertEquals("申请项目：满勤奖励", text("returnList_text_project", 0));
        device.back();
        pick("apply_linear_company", 0);
        device.tap("apply_linear_project");
        // Once one application exists, the project picker for the same company offers a single
        // row.
        assertEquals(1, ((ListView) device.find("list")).getCount());
    }

    @Test
    public void companyComesFirst() {
        // With no company chosen, submitting and the project picker both stop on the device with a
        // toast, and no insert request reaches the backend.
        device.tap("apply_text_submit");
        assertEquals("请选择入职公司", ShadowToast.getTextOfLatestToast());
        device.tap("apply_linear_project");
        assertEquals("暂无可返现的项目", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests.contains("my/insertReturnFree"));
    }
}
