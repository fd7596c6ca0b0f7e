/*
 * Exercises the company and job review screens. setUp resets the shared backend, sets a location
 * and grants coarse location, then starts MainActivity and logs in. openJob finds a job on the
 * home list by its PostsBean id and opens it, and openCompany continues from there to that job's
 * company reviews. The tests submit company, salary and interview forms and check the recomputed
 * header figures, the list rows and the stored review; they also cover a company with no reviews,
 * anonymous job comments, empty forms and a salary reply that arrives after its screen has closed.
 * The row helper reads list models past the header views, and star sends a touch to the rating
 * bar.
 */
package com.example.jczp;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.StaffEvaluateActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.model.PostsBean;
import com.example.jczp.model.StaffEvaluateModel;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        // Location and permission are in place before MainActivity starts, so the home tab's first
        // load already sees them.
        System.setProperty("amap.lat", "30.2497");
        System.setProperty("amap.lng", "120.1659");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        LoginSteps.logIn(device, "13800000001");
    }

    @Test
    public void companyReviewShowsWithNewFigures() {
        openCompany(1);
        device.tap("staffEvaluate_openEvaluate_image");
        device.tap("staffEvaluate_companyEvaluate_image");
        star(4);
        device.tap("evaluateCompanyActivity_recommendRecommend_button");
        device.type("evaluateCompanyActivity_remark_edit", "培训很系统");
        device.tap("top_linear_right_three");
        assertTrue(device.top() instanceof StaffEvaluateActivity);
        // Grade, reviewer count and the four-star bar are read back after submitting, so they
        // include the new review.
        assertEquals("4", text("headerEvaluateCompany_grade_text"));
        assertEquals("来自4员工评价", text("headerEvaluateCompany_staffCount_text"));
        assertEquals(50, ((ProgressBar) device.find("headerEvaluateCompany_gradeFour_progress")).getProgress());
        // The test reads the row's model rather than its views, so content, the star label and the
        // recommend label can be compared as one string.
        StaffEvaluateModel.DataBean.MsgListBean row = row("evaluateCompany_list_view", 0);
        assertEquals("培训很系统 4星 推荐", row.getContent() + " " + row.getRightModule() + " " + row.getBottom1());
        device.item("staffEvaluate_tab_layout", 0);
        assertEquals("培训很系统", row("allEvaluate_list_view", 0).getContent());
        JsonArray reviews = backend.data.getAsJsonArray("companyReviews");
        JsonObject review = reviews.get(reviews.size() - 1).getAsJsonObject();
        assertEquals("1 4 recommend", review.get("companyId").getAsString() + " " + review.get("score").getAsString() + " " + review.get("recommend").getAsString());
    }

    @Test
    public void salaryAndInterviewFormsRecomputeTheirFigures() {
        openCompany(1);
        device.tap("staffEvaluate_openEvaluate_image");
        device.tap("staffEvaluate_showSalary_image");
        device.tap("top_linear_right_three");
        // The salary form checks its fields in order: the income first, then the post.
        assertEquals("月收入没有值", ShadowToast.getTextOfLatestToast());
        device.type("evaluateSalaryActivity_salary_edit", "2500");
        device.tap("top_linear_right_three");
        assertEquals("请选择岗位", ShadowToast.getTextOfLatestToast());
        device.tap("evaluateSalaryActivity_post_text");
        // The first category and its first entry are chosen, then confirmed, which fills in the
        // post.
        device.tap("postNew_text_first", 0);
        device.tap("postNew_text_second", 0);
        device.tap("postNew_text_sure");
        device.tap("top_linear_right_three");
        assertEquals("工资水平", selectedTab());
        assertEquals("5", text("evaluateSalary_providerName_text"));
        // After the new figure the average reads ¥4560 and is labelled low, and bar entry 1 is
        // checked within 0.01.
        assertEquals("￥4560", text("evaluateSalary_salary_text"));
        assertEquals("偏低", text("evaluateSalary_salaryState_text"));
        BarChart chart = (BarChart) device.find("evaluateSalary_bar_chat");
        assertEquals(20f, chart.getData().getDataSets().get(0).getEntries().get(1).getY(), 0.01f);

        // The form is reopened from tab 0, where the open-evaluate button is tapped.
        device.item("staffEvaluate_tab_layout", 0);
        device.tap("staffEvaluate_openEvaluate_image");
        device.tap("staffEvaluate_interviewExperience_image");
        device.tap("top_linear_right_three");
        assertEquals("面试岗位没有值", ShadowToast.getTextOfLatestToast());
        device.tap("interviewExperienceActivity_postName_text");
        device.tap("postNew_text_first", 2);
        device.tap("postNew_text_second", 1);
        device.tap("postNew_text_sure");
        device.tap("interviewExperienceActivity_difficultDifficult_button");
        device.tap("top_linear_right_three");
        assertEquals("面试经历", selectedTab());
        assertEquals(50, ((ProgressBar) device.find("headerInterviewExperience_difficult_progress")).getProgress());
        // The stored review's postName and the first row's bottom label are joined, so one
        // assertion covers both.
        assertEquals("客服 困难", backend.data.getAsJsonArray("companyReviews").get(backend.data.getAsJsonArray("companyReviews").size() - 1)
                .getAsJsonObject().get("postName").getAsString() + " " + row("evaluateCompany_list_view", 0).getBottom1());
    }

    @Test
    public void companyWithoutReviewsShowsNoFigures() {
        // Company 5 has no reviews, so every figure must fall back to zero rather than fail: grade
        // 0, count 0, an empty bar, ¥0 and a zero chart entry.
        openCompany(5);
        assertEquals("0", text("headerAllEvaluate_grade_text"));
        assertEquals("来自0员工评价", text("headerAllEvaluate_staffCount_text"));
        device.item("staffEvaluate_tab_layout", 1);
        assertEquals(0, ((ProgressBar) device.find("headerEvaluateCompany_gradeFive_progress")).getProgress());
        device.item("staffEvaluate_tab_layout", 3);
        assertEquals("￥0", text("evaluateSalary_salary_text"));
        assertEquals(0f, ((BarChart) device.find("evaluateSalary_bar_chat")).getData().getDataSets().get(0).getEntries().get(4).getY(), 0f);
    }

    @Test
    public void jobCommentIsNamelessUnlessChosen() {
        openJob(1);
        device.tap("job_detail_text_more_recommend");
        device.tap("top_text_right_one");
        device.tap("evaluatePost_text_post");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        device.type("evaluatePost_edit_content", "面试官很耐心");
        device.tap("evaluatePost_text_post");
        // Without choosing, a comment is listed under the anonymous name; tapping the select
        // control first shows the account's name instead.
        assertEquals("匿名用户 面试官很耐心", comment(0));
        device.tap("top_text_right_one");
        device.tap("evaluatePost_text_select");
        device.type("evaluatePost_edit_content", "通勤方便");
        device.tap("evaluatePost_text_post");
        assertEquals("林晓 通勤方便", comment(0));
    }

    @Test
    public void emptyReviewIsNotSent() {
        openCompany(1);
        device.tap("staffEvaluate_openEvaluate_image");
        device.tap("staffEvaluate_companyEvaluate_image");
        device.tap("top_linear_right_three");
        assertEquals("请填写要评价的公司内容", ShadowToast.getTextOfLatestToast());
        // The empty form is refused on the device, so the save endpoint is never called.
        assertTrue(!backend.requests.contains("company/saveMsgCompany"));
    }

    private String comment(int n) {
        ListView list = (ListView) device.find("evaluate_list_show");
        // Building the row through the adapter with no recycled view reads the name and content
        // exactly as the list would show them.
        View row = list.getAdapter().getView(n, null, list);
        return ((TextView) row.findViewById(R.id.itemJob_text_name)).getText() + " " + ((TextView) row.findViewById(R.id.itemJob_text_content)).getText();
    }

    @Test
    public void salaryReplyAfterLeavingShowsNoError() throws InterruptedException {
        openCompany(1);
        device.item("staffEvaluate_tab_layout", 3);
        assertEquals("工资水平", selectedTab());
        Activity reviews = device.top();
        device.tap("evaluateCompany_evaluateSalary_text");
        // Requests are counted before leaving so the resumed tab's single extra request can be
        // isolated.
        int asked = Collections.frequency(backend.requests, "company/getSalaryMesByCompayId");
        // Back twice at once: the salary tab asks again as it resumes, and the backend answers
        // only once its screen is gone.
        CountDownLatch held = new CountDownLatch(1);
        // The thread holds the backend's monitor until the reviews screen is destroyed or 500 × 20
        // ms = 10 s pass; the latch makes sure the lock is taken before either screen finishes.
        new Thread(() -> {
            synchronized (backend) {
                held.countDown();
                for (int i = 0; i < 500 && !reviews.isDestroyed(); i++) {
                    SystemClock.sleep(20);
                }
            }
        }).start();
        held.await();
        // Both screens finish back to back, so the salary tab resumes and sends its request while
        // the backend is still held.
        device.top().finish();
        reviews.finish();
        device.settle();
        // Exactly one more salary request means the resumed tab asked again, and the reply landed
        // after its screen was gone.
        assertEquals(asked + 1, Collections.frequency(backend.requests, "company/getSalaryMesByCompayId"));
        assertFalse(device.top() instanceof StaffEvaluateActivity);
        // That late reply must not surface as the request-error toast.
        assertFalse("请求出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    private String selectedTab() {
        TabLayout tabs = (TabLayout) device.find("staffEvaluate_tab_layout");
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    /** The reviews of a job's company, from the job's row on the home tab. */
    private void openCompany(int job) {
        openJob(job);
        device.tap("job_detail_linear_company");
        device.tap("company_detail_text_more_comment");
    }

    private void openJob(int id) {
        ListView jobs = (ListView) device.find("worker_list_show");
        // Every row whose item is a PostsBean with the given id is tapped, and rows of other types
        // are skipped.
        for (int i = 0; i < jobs.getCount(); i++) {
            if (jobs.getItemAtPosition(i) instanceof PostsBean && ((PostsBean) jobs.getItemAtPosition(i)).getId() == id) {
                device.item("worker_list_show", i);
            }
        }
    }

    /** A touch on the Nth star of the rating bar. */
    private void star(int n) {
        View bar = device.find("evaluateCompanyActivity_rating_bar");
        long now = SystemClock.uptimeMillis();
        // The x position is the centre of the nth of five equal slices, width × (n − 0.5) / 5; for
        // n = 4 that is 0.7 of the width. A single ACTION_UP at y = 1 is sent.
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() * (n - 0.5f) / 5, 1, 0);
        bar.dispatchTouchEvent(touch);
    }

    private StaffEvaluateModel.DataBean.MsgListBean row(String list, int n) {
        ListView view = (ListView) device.find(list);
        // Header views take the first positions of the ListView, so n is shifted by their count to
        // reach the nth data row.
        return (StaffEvaluateModel.DataBean.MsgListBean) view.getItemAtPosition(view.getHeaderViewsCount() + n);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
