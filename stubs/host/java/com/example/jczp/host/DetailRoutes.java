// 替身：后台的岗位详情与公司详情部分——详情、收藏、举报、岗位评论、奖励说明页面
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Job and company detail paths of the backend stand-in. Jobs and companies are the shared rows of
 * jobs.json (a job with "over" "1" has stopped hiring); applications, shares and rewards are
 * JobRoutes' paths. Stored here: "collections" {userId, flag "0" + postId | flag "1" + companyId,
 * collectTime}, "browsing" {userId, postId, lookTime} (newest first), the viewed companies of JobRoutes'
 * homeUsers.{userId}.lookCompanies, "reportRecords" {userId,
 * flag, postId | companyId, reportContent, reportName, reportTime}, "jobComments" {id, postId,
 * userId, nickname, headImagePath, content, photos, flag, createTime} and "companyReviews" (shared with the
 * review paths: the posted keys plus userId, id, createTime; read here: companyId, userId, flag "1"
 * anonymous, content, photo (comma-separated URLs), score, salary, postName, createTime).
 */
public class DetailRoutes {

    /** Metres a second the travel time of a job's detail is counted at. */
    private static final double SPEED = 5;

    static void add(Backend b) {
        b.seed("detail.json");
        b.route("post/getPostInfoByPostId", r -> {
            JsonObject job = JobRoutes.job(b, r.get("postId"));
            JsonObject company = JobRoutes.company(b, job);
            String user = guest(r);
            JsonObject post = job.deepCopy();
            double distance = Math.round(JobRoutes.distance(r, job));
            post.addProperty("lat", job.get("lat").getAsString());
            post.addProperty("lng", job.get("lng").getAsString());
            post.addProperty("distance", distance);
            post.addProperty("postHaveNumber", job.get("sendNumber").getAsInt());
            post.addProperty("welfareContent", String.join("、", JobRoutes.strings(job.get("welfare"))));
            post.addProperty("postCity", job.get("city").getAsString());
            for (String key : new String[]{"JMessageId", "logoImagePath", "industryType", "staffNumber"}) {
                post.add(key, company.get(key));
            }
            int sends = 0;
            JsonArray others = new JsonArray();
            for (JsonObject row : openJobs(b, company)) {
                sends += row.get("sendNumber").getAsInt();
                if (row != job) {
                    others.add(row);
                }
            }
            post.addProperty("companySendCount", sends);
            JsonObject data = new JsonObject();
            data.add("post", post);
            data.addProperty("over", over(job) ? "1" : "0");
            data.addProperty("collect", collected(b, user, "0", job.get("id").getAsInt()) ? 1 : 0);
            data.add("welfare", job.get("welfare"));
            data.addProperty("time", "" + Math.round(distance / SPEED));
            data.addProperty("post_num", others.size() + (over(job) ? 0 : 1));
            data.add("photo", company.get("photo"));
            List<JsonObject> comments = comments(b, job.get("id").getAsInt());
            data.add("msgList", array(comments.subList(0, Math.min(2, comments.size()))));
            data.add("posts", others);
            data.add("jiguangAppKey", b.data.getAsJsonObject("service").get("JMessageAppKey"));
            if (user != null) {
                JsonArray browsing = b.data.getAsJsonArray("browsing");
                for (int i = browsing.size() - 1; i >= 0; i--) {
                    JsonObject look = browsing.get(i).getAsJsonObject();
                    if (user.equals(look.get("userId").getAsString()) && look.get("postId").getAsInt() == job.get("id").getAsInt()) {
                        browsing.remove(i);
                    }
                }
                JsonObject look = new JsonObject();
                look.addProperty("userId", user);
                look.add("postId", job.get("id"));
                look.addProperty("lookTime", JobRoutes.time(System.currentTimeMillis()));
                JsonArray head = new JsonArray();
                head.add(look);
                head.addAll(browsing);
                b.data.add("browsing", head);
            }
            return data;
        });
        b.route("collectController/insertRecord", r -> {
            String user = r.user();
            String flag = r.get("flag");
            int id = target(b, r);
            JsonArray collections = b.data.getAsJsonArray("collections");
            if ("1".equals(r.get("del"))) {
                for (int i = collections.size() - 1; i >= 0; i--) {
                    if (same(collections.get(i).getAsJsonObject(), user, flag, id)) {
                        collections.remove(i);
                    }
                }
                return new Backend.Reply(null, "已取消收藏");
            }
            if (!collected(b, user, flag, id)) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", user);
                row.addProperty("flag", flag);
                row.addProperty("1".equals(flag) ? "companyId" : "postId", id);
                row.addProperty("collectTime", JobRoutes.time(System.currentTimeMillis()));
                collections.add(row);
            }
            return new Backend.Reply(null, "收藏成功");
        });
        b.route("collectController/insertReportRecord", r -> {
            String user = r.user();
            String flag = r.get("flag");
            int id = target(b, r);
            String name = null;
            for (JsonElement e : b.data.getAsJsonObject("dict").getAsJsonArray("1".equals(flag) ? "report_company" : "reports")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.get("reportContent"))) {
                    name = e.getAsJsonObject().get("dictName").getAsString();
                }
            }
            if (name == null) {
                throw new Backend.Failure("1", "请选择举报原因");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", user);
            row.addProperty("flag", flag);
            row.addProperty("1".equals(flag) ? "companyId" : "postId", id);
            row.addProperty("reportContent", Integer.parseInt(r.get("reportContent")));
            row.addProperty("reportName", name);
            row.addProperty("reportTime", JobRoutes.time(System.currentTimeMillis()));
            b.data.getAsJsonArray("reportRecords").add(row);
            return new Backend.Reply(null, "举报成功");
        });
        b.route("post/getAllMesByPostId", r -> {
            JsonObject data = new JsonObject();
            data.add("msgList", array(comments(b, JobRoutes.job(b, r.get("postId")).get("id").getAsInt())));
            return data;
        });
        b.route("post/saveMsgPost", r -> {
            JsonObject user = b.user(r.user());
            JsonObject job = JobRoutes.job(b, r.get("postId"));
            if (r.get("content").trim().isEmpty()) {
                throw new Backend.Failure("1", "请输入内容");
            }
            boolean anonymous = "1".equals(r.get("flag"));
            JsonArray comments = b.data.getAsJsonArray("jobComments");
            JsonObject row = new JsonObject();
            row.addProperty("id", comments.size() + 1);
            row.add("postId", job.get("id"));
            row.add("userId", user.get("id"));
            row.addProperty("nickname", anonymous ? "匿名用户" : user.get("nickname").getAsString());
            row.addProperty("headImagePath", anonymous ? "" : user.get("headImagePath").getAsString());
            row.addProperty("content", r.get("content"));
            JsonArray photos = new JsonArray();
            for (String photo : r.get("photo").split(";")) {
                if (!photo.isEmpty()) {
                    photos.add(photo);
                }
            }
            row.add("photos", photos);
            row.addProperty("flag", anonymous ? "1" : "0");
            row.addProperty("createTime", JobRoutes.time(System.currentTimeMillis()));
            comments.add(row);
            return new Backend.Reply(null, "评价成功");
        });
        b.route("company/hot/getCompanysInfo", r -> {
            JsonObject company = company(b, r.get("companyId"));
            int id = company.get("id").getAsInt();
            List<JsonObject> reviews = new ArrayList<>();
            double score = 0, salary = 0;
            int scored = 0, paid = 0;
            for (JsonElement e : b.data.getAsJsonArray("companyReviews")) {
                JsonObject review = e.getAsJsonObject();
                if (review.get("companyId").getAsInt() == id) {
                    reviews.add(review);
                    scored += review.has("score") ? 1 : 0;
                    score += review.has("score") ? review.get("score").getAsDouble() : 0;
                    paid += review.has("salary") ? 1 : 0;
                    salary += review.has("salary") ? review.get("salary").getAsDouble() : 0;
                }
            }
            reviews.sort(Comparator.comparing((JsonObject v) -> v.get("createTime").getAsString()).reversed());
            JsonArray board = new JsonArray();
            for (JsonObject review : reviews.subList(0, Math.min(3, reviews.size()))) {
                boolean anonymous = "1".equals(review.has("flag") ? review.get("flag").getAsString() : "");
                JsonObject user = b.user(review.get("userId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("nickname", anonymous ? "匿名用户" : user.get("nickname").getAsString());
                row.addProperty("headImagePath", anonymous ? "" : user.get("headImagePath").getAsString());
                row.add("content", review.get("content"));
                row.add("createTime", review.get("createTime"));
                JsonArray photos = new JsonArray();
                for (String photo : (review.has("photo") ? review.get("photo").getAsString() : "").split(",")) {
                    if (!photo.isEmpty()) {
                        photos.add(photo);
                    }
                }
                row.add("photos", photos);
                row.addProperty("rightModule", review.has("postName") ? review.get("postName").getAsString() : "");
                row.addProperty("bottom1", review.has("score") ? "评分" + review.get("score").getAsString() : "");
                row.addProperty("bottom2", review.has("salary") ? "月薪￥" + review.get("salary").getAsString() : "");
                board.add(row);
            }
            JsonObject comprehensive = new JsonObject();
            comprehensive.addProperty("score", scored == 0 ? 0 : Math.round(score / scored));
            comprehensive.addProperty("salary", paid == 0 ? 0 : Math.round(salary / paid));
            JsonObject data = new JsonObject();
            JsonArray posts = new JsonArray();
            for (JsonObject job : openJobs(b, company)) {
                JsonObject post = job.deepCopy();
                post.add("welfares", job.get("welfare"));
                posts.add(post);
            }
            JsonObject row = JobRoutes.company(b, company, null);
            row.addProperty("postCount", posts.size());
            data.add("company", row);
            data.add("photo", company.get("photo"));
            data.add("posts", posts);
            data.add("messageBoard", board);
            data.addProperty("msgCount", "" + scored);
            data.add("comprehensive", comprehensive);
            String user = guest(r);
            data.addProperty("collect", collected(b, user, "1", id) ? 1 : 0);
            if (user != null) {
                JsonObject homeUsers = b.data.getAsJsonObject("homeUsers");
                if (!homeUsers.has(user)) {
                    homeUsers.add(user, new JsonObject());
                }
                JsonObject home = homeUsers.getAsJsonObject(user);
                if (!home.has("lookCompanies")) {
                    home.add("lookCompanies", new JsonArray());
                }
                if (!home.getAsJsonArray("lookCompanies").contains(company.get("id"))) {
                    home.getAsJsonArray("lookCompanies").add(company.get("id"));
                }
            }
            return data;
        });
        b.page("toInReward", r -> b.text("pages/in_reward.html"));
        b.page("company/share", r -> {
            JsonObject company = JobRoutes.company(b, company(b, r.get("companyId")), null);
            return "<html><body><h3>" + company.get("companyName").getAsString() + "</h3><p>" + company.get("synopsis").getAsString()
                    + "</p><p>在招职位" + company.get("postCount").getAsInt() + "个</p></body></html>";
        });
    }

    /** ShareInfoModel data of a company: its page, logo, name and place. */
    static JsonObject companyShare(Backend b, String id) throws Backend.Failure {
        JsonObject company = company(b, id);
        JsonObject data = new JsonObject();
        data.addProperty("webUrl", b.url() + "company/share?companyId=" + id);
        data.addProperty("logoPath", company.get("logoImagePath").getAsString());
        data.addProperty("title", company.get("companyName").getAsString());
        data.addProperty("note", company.get("industryType").getAsString() + "：" + company.get("companyAddress").getAsString());
        return data;
    }

    /** The stored company of this id. */
    private static JsonObject company(Backend b, String id) throws Backend.Failure {
        for (JsonElement c : b.data.getAsJsonArray("companies")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                return c.getAsJsonObject();
            }
        }
        throw new Backend.Failure("1", "公司不存在");
    }

    /** The logged-in user, or null for a guest. */
    private static String guest(Backend.Request r) {
        try {
            return r.user();
        } catch (Backend.Failure e) {
            return null;
        }
    }

    /** The stored job (flag "0", postId) or company (flag "1", companyId) a request names. */
    private static int target(Backend b, Backend.Request r) throws Backend.Failure {
        if ("1".equals(r.get("flag"))) {
            return company(b, r.get("companyId")).get("id").getAsInt();
        }
        return JobRoutes.job(b, r.get("postId")).get("id").getAsInt();
    }

    private static boolean same(JsonObject row, String user, String flag, int id) {
        String key = "1".equals(flag) ? "companyId" : "postId";
        return user.equals(row.get("userId").getAsString()) && flag.equals(row.get("flag").getAsString())
                && row.has(key) && row.get(key).getAsInt() == id;
    }

    private static boolean collected(Backend b, String user, String flag, int id) {
        if (user != null) {
            for (JsonElement e : b.data.getAsJsonArray("collections")) {
                if (same(e.getAsJsonObject(), user, flag, id)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean over(JsonObject job) {
        return job.has("over") && "1".equals(job.get("over").getAsString());
    }

    /** The company's listed jobs still hiring. */
    private static List<JsonObject> openJobs(Backend b, JsonObject company) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : JobRoutes.jobs(b)) {
            if (job.get("companyId").getAsInt() == company.get("id").getAsInt() && !over(job)) {
                rows.add(job);
            }
        }
        return rows;
    }

    /** A job's comments, newest first. */
    private static List<JsonObject> comments(Backend b, int postId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("jobComments")) {
            if (e.getAsJsonObject().get("postId").getAsInt() == postId) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed()
                .thenComparing(c -> -c.get("id").getAsInt()));
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
