/*
 * Robolectric tests open jobs from the home list and check the job detail page, its company page,
 * applying, collecting, reporting, sharing, comments, rewards and map navigation against
 * backend.data. Before every test, setUp resets the shared Backend, sets the amap.lat and amap.lng
 * system properties as the device's position, grants coarse location and starts MainActivity. Most
 * tests reach a job through open, which finds its list row by post id. Expected counts come from
 * the stored jobs and applications through openJobs and applications, and some output is read back
 * from Robolectric's toast and log shadows.
 */
package com.example.jczp;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.BenefitExplainActivity;
import com.example.jczp.activity.CompanyDetailActivity;
import com.example.jczp.activity.JobDetailActivity;
import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.MyInterviewActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.model.JobDetailModel;
import com.example.jczp.model.PostsBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
        // 0.01° south of job 1
        System.setProperty("amap.lat", "30.2497");
        // Both properties are set before MainActivity starts; 0.01° of latitude is about 1.11 km,
        // which gives the 1.1km distance checked on the detail page.
        System.setProperty("amap.lng", "120.1659");
        // As in InterviewTest, coarse location is granted before the first activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
    }

    @Test
    public void jobDetailShowsTheStoredJob() {
        open(1);
        assertEquals("客服专员", text("job_detail_name"));
        assertEquals("4000-6000/月", text("job_detail_salary"));
        assertEquals("10", text("job_detail_people_in"));
        assertEquals("12", text("job_detail_people_out"));
        assertEquals("1.1km", text("job_detail_text_distance"));
        assertEquals("午餐在公司食堂，不包住", text("job_detail_text_food"));
        assertEquals("普通话标准，会用电脑打字", text("job_detail_text_hire_other"));
        ListView comments = (ListView) device.find("job_detail_list_recommend");
        assertEquals(2, comments.getCount());
        assertEquals("包午饭，排班提前一周出。", ((JobDetailModel.DataBean.MsgListBean) comments.getItemAtPosition(0)).getContent());
        ListView others = (ListView) device.find("jobDetail_list_recommendPost");
        // The company's other posts leave out the job being viewed, hence openJobs(1) minus one.
        assertEquals(openJobs(1) - 1, others.getCount());
        assertEquals("电话销售", ((JobDetailModel.DataBean.PostsBean) others.getItemAtPosition(0)).getPostName());
    }

    @Test
    public void applyIsStoredAndCounted() {
        String user = LoginSteps.logIn(device, "13800000001");
        open(1);
        device.tap("job_detail_text_submit");
        // The first apply shows the success toast and stores exactly one application for this user
        // and post.
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, applications(user, 1));
        device.tap("dialog_apply_submit");
        assertTrue(device.top() instanceof MyInterviewActivity);
        device.back();
        // Back on the detail page, the applied count has gone from the 12 seen in
        // jobDetailShowsTheStoredJob to 13.
        assertEquals("13", text("job_detail_people_out"));
        device.tap("job_detail_text_submit");
        // A second apply asks for confirmation and shows the earlier count; confirming stores a
        // second row, so repeated applications are kept.
        assertEquals("你已投递过1次\n是否继续？", text("layout_dynamicDialog_content"));
        device.tap("layout_dynamicDialog_sure");
        assertEquals(2, applications(user, 1));

        // 报名成功框的分享：职位分享的文字，链接是这个职位的页面
        device.tap("dialog_share_submit");
        device.tap("dialog_share_weixin");
        JsonObject post = backend.data.getAsJsonObject("shareTexts").getAsJsonObject("post");
        // The share is read from Robolectric's log under the ShareAction tag: the platform, the
        // post title, the backend's post/share URL for id 1, the note and the logo path, joined by
        // spaces.
        assertEquals("WEIXIN: " + post.get("title").getAsString() + " " + backend.url() + "post/share?id=1 " + post.get("note").getAsString()
                + " " + post.get("logoPath").getAsString(), ShadowLog.getLogsForTag("ShareAction").get(0).msg);
    }

    @Test
    public void companyFromJobShowsItsFigures() {
        open(1);
        device.tap("job_detail_linear_company");
        assertTrue(device.top() instanceof CompanyDetailActivity);
        assertEquals("杭州湖滨科技有限公司", text("company_detail_text_company"));
        // The open-post count in the company header uses the same filter as openJobs.
        assertEquals("在招职位(" + openJobs(1) + "个)", text("company_detail_text_post"));
        assertEquals("来自3员工评价", text("companyDetail_staffCount_text"));
        assertEquals("4", text("companyDetail_grade_text"));
        device.item("company_detail_list_job", 0);
        assertTrue(device.top() instanceof JobDetailActivity);
        assertEquals("客服专员", text("job_detail_name"));
    }

    @Test
    public void collectReportAndShareAreStored() {
        String user = LoginSteps.logIn(device, "13800000001");
        open(1);
        // The top-right image toggles collection: the first tap adds a row and the second removes
        // it.
        device.tap("top_image_right");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.data.getAsJsonArray("collections").size());
        device.tap("top_image_right");
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.data.getAsJsonArray("collections").size());
        device.tap("top_image_right_one");
        device.item("dialog_report_list_show", 1);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        device.tap("top_image_right_two");
        device.tap("dialog_share_weixin");
        // Only one share exists at this point, so element 0 is the one just made; its userId must
        // match the id that LoginSteps.logIn returned.
        JsonObject share = backend.data.getAsJsonArray("shares").get(0).getAsJsonObject();
        assertEquals(user + "微信", share.get("userId").getAsString() + share.get("shareType").getAsString());

        device.tap("job_detail_linear_company");
        device.tap("top_image_right");
        JsonObject collect = backend.data.getAsJsonArray("collections").get(0).getAsJsonObject();
        // Collecting from the company page stores a row whose flag is 1 and whose companyId is 1.
        assertEquals("1:1", collect.get("flag").getAsString() + ":" + collect.get("companyId").getAsString());
        device.tap("top_image_right_one");
        device.item("dialog_report_list_show", 0);
        JsonArray reports = backend.data.getAsJsonArray("reportRecords");
        // get returns JsonElements, and their string form has no quotes only for numbers, so "72
        // 61" also needs both reportContent values stored as numbers; the job report comes first
        // and the company report second.
        assertEquals("72 61", reports.get(0).getAsJsonObject().get("reportContent") + " " + reports.get(1).getAsJsonObject().get("reportContent"));
    }

    @Test
    public void commentAppears() {
        LoginSteps.logIn(device, "13800000002");
        open(1);
        device.tap("job_detail_text_more_recommend");
        // The full evaluation list holds three rows for job 1.
        assertEquals(3, ((ListView) device.find("evaluate_list_show")).getCount());
        device.tap("top_text_right_one");
        device.type("evaluatePost_edit_content", "培训很用心。");
        // After the circle image tap and the post, the newest comment's recycler must hold one
        // item.
        device.tap("itemCircle_image_show");
        device.tap("evaluatePost_text_post");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JobDetailModel.DataBean.MsgListBean first = (JobDetailModel.DataBean.MsgListBean) ((ListView) device.find("evaluate_list_show")).getItemAtPosition(0);
        // The new comment comes first under the anonymous nickname, on the evaluation list and,
        // after going back, on the detail page too.
        assertEquals("匿名用户培训很用心。", first.getNickname() + first.getContent());
        assertEquals(1, ((RecyclerView) device.find("itemJob_recycler_view")).getAdapter().getItemCount());
        device.back();
        first = (JobDetailModel.DataBean.MsgListBean) ((ListView) device.find("job_detail_list_recommend")).getItemAtPosition(0);
        assertEquals("匿名用户", first.getNickname());
    }

    @Test
    public void rewardDialogAndPage() {
        open(1);
        device.tap("item_work_award_relative");
        // describe gives the screen's text, so the reward dialog is matched by its numbered lines.
        assertTrue(device.describe().contains("1 入职奖励：500"));
        assertTrue(device.describe().contains("2 满勤奖励：200"));
        device.back();
        // Row 0 of the recommended posts opens another job, whose benefit amount and terms are
        // then checked.
        device.item("jobDetail_list_recommendPost", 0);
        assertEquals("700.0元", text("jobDetail_text_benefitMoney"));
        assertEquals("打卡30天即可领取奖励，中途离职或者旷工不可领取", text("jobDetail_text_benefitContent"));
        device.tap("jobDetail_relative_benefit");
        assertTrue(device.top() instanceof BenefitExplainActivity);
        assertTrue(device.describe().contains("奖励说明"));
        // The benefit explanation page must have sent a toInReward request to the backend.
        assertTrue(backend.requests.contains("toInReward"));
    }

    @Test
    public void navigationOffersInstalledMaps() {
        // Only the amap package is reported as installed, so the dialog must offer the Gaode entry
        // and no Baidu one.
        System.setProperty("phone.apps", "com.autonavi.minimap");
        open(1);
        device.tap("jobDetail_linear_navigation");
        assertFalse(device.describe().contains("dialogNavigation_linear_baidu"));
        device.tap("dialogNavigation_linear_gaode");
        String uri = device.outside.get(device.outside.size() - 1).getDataString();
        // The destination is job 1's position: 30.2597 = 30.2497 + 0.01 in latitude, with the
        // longitude set in setUp.
        assertTrue(uri, uri.contains("dlat=30.2597&dlon=120.1659"));
    }

    @Test
    public void errorCasesShowTheirMessages() {
        // Job 10 has stopped hiring, so the submit label changes and a tap only shows a toast.
        open(10);
        assertEquals("招聘停止", text("job_detail_text_submit"));
        device.tap("job_detail_text_submit");
        assertEquals("该职位已停止招聘, 去看看其他职位吧", ShadowToast.getTextOfLatestToast());

        device.tap("job_detail_linear_company");
        // Collecting a company while logged out must lead to LoginActivity. The combined count
        // equal to the seeded applications shows nothing was stored;
        // collectReportAndShareAreStored shows collections holding 1 after one collect, so they
        // start empty.
        device.tap("top_image_right");
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(InterviewTest.seededApplications(), backend.data.getAsJsonArray("collections").size() + backend.data.getAsJsonArray("applications").size());

        LoginSteps.logIn(device, "13800000001");
        open(1);
        device.tap("job_detail_text_more_recommend");
        device.tap("top_text_right_one");
        // Posting an evaluation with no text is refused with the enter-content toast.
        device.tap("evaluatePost_text_post");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a job from the home tab's list, as a tap on its row does. */
    private void open(int postId) {
        ListView list = (ListView) device.find("worker_list_show");
        // Positions start after header views and stop before footers, and the matched position i
        // goes to device.item as it is, header offset included; a post id not in the list fails
        // the test with an AssertionError.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            if (((PostsBean) list.getItemAtPosition(i)).getId() == postId) {
                device.item("worker_list_show", i);
                return;
            }
        }
        throw new AssertionError("job " + postId + " not listed");
    }

    /** Listed jobs of the company still hiring. */
    private int openJobs(int companyId) {
        int count = 0;
        for (JsonElement e : backend.data.getAsJsonArray("jobs")) {
            JsonObject job = e.getAsJsonObject();
            // Same filter as InterviewTest.openJobs: matching companyId, listed equal to the
            // string "1", and no "over" key.
            count += job.get("companyId").getAsInt() == companyId && "1".equals(job.get("listed").getAsString()) && !job.has("over") ? 1 : 0;
        }
        return count;
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private int applications(String user, int postId) {
        int count = 0;
        for (JsonElement a : backend.data.getAsJsonArray("applications")) {
            // Counts stored applications whose userId, compared as a string, and postId both
            // match.
            count += user.equals(a.getAsJsonObject().get("userId").getAsString()) && a.getAsJsonObject().get("postId").getAsInt() == postId ? 1 : 0;
        }
        return count;
    }
}
