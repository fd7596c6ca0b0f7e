/*
 * Drives the punch-card tab against the shared in-process Backend, whose JSON data holds each
 * user's attendance records and whose request log shows which endpoints were called. Each test
 * starts from a reset backend and a started MainActivity. toCardTab can override the device
 * location through the amap.lat and amap.lng system properties, then logs in and opens the tab,
 * and tearDown clears those properties again. today() filters user "1"'s attendance down to the
 * current date in GMT+8, and the tests compare it with what the tab and the records screen show.
 * The tests cover the fence, a repeated punch, the records calendar, a photo punch, the hire and
 * real-name gates, relocating on the map, the map's clock thread and reminder minutes.
 */
package com.example.jczp;

import android.view.View;
import android.widget.TextView;

import com.example.jczp.activity.CardMapActivity;
import com.example.jczp.activity.CardRecorderActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.RealNameActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PunchCardTest {

    /**
     * A point the card tab reports as outside the punch range; two tests use it, one before and
     * one after the tab opens.
     */
    private static final String TRAIN_STATION_LAT = "30.2436", TRAIN_STATION_LNG = "120.1823";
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

    @After
    public void tearDown() {
        // System properties are JVM-wide, so both keys are cleared after each test; otherwise a
        // fence override from one test would also apply to the next test in the same run.
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private boolean shown(String id) {
        // If device.find cannot resolve the id it throws IllegalArgumentException, so a view that
        // is absent and a view that is hidden both count as false.
        try {
            return device.find(id).isShown();
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    /** Now in the zone the punch-in tab shows (GMT+8), as the pattern formats it. */
    private static String beijing(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Fixing the zone makes the date and time match what the tab stamps, whatever the host
        // zone is; for example, 23:30 UTC is already 07:30 on the next day in GMT+8.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }

    /** User 1's records of today. */
    private JsonArray today() {
        String day = beijing("yyyy-MM-dd");
        JsonArray found = new JsonArray();
        // Attendance is keyed by the user id as a string, and each record's onWorkDate is compared
        // with the formatted day as plain text.
        for (JsonElement e : backend.data.getAsJsonObject("attendance").getAsJsonArray("1")) {
            if (day.equals(e.getAsJsonObject().get("onWorkDate").getAsString())) {
                found.add(e);
            }
        }
        return found;
    }

    private void toCardTab(String lat, String lng) {
        // A null latitude leaves both properties unset, so the default location is used; the
        // longitude is only read when a latitude is given.
        if (lat != null) {
            System.setProperty("amap.lat", lat);
            System.setProperty("amap.lng", lng);
        }
        // This account's records are the ones today() reads under user "1".
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_card");
    }

    @Test
    public void punchInIsStoredAndShown() {
        toCardTab(null, null);
        // 公司名、打卡记录和提醒铃同在页头一行
        View bell = device.find("card_remind_image");
        // The company name must have real width and the bell's right edge must lie inside its
        // parent, so the header row fits without pushing the bell out.
        assertTrue(device.find("card_text_company").getWidth() > 0 && bell.getRight() <= ((View) bell.getParent()).getWidth());
        assertEquals("上班时间：08:30，下班时间：17:30", text("punchCard_text_workTime"));
        assertEquals("(位于打卡范围内)", text("card_text_punchHint"));

        // The time is captured before the tap because the punch may cross a minute boundary: if
        // before is 08:59 and the tap lands at 09:00, either value is accepted.
        String before = beijing("HH:mm");
        device.tap("card_text_card_in");
        assertTrue(device.describe().contains("上班打卡成功"));
        assertEquals(1, today().size());
        String stored = today().get(0).getAsJsonObject().get("onWorkTime").getAsString();
        // Passing stored as the message makes a failure report the time that was actually stored.
        assertTrue(stored, stored.equals(before) || stored.equals(beijing("HH:mm")));
        assertEquals("杭州市上城区东坡路7号", today().get(0).getAsJsonObject().get("onAddress").getAsString());

        device.back();
        device.tap("card_linear_recorder");
        assertTrue(device.top() instanceof CardRecorderActivity);
        assertEquals(today().get(0).getAsJsonObject().get("onWorkTime").getAsString(), text("recorder_text_time_one"));
        assertEquals("杭州市上城区东坡路7号", text("recorder_text_location_one"));
        // Only the on-duty punch exists, so the row for the second record stays hidden.
        assertFalse(shown("recorder_linear_two"));
    }

    @Test
    public void outsideTheFence() {
        toCardTab(TRAIN_STATION_LAT, TRAIN_STATION_LNG);
        assertEquals("(不在打卡范围内)", text("card_text_punchHint"));
        device.tap("card_text_card_in");
        assertEquals("不在打卡范围内", ShadowToast.getTextOfLatestToast());
        // The range check rejects the punch on the device itself: no record is stored and the
        // attendance/UserDaka endpoint is never called.
        assertEquals(0, today().size());
        assertFalse(backend.requests.contains("attendance/UserDaka"));
    }

    @Test
    public void offPunchSecondOnAndTheMonthsRecords() {
        toCardTab(null, null);
        String now = beijing("HH:mm");
        device.tap("card_text_card_in");
        // Going back and tapping punch-in again is refused with an already-punched-in toast, which
        // leaves the off-duty tap as the only further write.
        device.back();
        device.tap("card_text_card_in");
        assertEquals("今日已打上班卡", ShadowToast.getTextOfLatestToast());
        device.tap("card_text_card_out");
        assertTrue(device.describe().contains("下班班打卡成功"));
        JsonObject record = today().get(0).getAsJsonObject();
        // HH:mm strings sort in time order, so compareTo compares clock times; for example, 09:10
        // compared with 08:30 is positive, so abnormal is expected to be 1.
        assertEquals(now.compareTo("08:30") > 0 || now.compareTo("17:30") < 0 ? 1 : 0, record.get("abnormal").getAsInt());

        device.back();
        device.tap("card_linear_recorder");
        assertTrue(shown("recorder_linear_two"));
        assertEquals(record.get("offWorkTime").getAsString(), text("recorder_text_time_two"));

        // The calendar position counts months from 1900, here 124 * 12 + 4 = 1492; the backend has
        // an 08:25 and 17:35 record for that month, while position 1493 has none, so the hint
        // shows and the detail panel is hidden.
        device.item("recorder_calendar_view", (2024 - 1900) * 12 + 4);
        assertEquals("08:25", text("recorder_text_time_one"));
        assertEquals("17:35", text("recorder_text_time_two"));
        device.item("recorder_calendar_view", (2024 - 1900) * 12 + 5);
        assertTrue(shown("recorder_text_hint"));
        assertFalse(shown("recorder_linear_interface"));
    }

    @Test
    public void photoPunchAtTheSecondCompany() {
        // These coordinates fall inside the second company's range; the company dialog's row 1 is
        // picked and button1 confirms it, so the hint flips to in range.
        toCardTab("30.2745", "120.1640");
        device.tap("card_text_company");
        device.item("list", 1);
        device.tap("button1");
        assertEquals("(位于打卡范围内)", text("card_text_punchHint"));

        device.tap("card_text_card_in");
        assertTrue(device.describe().contains("上班打卡成功"));
        String photo = today().get(0).getAsJsonObject().get("onWorkPhoto").getAsString();
        // The photo URL must point under the backend's files/ path, which shows that the punch
        // uploaded an image before storing the record.
        assertTrue(photo, photo.startsWith(backend.url() + "files/"));
        assertEquals("杭州市拱墅区武林广场", today().get(0).getAsJsonObject().get("onAddress").getAsString());

        device.back();
        device.tap("card_linear_recorder");
        assertTrue(shown("recorder_image_on"));
    }

    @Test
    public void punchNeedsAHireAndARealName() {
        // No one is logged in yet: punch-in reports that the user has not been hired, and the
        // records row asks for a company first.
        device.tap("main_tab_card");
        device.tap("card_text_card_in");
        assertEquals("您还没有入职，暂时无法打卡", ShadowToast.getTextOfLatestToast());
        device.tap("card_linear_recorder");
        assertEquals("请先选择打卡公司", ShadowToast.getTextOfLatestToast());

        // This second account reaches the real-name dialog instead of punching, and submitting
        // that dialog opens RealNameActivity.
        LoginSteps.logIn(device, "13800000077");
        device.tap("main_tab_card");
        device.tap("card_text_card_in");
        device.tap("dialog_realName_submit");
        assertTrue(device.top() instanceof RealNameActivity);
    }

    @Test
    public void relocatingOnTheMapAtTheStationLeavesTheFence() {
        toCardTab(null, null);
        device.tap("card_text_againLocation");
        assertTrue(device.top() instanceof CardMapActivity);

        // The properties are set only after the tab has opened, so only the map's own relocation
        // sees the out-of-range point, and the tab reflects it once the map returns.
        System.setProperty("amap.lat", TRAIN_STATION_LAT);
        System.setProperty("amap.lng", TRAIN_STATION_LNG);
        device.tap("cardMap_text_againLocation");
        // After relocating, the button label is back to its idle text.
        assertEquals("重新定位", text("cardMap_text_againLocation"));
        device.tap("cardMap_text_punch");
        assertTrue(device.top() instanceof MainActivity);
        assertEquals("(不在打卡范围内)", text("card_text_punchHint"));
    }

    @Test
    public void mapOpensWithoutScopeOrCoordinatesAndStopsItsClockOnClose() throws InterruptedException {
        // The first hire loses its scope and gains an address with empty coordinates, so the map
        // must open with no radius and an unplaceable point.
        JsonObject hire = backend.data.getAsJsonArray("talentPosts").get(0).getAsJsonObject();
        hire.remove("scope");
        JsonObject unplaced = new JsonObject();
        unplaced.addProperty("lat", "");
        unplaced.addProperty("lng", "");
        unplaced.addProperty("address", "杭州市上城区");
        hire.getAsJsonArray("addressList").add(unplaced);
        toCardTab(null, null);
        // Threads from earlier tests may still be running in this JVM, so the count is taken
        // relative to a baseline; opening the map must add exactly one thread.
        int before = clocks();
        device.tap("card_text_againLocation");
        assertTrue(device.top() instanceof CardMapActivity);
        assertEquals(before + 1, clocks());

        device.back();
        // The clock thread ends asynchronously after the screen closes, so this polls for up to 40
        // × 50 ms = 2 s before asserting.
        for (int i = 0; i < 40 && clocks() > before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before, clocks());
    }

    /** Live threads running the map screen's clock. */
    private static int clocks() {
        // A thread counts if any frame of its stack belongs to a nested or anonymous class of
        // CardMapActivity, matched by the "$" suffix; the break makes sure each thread is counted
        // once.
        int count = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(CardMapActivity.class.getName() + "$")) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    @Test
    public void remindMinutesAreKept() throws Exception {
        toCardTab(null, null);
        device.tap("card_remind_image");
        device.tap("setRemind_selectIn_linear");
        // Row 2 of the minutes list is stored as workRemindTime 10; reopening the screen shows it
        // for on-duty while off-duty keeps its unset label.
        device.item("list", 2);
        device.tap("button1");
        device.tap("setRemind_add_text");
        assertEquals(10, backend.user("1").get("workRemindTime").getAsInt());

        device.tap("card_remind_image");
        assertEquals("10分钟", text("setRemind_selectIn_text"));
        assertEquals("不提醒", text("setRemind_selectOut_text"));
    }
}
