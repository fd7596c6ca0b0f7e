/*
 * Tests the mine tab and resume screens for logged-in users. It covers showing and saving person
 * info, adding, editing and deleting work experience, saving job hopes, and real-name checks by a
 * typed ID number or by card photos. Each test logs in through LoginSteps and moves between
 * screens by view id. It then checks both the screen and the backend records the saves write:
 * users, resumes, experiences and realNames. Pickers are driven by row index, so years are given
 * as offsets from a picker's first year.
 */
package com.example.jczp;

import android.widget.AdapterView;
import android.widget.TextView;

import com.example.jczp.activity.JobSelectActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.PersonInfoActivity;
import com.example.jczp.activity.RealNameActivity;
import com.example.jczp.activity.RealNameOtherActivity;
import com.example.jczp.activity.ResumeActivity;
import com.example.jczp.activity.SettingActivity;
import com.example.jczp.activity.WorkExperienceActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineInfoTest {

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

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /**
     * Counts adapter items, not child views, so rows outside the visible area still count.
     */
    private int rows(String id) {
        return ((AdapterView<?>) device.find(id)).getAdapter().getCount();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row n of the picker's first column, then its confirm button. */
    private void pick(String opener, int n) {
        device.tap(opener);
        // Year pickers are indexed from their first year, which is why callers pass the year minus
        // 1900.
        device.item("list", n);
        device.tap("button1");
    }

    private JsonObject resume(String userId) {
        return backend.data.getAsJsonObject("resumes").getAsJsonObject(userId);
    }

    /**
     * Returns the id from logIn so callers can read that user's backend records.
     */
    private String resumeTab(String phone) {
        String userId = LoginSteps.logIn(device, phone);
        device.tap("main_tab_mine");
        device.tap("mine_text_resume");
        assertTrue(device.top() instanceof ResumeActivity);
        return userId;
    }

    @Test
    public void mineShowsUserAndSavesPersonInfo() throws Exception {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        assertEquals("林晓", text("mine_text_name"));
        assertEquals("258.80", text("mine_text_moneyBag"));
        assertEquals("6600.00", text("mine_text_incomeInform"));

        device.tap("mine_image_header");
        assertTrue(device.top() instanceof PersonInfoActivity);
        // "1234" fails the phone check before anything is saved.
        device.type("person_edit_phone", "1234");
        device.tap("person_text_save");
        assertEquals("请输入正确的手机号", toast());

        device.type("person_edit_phone", "13900000009");
        device.type("person_edit_name", "林小晓");
        device.tap("person_radio_girl");
        device.tap("person_linear_select");
        // The birthday index is 1998 - 1970 = 28. Option2 row 5 and option3 row 3 give 本科 and
        // 3-5年, as asserted below.
        device.item("list", 1998 - 1970);
        device.item("option2", 5);
        device.item("option3", 3);
        device.tap("button1");
        assertEquals("本科", text("person_text_education"));
        assertEquals("3-5年", text("person_text_limit"));
        // Tapping the header chooses a new image. After saving, headImagePath must point under the
        // backend's files/upload path.
        device.tap("person_circle_header");
        device.tap("person_text_save");
        // showedToast matches any toast shown so far, not just the latest one.
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertTrue(device.top() instanceof MainActivity);
        assertEquals("林小晓", text("mine_text_name"));
        assertTrue(device.find("mine_image_girl").isShown());
        assertEquals("林小晓", JMessageClient.getMyInfo().getNickname());

        assertEquals("1998", resume("1").get("birthday").getAsString());
        assertEquals("本科", resume("1").get("educationLevel").getAsString());
        assertEquals("3-5年", resume("1").get("workYear").getAsString());
        assertEquals("13900000009", resume("1").get("phone").getAsString());
        assertTrue(backend.user("1").get("headImagePath").getAsString().startsWith(backend.url() + "files/upload"));
    }

    @Test
    public void experienceAddEditDelete() {
        resumeTab("13800000001");
        // The age is the current year minus the stored birth year 1995, so this stays correct as
        // years pass.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1995), text("resume_text_age"));
        assertEquals("简历完成度100%", text("resume_text_hint"));
        assertEquals(2, rows("resume_scroll_list"));
        device.tap("resume_image_hint_close");
        assertTrue(device.top() instanceof ResumeActivity);

        device.tap("resume_text_add_work");
        // A start of 2020 with an end of 2019 is refused with the order toast. Re-picking the end
        // as 2024 lets the save succeed.
        pick("experience_linear_start", 2020 - 1900);
        pick("experience_linear_end", 2019 - 1900);
        device.type("experience_text_company", "钱塘物流");
        device.tap("experience_text_save");
        assertEquals("结束时间不能早于开始时间", toast());
        pick("experience_linear_end", 2024 - 1900);
        device.tap("experience_text_save");
        assertTrue(device.top() instanceof ResumeActivity);
        assertEquals(3, rows("resume_scroll_list"));
        assertEquals("钱塘物流", ((TextView) device.find("resume_text_company_ago", 2)).getText().toString());
        assertTrue(backend.data.getAsJsonArray("experiences").toString().contains("钱塘物流"));

        // resume_text_work_edit also names the job-hope edit, which jobHopeSaved taps without an
        // index. Index 1 is therefore the first experience, whose company shows at row 0 and in
        // experiences[0].
        device.tap("resume_text_work_edit", 1);
        assertTrue(device.top() instanceof WorkExperienceActivity);
        device.type("experience_text_company", "杭州顺达精工");
        device.tap("experience_text_save");
        assertEquals("杭州顺达精工", ((TextView) device.find("resume_text_company_ago", 0)).getText().toString());
        assertEquals("杭州顺达精工", backend.data.getAsJsonArray("experiences").get(0).getAsJsonObject().get("companyName").getAsString());

        // Deleting index 1 removes 杭州云仓物流有限公司, so 钱塘物流 moves from row 2 to row 1. The second
        // delete at index 1 then removes 钱塘物流.
        device.tap("resume_text_work_delete", 1);
        assertEquals("确定删除这条工作经历吗？", text("layout_dynamicDialog_content"));
        device.tap("layout_dynamicDialog_sure");
        assertEquals(2, rows("resume_scroll_list"));
        assertEquals("钱塘物流", ((TextView) device.find("resume_text_company_ago", 1)).getText().toString());
        assertFalse(backend.data.getAsJsonArray("experiences").toString().contains("杭州云仓物流有限公司"));

        device.tap("resume_text_work_delete", 1);
        device.tap("layout_dynamicDialog_sure");
        assertFalse(backend.data.getAsJsonArray("experiences").toString().contains("钱塘物流"));
    }

    @Test
    public void jobHopeSaved() {
        resumeTab("13800000002");
        device.tap("resume_text_work_edit");
        device.tap("job_linear_job");
        assertTrue(device.top() instanceof JobSelectActivity);
        // Picking the first subitem under two different first-level categories makes the counter
        // read 2/5.
        device.tap("postNew_text_first", 1);
        device.tap("postNew_text_second", 0);
        device.tap("postNew_text_first", 2);
        device.tap("postNew_text_second", 0);
        assertEquals("确定2/5", text("postNew_text_sure"));
        device.tap("postNew_text_sure");
        assertEquals("司机,销售", text("job_text_job"));
        // Row 3 of the money picker shows 8000-12000 while the resume stores 14, and the chosen
        // jobs are stored as ids [24,27].
        pick("job_linear_money", 3);
        pick("job_linear_city", 1);
        device.tap("job_text_save");

        assertEquals("广州", text("resume_text_city_hope"));
        assertEquals("司机,销售", text("resume_text_job_hope"));
        assertEquals("8000-12000", text("resume_text_money_hope"));
        assertEquals("[24,27]", resume("2").get("hopePost").toString());
        assertEquals(14, resume("2").get("hopeMoney").getAsInt());
        // Reopening the job picker shows the saved selection again as 2/5.
        device.tap("resume_text_work_edit");
        device.tap("job_linear_job");
        assertEquals("确定2/5", text("postNew_text_sure"));
    }

    @Test
    public void typedNumberVerifies() {
        LoginSteps.logIn(device, "13800000002");
        device.tap("main_tab_mine");
        device.tap("mine_image_setting");
        assertEquals("未认证", text("setting_text_auth"));
        device.tap("setting_linear_auth");
        device.tap("realName_text_other");
        assertTrue(device.top() instanceof RealNameOtherActivity);
        device.type("realOther_edit_name", "周航");
        // The two card numbers differ only in the final check digit. The first is refused with a
        // format toast; the second is accepted and stored for user 2.
        device.type("realOther_edit_card", "330106199503150013");
        device.tap("realOther_text_submit");
        assertEquals("身份证号格式不对", toast());
        device.type("realOther_edit_card", "330106199503150010");
        device.tap("realOther_text_submit");
        assertEquals("认证成功", toast());
        assertTrue(device.top() instanceof SettingActivity);
        assertEquals("已认证", text("setting_text_auth"));
        assertEquals("周航", backend.data.getAsJsonObject("realNames").getAsJsonObject("2").get("realName").getAsString());
    }

    @Test
    public void cardPhotosVerifyOnlyWhenTheCardReads() {
        LoginSteps.logIn(device, "13800000002");
        device.tap("main_tab_mine");
        device.tap("mine_image_setting");
        device.tap("setting_linear_auth");
        device.tap("realName_text_submit");
        // Submitting without photos is refused. With photos but no OCR result, the screen stays
        // and asks for manual entry, and nothing is stored for user 2.
        assertEquals("请上传身份证正反面照片", toast());
        device.tap("realName_image_cardFront");
        device.tap("realName_image_cardReserve");
        device.tap("realName_text_submit");
        assertEquals("无法识别身份证，请手动填写", toast());
        assertTrue(device.top() instanceof RealNameActivity);
        assertFalse(backend.data.getAsJsonObject("realNames").has("2"));

        // The ocr.* properties supply the card reading, so the same submit now succeeds. They are
        // JVM-wide System properties and stay set after this test.
        System.setProperty("ocr.name", "周航");
        System.setProperty("ocr.idCard", "330106199503150010");
        device.tap("realName_text_submit");
        assertEquals("认证成功", toast());
        assertEquals("已认证", text("setting_text_auth"));
    }
}
