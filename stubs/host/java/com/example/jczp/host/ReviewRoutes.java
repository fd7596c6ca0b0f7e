// 替身：后台的员工评价部分——公司点评、面试经历、工资水平的保存与统计
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Staff review paths of the backend stand-in over the shared "companyReviews" store (company/saveMsgCompany
 * is WalletRoutes', the company page DetailRoutes'). A row is a review when it has "score", an interview
 * experience when it has "interviewLevel", a salary report when it has "flagPost" (rows with "salary" count
 * in the salary figures), else a comment; flag "1" rows are anonymous.
 */
public class ReviewRoutes {

    private static final String[] RESULTS = {"通过", "感觉不错", "感觉不好", "未通过"};
    private static final String[] FEELINGS = {"好", "一般", "差"};

    static void add(Backend b) {
        b.seed("reviews.json");
        b.route("company/saveInterviewMsgCompany", r -> {
            JsonObject row = row(b, r);
            int result = choice(r.get("interviewResult"), 0, 3);
            int feeling = choice(r.get("interviewLike"), 0, 2);
            String level = r.get("interviewLevel");
            if (result < 0 || feeling < 0 || !"2".equals(level) && !"3".equals(level) && !"5".equals(level)) {
                throw new Backend.Failure("1", "请选择面试情况");
            }
            row.addProperty("interviewResult", result);
            row.addProperty("interviewLevel", Integer.parseInt(level));
            row.addProperty("interviewLike", feeling);
            row.addProperty("content", r.get("content"));
            return store(b, row);
        });
        b.route("company/saveSalaryMsgCompany", r -> {
            JsonObject row = row(b, r);
            int salary;
            try {
                salary = Integer.parseInt(r.get("salary"));
            } catch (NumberFormatException e) {
                salary = 0;
            }
            if (salary <= 0) {
                throw new Backend.Failure("1", "请输入正确的月收入");
            }
            row.addProperty("salary", salary);
            row.addProperty("flagPost", "1".equals(r.get("flagPost")) ? "1" : "0");
            row.addProperty("content", r.get("content"));
            return store(b, row);
        });
        b.route("company/getMesByCompayId", r -> {
            List<JsonObject> rows = rows(b, r, "score");
            JsonObject score = new JsonObject();
            score.addProperty("average", Math.round(mean(rows, "score")));
            for (int n = 1; n <= 5; n++) {
                score.addProperty("score" + n, count(rows, "score", n));
            }
            return figures(b, rows, score);
        });
        b.route("company/getInterviewMesByCompayId", r -> {
            List<JsonObject> rows = rows(b, r, "interviewLevel");
            JsonObject score = new JsonObject();
            score.addProperty("average", Math.round(mean(rows, "interviewLevel")));
            score.addProperty("score0", count(rows, "interviewLevel", 2));
            score.addProperty("score1", count(rows, "interviewLevel", 3));
            score.addProperty("score2", count(rows, "interviewLevel", 5));
            return figures(b, rows, score);
        });
        b.route("company/getAllCompanyMesByCompayId", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : rows(b, r, null)) {
                if (!row.has("flagPost")) {
                    rows.add(row);
                }
            }
            JsonObject comprehensive = new JsonObject();
            comprehensive.addProperty("score", Math.round(mean(rows(b, r, "score"), "score")));
            comprehensive.addProperty("salary", Math.round(mean(rows(b, r, "salary"), "salary")));
            comprehensive.addProperty("msgCount", rows.size());
            JsonObject data = new JsonObject();
            data.add("comprehensive", comprehensive);
            data.add("msgList", list(b, rows));
            return data;
        });
        b.route("company/getSalaryMesByCompayId", r -> {
            int id = company(b, r.get("companyId")).get("id").getAsInt();
            List<JsonObject> own = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonElement e : b.data.getAsJsonArray("companyReviews")) {
                JsonObject row = e.getAsJsonObject();
                if (row.has("salary")) {
                    (row.get("companyId").getAsInt() == id ? own : others).add(row);
                }
            }
            JsonObject data = new JsonObject();
            JsonObject score = new JsonObject();
            score.addProperty("avgSalary", Math.round(mean(own, "salary")));
            score.addProperty("msgCount", own.size());
            data.add("score", score);
            JsonObject other = new JsonObject();
            other.addProperty("otherAvgSalary", Math.round(mean(others, "salary")));
            data.add("otherScore", other);
            Map<String, List<JsonObject>> posts = new LinkedHashMap<>();
            int[] ranges = new int[7];
            for (JsonObject row : own) {
                posts.computeIfAbsent(row.get("postName").getAsString(), k -> new ArrayList<>()).add(row);
                int salary = row.get("salary").getAsInt();
                ranges[salary < 2000 ? 0 : Math.min(6, salary / 1000 - 1)]++;
            }
            JsonObject postCount = new JsonObject();
            postCount.addProperty("postCount", posts.size());
            data.add("postCount", postCount);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> post : posts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("postName", post.getKey());
                row.addProperty("salary", "" + Math.round(mean(post.getValue(), "salary")));
                list.add(row);
            }
            data.add("msgList", list);
            for (int n = 0; n < 7; n++) {
                data.addProperty("salary" + (n + 1), ranges[n]);
            }
            return data;
        });
    }

    /**
     * Checks a company/saveMsgCompany row (a known company, some content) and puts it in the store's form: photos
     * comma-joined, anonymous ("1") unless a flag was sent (the review form posts 匿名发布 without one).
     */
    static void check(Backend b, JsonObject review) throws Backend.Failure {
        company(b, review.has("companyId") ? review.get("companyId").getAsString() : "");
        if (!review.has("content") || review.get("content").getAsString().trim().isEmpty()) {
            throw new Backend.Failure("1", "请填写要评价的公司内容");
        }
        if (review.has("photo")) {
            review.addProperty("photo", review.get("photo").getAsString().replace(';', ','));
        }
        if (!review.has("flag")) {
            review.addProperty("flag", "1");
        }
    }

    /** A new row of the logged-in user for the request's company, anonymous, with the post named by postType. */
    private static JsonObject row(Backend b, Backend.Request r) throws Backend.Failure {
        String user = r.user();
        JsonObject company = company(b, r.get("companyId"));
        JsonObject post;
        try {
            post = MineRoutes.post(b, Integer.parseInt(r.get("postType")));
        } catch (NumberFormatException e) {
            throw new Backend.Failure("1", "请选择岗位");
        }
        JsonObject row = new JsonObject();
        row.add("companyId", company.get("id"));
        row.addProperty("userId", user);
        row.addProperty("flag", "1");
        row.add("postType", post.get("id"));
        row.add("postName", post.get("dictName"));
        return row;
    }

    private static Backend.Reply store(Backend b, JsonObject row) {
        JsonArray reviews = b.data.getAsJsonArray("companyReviews");
        row.addProperty("id", reviews.size() + 1);
        row.addProperty("createTime", JobRoutes.time(System.currentTimeMillis()));
        reviews.add(row);
        return new Backend.Reply(null, "发布成功");
    }

    /** The number in [min, max] a choice was sent as, else -1. */
    private static int choice(String value, int min, int max) {
        try {
            int n = Integer.parseInt(value);
            return n >= min && n <= max ? n : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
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

    /** The request company's rows having this key (all when null), newest first. */
    private static List<JsonObject> rows(Backend b, Backend.Request r, String key) throws Backend.Failure {
        int id = company(b, r.get("companyId")).get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("companyReviews")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("companyId").getAsInt() == id && (key == null || row.has(key))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject v) -> v.get("createTime").getAsString()).reversed()
                .thenComparing(v -> -v.get("id").getAsInt()));
        return rows;
    }

    private static double mean(List<JsonObject> rows, String key) {
        double sum = 0;
        for (JsonObject row : rows) {
            sum += row.get(key).getAsDouble();
        }
        return rows.isEmpty() ? 0 : sum / rows.size();
    }

    private static int count(List<JsonObject> rows, String key, int value) {
        int n = 0;
        for (JsonObject row : rows) {
            n += row.get(key).getAsInt() == value ? 1 : 0;
        }
        return n;
    }

    /** StaffEvaluateModel data of one kind of row. */
    private static JsonObject figures(Backend b, List<JsonObject> rows, JsonObject score) throws Backend.Failure {
        JsonObject data = new JsonObject();
        data.addProperty("msgCount", rows.size());
        data.add("score", score);
        data.add("msgList", list(b, rows));
        return data;
    }

    /** The rows as StaffEvaluateModel rows: poster, text, grade, two labels and photos. */
    private static JsonArray list(Backend b, List<JsonObject> rows) throws Backend.Failure {
        JsonArray list = new JsonArray();
        for (JsonObject review : rows) {
            boolean anonymous = !review.has("flag") || "1".equals(review.get("flag").getAsString());
            JsonObject user = b.user(review.get("userId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("nickname", anonymous ? "匿名用户" : user.get("nickname").getAsString());
            row.addProperty("headImagePath", anonymous ? "" : user.get("headImagePath").getAsString());
            row.addProperty("content", review.has("content") ? review.get("content").getAsString() : "");
            row.add("createTime", review.get("createTime"));
            JsonArray photos = new JsonArray();
            for (String photo : (review.has("photo") ? review.get("photo").getAsString() : "").split("[,;]")) {
                if (!photo.isEmpty()) {
                    photos.add(photo);
                }
            }
            row.add("photos", photos);
            String grade = "", one = "", two = "";
            if (review.has("score")) {
                grade = review.get("score").getAsInt() + "星";
                one = label(review, "recommend", "推荐", "", "不推荐");
                two = label(review, "likeLevel", "满意", "一般", "不满意");
            } else if (review.has("interviewLevel")) {
                grade = RESULTS[review.get("interviewResult").getAsInt()];
                int level = review.get("interviewLevel").getAsInt();
                one = level == 2 ? "简单" : level == 3 ? "一般" : "困难";
                two = FEELINGS[review.get("interviewLike").getAsInt()];
            }
            row.addProperty("rightModule", grade);
            row.addProperty("bottom1", one);
            row.addProperty("bottom2", two);
            list.add(row);
        }
        return list;
    }

    /** The label of a recommend / normal / notRecommend choice ("" when none was made). */
    private static String label(JsonObject review, String key, String good, String normal, String bad) {
        String value = review.has(key) ? review.get(key).getAsString() : "";
        return "recommend".equals(value) ? good : "normal".equals(value) ? normal : "notRecommend".equals(value) ? bad : "";
    }
}
