/*
 * Robolectric tests drive the apply, collect, browsing history and interview progress screens by
 * taps on a Device and check both the views and the arrays stored in backend.data. Before every
 * test, setUp resets the shared Backend, grants coarse location, starts MainActivity and settles.
 * Many expected values come from the live data or the seed instead of being written out: post
 * names read off the screen, the last application's sendTime, seededApplications and openJobs. The
 * posts and states helpers read list rows back through the adapters' model classes, and
 * device.outside is read for intents that leave the app.
 */
package com.example.jczp;

import android.Manifest;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.CompanyDetailActivity;
import com.example.jczp.activity.GroupWorkActivity;
import com.example.jczp.activity.InterviewProgressActivity;
import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.MyInterviewActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.model.CollectorCompanyModel;
import com.example.jczp.model.MyApplyModel;
import com.example.jczp.model.MyInterviewModel;
import com.example.jczp.model.PostsBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterviewTest {

    /**
     * Expected progress hint for the stored interview notice; it is checked both from the
     * interview tab and after a push is opened, so both paths must render the same text.
     */
    private static final String INTERVIEW_NOTICE = "面试通知：\n请您于2026-12-20 10:00到杭州市西湖区文三路90号3楼进行面试\n"
            + "联系人：王经理  联系电话：0571-88880003\n面试备注：请带身份证和简历";

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
    }

    /** Applications of the seed (backend/interviews.json), for tests that count the stored ones. */
    static int seededApplications() {
        // Counts from the seed file's text through Backend.text instead of the live backend.data;
        // JobDetailTest reuses this count.
        return JsonParser.parseString(Backend.shared().text("interviews.json")).getAsJsonObject().getAsJsonArray("applications").size();
    }

    @Test
    public void appliedJobShowsInMyInterviewsWithItsProgress() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_home");
        // The post name of row 1 is captured before applying, so the assertions below don't depend
        // on which job that row holds.
        device.item("worker_list_show", 1);
        String post = text("job_detail_name");
        device.tap("job_detail_text_submit");
        device.tap("dialog_apply_submit");
        assertTrue(device.top() instanceof MyInterviewActivity);
        assertEquals(post + " 已申请", text("item_interview_name") + " " + text("item_interview_state"));
        device.tap("item_interview_detail");
        // The new application is taken as the last element of the stored array, and its sendTime
        // must appear verbatim in the progress hint.
        JsonArray applications = backend.data.getAsJsonArray("applications");
        String sendTime = applications.get(applications.size() - 1).getAsJsonObject().get("sendTime").getAsString();
        assertEquals("您在" + sendTime + "成功申请此职位", text("progress_text_hint"));
        device.tap("progress_text_question");
        // The interview question screen lists three questions for this job.
        assertEquals(3, ((ListView) device.find("interviewQuestion_list_show")).getCount());
        assertEquals("面试要带什么？", text("interviewQuestion_text_question"));
    }

    @Test
    public void collectAndBrowseFromTheJobDetail() {
        LoginSteps.logIn(device, "13800000002");
        device.tap("main_tab_home");
        device.item("worker_list_show", 1);
        String post = text("job_detail_name");
        device.tap("top_image_right");
        // Collecting on the job detail page and backing out must make the post the only collected
        // entry and the newest row of the browse history.
        device.back();
        device.tap("main_tab_mine");
        device.tap("mine_text_collector");
        assertEquals(Arrays.asList(post), posts("collector_job_list_show"));
        device.back();
        device.tap("mine_text_record");
        assertEquals(post, posts("browse_list_show").get(0));
        device.back();
        device.tap("mine_text_collector");
        // A long press on row 0 opens a confirm dialog; confirming must remove the collection from
        // the list and from the backend's collections array.
        device.hold("collector_job_list_show", 0);
        device.tap("layout_dynamicDialog_sure");
        assertEquals(0, posts("collector_job_list_show").size());
        assertEquals(0, backend.data.getAsJsonArray("collections").size());
    }

    @Test
    public void interviewTabsAndProgressFollowTheStoredState() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        device.tap("mine_text_interview");
        // The index is the navigation's item position: tab 4 lists three rows in finished states,
        // in the order asserted, and tab 2 lists the single row waiting for an interview.
        device.item("allTimeInterview_tab_navigation", 4);
        assertEquals(Arrays.asList("已入职", "不合适", "已离职"), states());
        device.item("allTimeInterview_tab_navigation", 2);
        assertEquals(Arrays.asList("待面试"), states());
        device.tap("item_interview_detail");
        assertEquals(INTERVIEW_NOTICE, text("progress_text_hint"));
        device.back();
        // The part-time side has its own tabs; its hired row opens a progress view whose part-time
        // section must be visible.
        device.tap("myInterview_partTime_button");
        device.item("partTimeInterview_tab_navigation", 2);
        assertEquals(Arrays.asList("已录用"), states());
        device.tap("item_interview_detail");
        assertTrue(device.find("progressPartTime_linear").isShown());
        assertEquals("恭喜你被录用了，请于规定的时间上班工作", text("progressPartTime_text_hint"));

        // A push carrying id 1 and the interview-notice title is opened and must lead to
        // InterviewProgressActivity showing the same notice as the tab path above.
        device.push("1", "面试通知");
        device.open();
        assertTrue(device.top() instanceof InterviewProgressActivity);
        assertEquals(INTERVIEW_NOTICE, text("progress_text_hint"));

        // GroupWorkActivity is started with a city and two coordinate strings; its right top text
        // opens the apply list, whose row count must equal the seeded application count.
        GroupWorkActivity.actionStart(device.top(), "杭州", "120.1650", "30.2590");
        device.settle();
        device.tap("top_text_right_one");
        ListView applies = (ListView) device.find("myApply_list_view");
        assertEquals(seededApplications(), applies.getCount());
        assertEquals("超市理货员", ((MyApplyModel.ListBean) applies.getItemAtPosition(0)).getPostName());
        device.tap("itemMyApply_contactPhone_text");
        // The contact phone tap must send out an intent whose data is a tel: URI; it is read as
        // the last entry of device.outside.
        assertEquals("tel:0571-88880004", device.outside.get(device.outside.size() - 1).getDataString());
    }

    @Test
    public void historyKeepsOneRowAPostAndCompaniesAreCollected() {
        // Before login, opening a job must leave the browsing array empty.
        device.tap("main_tab_home");
        device.item("worker_list_show", 1);
        device.back();
        assertEquals(0, backend.data.getAsJsonArray("browsing").size());

        LoginSteps.logIn(device, "13800000002");
        device.tap("main_tab_home");
        List<String> opened = new ArrayList<>();
        // Rows 1, 2 and 1 are opened and each name is prepended, so opened reads newest first as
        // [row1, row2, row1]. The history must equal only the first two, so the repeat visit moves
        // that post to the top instead of adding a second row.
        for (int row : new int[]{1, 2, 1}) {
            device.item("worker_list_show", row);
            opened.add(0, text("job_detail_name"));
            device.back();
        }
        device.tap("main_tab_mine");
        device.tap("mine_text_record");
        assertEquals(opened.subList(0, 2), posts("browse_list_show"));
        device.back();

        // Company 2 is collected straight from its detail page; its collected row must then show
        // the open job count that openJobs(2) gives.
        CompanyDetailActivity.actionStart(device.top(), 2);
        device.settle();
        device.tap("top_image_right");
        device.back();
        device.tap("mine_text_collector");
        device.tap("collector_radio_company");
        ListView companies = (ListView) device.find("collector_company_list_show");
        assertEquals("杭州武林餐饮管理有限公司", ((CollectorCompanyModel.DataBean.CompaniesBean) companies.getItemAtPosition(0)).getCompanyName());
        assertEquals("" + openJobs(2), text("item_company_job"));
        device.hold("collector_company_list_show", 0);
        device.tap("layout_dynamicDialog_sure");
        assertEquals(0, ((ListView) device.find("collector_company_list_show")).getCount());
        device.back();

        // The apply list reached from GroupWorkActivity must show its hint text for this user.
        GroupWorkActivity.actionStart(device.top(), "杭州", "120.1650", "30.2590");
        device.settle();
        device.tap("top_text_right_one");
        assertTrue(device.find("myApply_hintInfo_text").isShown());
    }

    @Test
    public void errorCasesShowTheirMessages() {
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_home");
        device.item("worker_list_show", 1);
        device.tap("top_image_right");
        device.back();
        device.tap("main_tab_mine");
        device.tap("mine_text_collector");
        device.hold("collector_job_list_show", 0);
        // Cancelling the delete dialog keeps the collection, both in the list and in the backend.
        device.tap("layout_dynamicDialog_cancel");
        assertEquals(1, posts("collector_job_list_show").size());
        assertEquals(1, backend.data.getAsJsonArray("collections").size());
        device.back();

        // After the backend is reset mid-test, the next tap that needs a login must land on
        // LoginActivity with the expired-login toast.
        backend.reset();
        device.tap("mine_text_interview");
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Post names of a job list's rows (its footer left out). */
    private List<String> posts(String id) {
        ListView list = (ListView) device.find(id);
        List<String> names = new ArrayList<>();
        // The bounds skip header views at the start and footer views at the end, so only data rows
        // are cast to PostsBean.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            names.add(((PostsBean) list.getItemAtPosition(i)).getPostName());
        }
        return names;
    }

    /** Status labels of the shown interview tab's rows. */
    private List<String> states() {
        ListView list = (ListView) device.find("interview_list_show");
        List<String> states = new ArrayList<>();
        // Unlike posts, no header or footer is skipped, so every position is cast to
        // MyInterviewModel.DataBean.
        for (int i = 0; i < list.getCount(); i++) {
            states.add(((MyInterviewModel.DataBean) list.getItemAtPosition(i)).getStatus());
        }
        return states;
    }

    /** Listed jobs of the company still hiring. */
    private int openJobs(int companyId) {
        int count = 0;
        for (JsonElement e : backend.data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            // A job counts only when its companyId matches, its listed field is the string "1" and
            // it has no "over" key at all; a listed job that carries "over" is left out whatever
            // that key's value is.
            count += job.get("companyId").getAsInt() == companyId && "1".equals(job.get("listed").getAsString()) && !job.has("over") ? 1 : 0;
        }
        return count;
    }
}
