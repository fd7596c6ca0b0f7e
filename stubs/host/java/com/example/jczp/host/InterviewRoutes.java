// 替身：后台的我的面试（投递列表、投递进度、常见问题）、我的报名、收藏的职位与公司、浏览记录接口
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the backend's lists of a user's own applications, collections and viewed jobs. Reads
 * JobRoutes' "applications" {applyId, userId, postId, postType, status 1…6, sendTime, and the stage
 * fields a company set: interview…, entry…, improper…, dimission…} (seed rows of user 1 in
 * backend/interviews.json), DetailRoutes' "collections" and "browsing", and the shared jobs and
 * companies; the common questions are "interviewQuestions" of interviews.json.
 */
public class InterviewRoutes {

    /** Status labels by state 1…6: full-time, part-time. */
    private static final String[] FULL_TIME = {"已申请", "待面试", "待入职", "已入职", "不合适", "已离职"};
    private static final String[] PART_TIME = {"待录用", "待录用", "已录用", "已入职", "不合适", "已离职"};
    private static final String[] STAGES = {"interviewTime", "interviewAddress", "interviewMan", "interviewPhone", "interviewNote",
            "entryTime", "entryAddress", "entryMan", "entryPhone", "entryNote", "improperTime", "improperNote",
            "dimissionTime", "dimissionCause", "dimissionNote"};

    static void add(Backend b) {
        b.seed("interviews.json");
        b.route("userOperate/myPostList", r -> {
            NoticeRoutes.read(NoticeRoutes.informs(b, r.user()), NoticeRoutes.PROGRESS);
            String status = r.get("status");
            JsonArray rows = new JsonArray();
            for (JsonObject apply : applications(b, r.user())) {
                JsonObject job = JobRoutes.job(b, apply.get("postId").getAsString());
                int state = apply.get("status").getAsInt();
                if (job.get("postFlag").getAsString().equals(r.get("postFlag"))
                        && ("0".equals(status) || ("456".equals(status) ? state >= 4 : status.equals("" + state)))) {
                    JsonObject row = new JsonObject();
                    row.add("applyId", apply.get("applyId"));
                    row.add("postId", job.get("id"));
                    for (String key : new String[]{"postFlag", "postName", "postMoney", "postTypeName", "companyName"}) {
                        row.add(key, job.get(key));
                    }
                    row.add("sendTime", apply.get("sendTime"));
                    row.addProperty("status", label(job, state));
                    rows.add(row);
                }
            }
            return rows;
        });
        b.route("userOperate/myPostInfo", r -> {
            for (JsonObject apply : applications(b, r.user())) {
                if (apply.get("applyId").getAsString().equals(r.get("applyId"))) {
                    JsonObject job = JobRoutes.job(b, apply.get("postId").getAsString());
                    JsonObject data = new JsonObject();
                    data.add("postId", job.get("id"));
                    for (String key : new String[]{"postName", "postMoney", "companyName"}) {
                        data.add(key, job.get(key));
                    }
                    data.add("postCity", job.get("city"));
                    data.add("sendTime", apply.get("sendTime"));
                    data.addProperty("status", apply.get("status").getAsString());
                    for (String key : STAGES) {
                        if (apply.has(key)) {
                            data.add(key, apply.get(key));
                        }
                    }
                    data.add("JMessageId", JobRoutes.company(b, job).get("JMessageId"));
                    data.add("appkey", b.data.getAsJsonObject("service").get("JMessageAppKey"));
                    return data;
                }
            }
            throw new Backend.Failure("1", "投递记录不存在");
        });
        b.route("userOperate/interviewProblem", r -> b.data.get("interviewQuestions"));
        b.route("home/getUserApplyList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject apply : applications(b, r.user())) {
                JsonObject job = JobRoutes.job(b, apply.get("postId").getAsString());
                JsonObject row = new JsonObject();
                row.add("createTime", apply.get("sendTime"));
                row.add("postName", job.get("postName"));
                row.addProperty("registerTime", apply.has("entryTime") ? apply.get("entryTime").getAsString() : "");
                row.add("postAddress", apply.has("entryAddress") ? apply.get("entryAddress") : job.get("postAddress"));
                row.add("linkman", job.get("linkman"));
                row.add("postPhone", job.get("postPhone"));
                list.add(row);
            }
            return new Backend.Reply(null, "成功").top("list", list);
        });
        b.route("collectController/getPostByCollectOrHistory", r -> {
            String user = r.user();
            boolean history = "1".equals(r.get("flag"));
            List<JsonObject> jobs = new ArrayList<>();
            for (JsonObject row : latest(b, history ? "browsing" : "collections", user, history ? "lookTime" : "collectTime")) {
                if (history || "0".equals(row.get("flag").getAsString())) {
                    jobs.add(JobRoutes.job(b, row.get("postId").getAsString()));
                }
            }
            return JobRoutes.onePage(r, jobs);
        });
        b.route("collectController/getCollectCompanyList", r -> {
            JsonArray companies = new JsonArray();
            for (JsonObject row : latest(b, "collections", r.user(), "collectTime")) {
                if ("1".equals(row.get("flag").getAsString())) {
                    for (JsonElement c : b.data.getAsJsonArray("companies")) {
                        if (c.getAsJsonObject().get("id").getAsInt() == row.get("companyId").getAsInt()) {
                            companies.add(JobRoutes.company(b, c.getAsJsonObject(), null));
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("allPages", 1);
            data.add("companies", companies);
            return data;
        });
    }

    /** The user's applications, newest first. */
    private static List<JsonObject> applications(Backend b, String user) {
        return latest(b, "applications", user, "sendTime");
    }

    /** The user's rows of a store by their time, latest first (of one time, the later stored; browsing is kept newest first). */
    private static List<JsonObject> latest(Backend b, String store, String user, String time) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray(store)) {
            if (user.equals(e.getAsJsonObject().get("userId").getAsString())) {
                rows.add("browsing".equals(store) ? rows.size() : 0, e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get(time).getAsString()).reversed());
        return rows;
    }

    private static String label(JsonObject job, int state) {
        return ("0".equals(job.get("postFlag").getAsString()) ? FULL_TIME : PART_TIME)[state - 1];
    }
}
