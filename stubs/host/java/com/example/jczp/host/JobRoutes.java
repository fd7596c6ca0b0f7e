package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 替身：首页与岗位列表的后台接口（backend/jobs.json 的岗位 jobs、公司 companies 为各接口共用）。
 * Stand-in for the backend's home tab and job lists: jobs and companies by city, place, filter and page,
 * reward rows, applications (applications), shares (shares) and the home figures of a user (homeUsers.{userId}:
 * entryDate, lookCompanies, the viewed companies DetailRoutes' company detail adds to; income, resume rate and the
 * real-name flag come from MineRoutes).
 */
public class JobRoutes {

    static final int PAGE_SIZE = 30;
    /** Pay bands of dict.hopeMoney, by id: from, to (yuan a month). */
    private static final int[][] BANDS = {{11, 0, 3000}, {12, 3000, 5000}, {13, 5000, 8000}, {14, 8000, 12000}, {15, 12000, Integer.MAX_VALUE}};

    static void add(Backend b) {
        b.seed("jobs.json");
        b.route("home/getHomeInfo", r -> list(b, r, homeRows(b, r, r.get("flag")), sortType(r.get("sortType")), false));
        b.route("home/getInReward", r -> {
            String flag = r.get("flag");
            List<JsonObject> rows = "3".equals(flag) || "6".equals(flag) ? homeRows(b, r, "1") : homeRows(b, r, "5".equals(flag) ? "" : "0");
            if ("2".equals(flag)) {
                rows.removeIf(j -> j.get("isInReward").getAsInt() != 1);
            } else if ("6".equals(flag)) {
                rows.removeIf(j -> !j.has("groupEnd"));
            }
            String clearing = r.get("clearing");
            if (!clearing.isEmpty() && !"0".equals(clearing)) {
                rows.removeIf(j -> !j.has("clearing") || !clearing.equals(j.get("clearing").getAsString()));
            }
            String order = r.get("orderFlag");
            String content = r.get("orderContent");
            Comparator<JsonObject> sort = "distance asc".equals(order) || "3".equals(content) ? byDistance(r)
                    : "addTime desc".equals(order) || "4".equals(content) ? sortType("3")
                    : "2".equals(content) ? Comparator.comparing((JsonObject j) -> -j.get("postMoney2").getAsInt()) : sortType("1");
            return list(b, r, rows, sort, "3".equals(flag) || "6".equals(flag));
        });
        b.route("home/getHomeUserData", r -> homeFigures(b, r));
        b.route("dict/getFiltrateList", r -> {
            JsonObject dict = b.data.getAsJsonObject("dict");
            JsonArray array = new JsonArray();
            array.add(group("职位", "posts", 1, dict.get("posts")));
            array.add(group("薪资", "hopeMoney", 0, dict.get("hopeMoney")));
            array.add(group("福利", "welfare", 1, dict.get("welfare")));
            array.add(group("工作经验", "workYear", 0, dict.get("yearsWorking")));
            array.add(group("学历", "eduBackground", 0, dict.get("education")));
            JsonObject data = new JsonObject();
            data.add("array", array);
            return data;
        });
        b.route("dict/getHavePost", r -> {
            Set<Integer> listed = new HashSet<>();
            for (JsonObject job : jobs(b)) {
                listed.add(job.get("postTypeId").getAsInt());
            }
            JsonArray posts = new JsonArray();
            for (JsonElement type : b.data.getAsJsonObject("dict").getAsJsonArray("posts")) {
                if (listed.contains(type.getAsJsonObject().get("id").getAsInt())) {
                    posts.add(type);
                }
            }
            JsonObject data = new JsonObject();
            data.add("posts", posts);
            return data;
        });
        b.route("city/getCityByType", r -> {
            Set<String> seen = new HashSet<>();
            JsonArray cities = new JsonArray();
            for (JsonObject job : jobs(b)) {
                if (seen.add(job.get("city").getAsString())) {
                    JsonObject city = new JsonObject();
                    city.addProperty("shortname", job.get("city").getAsString());
                    cities.add(city);
                }
            }
            JsonObject data = new JsonObject();
            data.add("cities", cities);
            return data;
        });
        b.route("company/hot/getHotCompanysList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement c : b.data.getAsJsonArray("companies")) {
                if ("1".equals(c.getAsJsonObject().get("isHot").getAsString())) {
                    rows.add(company(b, c.getAsJsonObject(), null));
                }
            }
            rows.sort(Comparator.comparing((JsonObject c) -> -c.get("postCount").getAsInt()));
            return companies(b, r, rows);
        });
        b.route("company/map/nearbyCompany", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement c : b.data.getAsJsonArray("companies")) {
                JsonObject row = company(b, c.getAsJsonObject(), r);
                if (row.get("distance").getAsDouble() <= 50000) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject c) -> c.get("distance").getAsDouble()));
            return companies(b, r, rows);
        });
        b.route("home/smartCover/NewSmartCover", r -> smartCover(b, r));
        b.route("post/getInRewardDetail", r -> {
            JsonObject data = new JsonObject();
            data.add("list", job(b, r.get("postId")).get("rewards"));
            return data;
        });
        b.route("userOperate/sendPostNum", r -> {
            String user = r.user();
            int count = 0;
            for (JsonElement a : b.data.getAsJsonArray("applications")) {
                JsonObject apply = a.getAsJsonObject();
                count += user.equals(apply.get("userId").getAsString()) && r.get("postId").equals(apply.get("postId").getAsString()) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("sendNum", count);
            return new Backend.Reply(data, "成功").top("isApprove", MineRoutes.verified(b, user) ? "Y" : "N");
        });
        b.route("userOperate/sendPost", r -> {
            String user = r.user();
            JsonObject job = job(b, r.get("postId"));
            if (DetailRoutes.over(job)) {
                throw new Backend.Failure("1", "该职位已停止招聘");
            }
            JsonArray applications = b.data.getAsJsonArray("applications");
            JsonObject apply = new JsonObject();
            apply.addProperty("applyId", applications.size() + 1);
            apply.addProperty("userId", user);
            apply.addProperty("postId", job.get("id").getAsInt());
            apply.addProperty("postType", r.get("postType"));
            apply.addProperty("status", 1);
            apply.addProperty("sendTime", time(System.currentTimeMillis()));
            applications.add(apply);
            job.addProperty("sendNumber", job.get("sendNumber").getAsInt() + 1);
            return new Backend.Reply(null, "投递成功");
        });
        b.route("post/getPostShareInfo", r -> {
            if ("talentCompany".equals(r.get("type"))) {
                return DetailRoutes.companyShare(b, r.get("id"));
            }
            JsonObject job = job(b, r.get("postId").isEmpty() ? r.get("id") : r.get("postId"));
            JsonObject data = new JsonObject();
            data.addProperty("webUrl", b.url() + "post/skipGroupBookingPost?flag=1&postId=" + job.get("id").getAsString());
            data.addProperty("logoPath", company(b, job).get("logoImagePath").getAsString());
            data.addProperty("title", job.get("postName").getAsString() + " " + job.get("postMoney").getAsString() + "元/" + job.get("wageType").getAsString());
            data.addProperty("note", job.get("companyName").getAsString() + "：" + job.get("postAddress").getAsString());
            return data;
        });
        b.route("userOperate/insertShareInfo", r -> {
            String user;
            try {
                user = r.user();
            } catch (Backend.Failure guest) {
                return null;
            }
            JsonObject share = new JsonObject();
            share.addProperty("userId", user);
            share.addProperty("shareType", r.get("shareType"));
            share.addProperty("shareTime", time(System.currentTimeMillis()));
            b.data.getAsJsonArray("shares").add(share);
            RewardRoutes.complete(b, user, "dailyShare");
            return null;
        });
        b.page("post/skipGroupBookingPost", r -> {
            JsonObject job = job(b, r.get("postId"));
            long left = groupLeft(job);
            return "<html><body><h3>" + job.get("postName").getAsString() + "</h3><p>" + job.get("companyName").getAsString()
                    + " " + job.get("postMoney").getAsString() + "元/" + job.get("wageType").getAsString() + "</p><p>"
                    + (left > 0 ? "拼团剩余" + left / 3600000 + "小时，已报名" + groupCount(b, job) + "/" + job.get("postNumber").getAsInt() : "拼团时间已结束")
                    + "</p><p>" + r.get("name") + " " + r.get("age") + "岁</p>"
                    + "<a href=\"share://wechat\">微信</a> <a href=\"share://wechatTimeLine\">朋友圈</a> <a href=\"share://QQ\">QQ</a> <a href=\"share://Qzone\">QQ空间</a></body></html>";
        });
        b.page("post/share", r -> { // one job by its id; the listed jobs when shared without one (the task centre's daily share)
            StringBuilder html = new StringBuilder("<html><body>");
            for (JsonObject job : r.get("id").isEmpty() ? jobs(b) : java.util.Collections.singletonList(job(b, r.get("id")))) {
                html.append("<h3>").append(job.get("postName").getAsString()).append("</h3><p>").append(job.get("companyName").getAsString())
                        .append(" ").append(job.get("postMoney").getAsString()).append("元/").append(job.get("wageType").getAsString())
                        .append("</p><p>").append(job.get("postAddress").getAsString()).append("</p>");
            }
            return html.append("</body></html>").toString();
        });
    }

    /** The listed jobs. */
    public static List<JsonObject> jobs(Backend b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement job : b.data.getAsJsonArray("jobs")) {
            if ("1".equals(job.getAsJsonObject().get("listed").getAsString())) {
                rows.add(job.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The stored job of this id, listed or not. */
    public static JsonObject job(Backend b, String id) throws Backend.Failure {
        for (JsonElement job : b.data.getAsJsonArray("jobs")) {
            if (job.getAsJsonObject().get("id").getAsString().equals(id)) {
                return job.getAsJsonObject();
            }
        }
        throw new Backend.Failure("1", "岗位不存在");
    }

    /** The stored company of a job. */
    public static JsonObject company(Backend b, JsonObject job) throws Backend.Failure {
        for (JsonElement c : b.data.getAsJsonArray("companies")) {
            if (c.getAsJsonObject().get("id").getAsInt() == job.get("companyId").getAsInt()) {
                return c.getAsJsonObject();
            }
        }
        throw new Backend.Failure("1", "公司不存在");
    }

    /** Metres between two points. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Metres from the request's lat/lng to a row's, 0 when the request has no place. */
    static double distance(Backend.Request r, JsonObject row) {
        try {
            return distance(Double.parseDouble(r.get("lat")), Double.parseDouble(r.get("lng")), row.get("lat").getAsDouble(), row.get("lng").getAsDouble());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Listed jobs of a postFlag ("" any) in the request's city, matching its filter keys. */
    private static List<JsonObject> homeRows(Backend b, Backend.Request r, String postFlag) {
        String city = r.get("city").replaceAll("市$", "");
        List<String> posts = strings(r.element("posts"));
        List<String> welfare = names(b, "welfare", strings(r.element("welfare")));
        List<String> workYear = names(b, "yearsWorking", strings(r.element("workYear")));
        List<String> education = names(b, "education", strings(r.element("eduBackground")));
        int[] band = null;
        for (int[] row : BANDS) {
            band = r.get("hopeMoney").equals("" + row[0]) ? row : band;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : jobs(b)) {
            List<String> has = strings(job.get("welfare"));
            if ((postFlag.isEmpty() || postFlag.equals(job.get("postFlag").getAsString()))
                    && (city.isEmpty() || "全国".equals(city) || city.equals(job.get("city").getAsString()))
                    && (posts.isEmpty() || posts.contains(job.get("postTypeId").getAsString()))
                    && has.containsAll(welfare)
                    && (workYear.isEmpty() || workYear.contains(job.get("workYear").getAsString()))
                    && (education.isEmpty() || education.contains(job.get("eduBackground").getAsString()))
                    && (band == null || job.get("postMoney1").getAsInt() < band[2] && job.get("postMoney2").getAsInt() >= band[1])) {
                rows.add(job);
            }
        }
        return rows;
    }

    /** sortType 1 top then weight, 2 hot then applications, 3 newest. */
    private static Comparator<JsonObject> sortType(String sortType) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject j) -> j.get("addTime").getAsString()).reversed();
        if ("1".equals(sortType)) {
            return Comparator.comparing((JsonObject j) -> j.get("isTop").getAsString()).reversed()
                    .thenComparing(j -> -j.get("weight_score").getAsInt()).thenComparing(newest);
        } else if ("2".equals(sortType)) {
            return Comparator.comparing((JsonObject j) -> j.get("isHot").getAsString()).reversed()
                    .thenComparing(j -> -j.get("sendNumber").getAsInt()).thenComparing(newest);
        }
        return newest;
    }

    private static Comparator<JsonObject> byDistance(Backend.Request r) {
        return Comparator.comparing((JsonObject j) -> distance(r, j));
    }

    /** All these jobs on one page, each with its distance from the phone: allPages, posts. */
    static JsonObject onePage(Backend.Request r, List<JsonObject> jobs) {
        JsonArray posts = new JsonArray();
        for (JsonObject job : jobs) {
            JsonObject post = job.deepCopy();
            post.addProperty("distance", Math.round(distance(r, post)));
            posts.add(post);
        }
        JsonObject data = new JsonObject();
        data.addProperty("allPages", 1);
        data.add("posts", posts);
        return data;
    }

    /** One page of sorted rows as HomeModel or PartTimeModel data: allPages, banner, posts. */
    private static JsonObject list(Backend b, Backend.Request r, List<JsonObject> rows, Comparator<JsonObject> sort, boolean partTime) throws Backend.Failure {
        rows.sort(sort);
        int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
        JsonArray posts = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            JsonObject post = rows.get(i).deepCopy();
            post.addProperty("distance", Math.round(distance(r, post)));
            if (partTime) {
                post.addProperty("groupCount", groupCount(b, post));
                post.addProperty("groupEndTime", groupLeft(post));
            }
            posts.add(post);
        }
        JsonObject data = new JsonObject();
        data.addProperty("allPages", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("banner", b.data.get("banners"));
        data.add("posts", posts);
        return data;
    }

    /** Applications stored for a job. */
    private static int groupCount(Backend b, JsonObject job) {
        int count = 0;
        for (JsonElement a : b.data.getAsJsonArray("applications")) {
            count += a.getAsJsonObject().get("postId").getAsInt() == job.get("id").getAsInt() ? 1 : 0;
        }
        return count;
    }

    /** Milliseconds left of a group's sign-up, 0 once over or for no group. */
    private static long groupLeft(JsonObject job) {
        if (!job.has("groupEnd")) {
            return 0;
        }
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(job.get("groupEnd").getAsString()).getTime();
            return Math.max(0, end - System.currentTimeMillis());
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A company row with its distance from the request's place, open posts (listed, not over) and their applications (CompaniesBean). */
    static JsonObject company(Backend b, JsonObject company, Backend.Request r) {
        JsonObject row = company.deepCopy();
        int posts = 0, sends = 0;
        for (JsonObject job : jobs(b)) {
            if (job.get("companyId").getAsInt() == company.get("id").getAsInt() && !DetailRoutes.over(job)) {
                posts++;
                sends += job.get("sendNumber").getAsInt();
            }
        }
        row.addProperty("distance", r == null ? 0 : Math.round(distance(r, company)));
        row.addProperty("postCount", posts);
        row.addProperty("sendCount", sends);
        if (!row.has("welfares")) {
            row.add("welfares", new JsonArray());
        }
        return row;
    }

    private static JsonObject companies(Backend b, Backend.Request r, List<JsonObject> rows) {
        int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
        JsonArray companies = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            companies.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("allPages", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("banner", b.data.get("banners"));
        data.add("companies", companies);
        return data;
    }

    /** HomeInfoModel data: the logged-in user's figures, zeros for anybody else. */
    private static JsonObject homeFigures(Backend b, Backend.Request r) throws Backend.Failure {
        JsonObject data = new JsonObject();
        String user;
        try {
            user = r.user();
        } catch (Backend.Failure e) {
            user = null;
        }
        JsonObject home = user == null ? null : b.data.getAsJsonObject("homeUsers").getAsJsonObject(user);
        int days = 0, rank = 0, income = user == null ? 0 : MineRoutes.incomeTotal(b, user);
        if (user != null) {
            rank = 1;
            for (JsonElement other : b.data.getAsJsonArray("users")) {
                rank += MineRoutes.incomeTotal(b, other.getAsJsonObject().get("id").getAsString()) > income ? 1 : 0;
            }
        }
        if (home != null && home.has("entryDate")) {
            try {
                long entry = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(home.get("entryDate").getAsString()).getTime();
                days = (int) ((System.currentTimeMillis() - entry) / 86400000L);
            } catch (ParseException e) {
                days = 0;
            }
        }
        data.addProperty("differDay", days);
        data.addProperty("incomeTotal", income);
        data.addProperty("lookNum", home != null && home.has("lookCompanies") ? home.getAsJsonArray("lookCompanies").size() : 0);
        data.addProperty("rankNum", rank);
        data.addProperty("rate", (user == null ? 0 : MineRoutes.rate(b, user)) + "%");
        return data;
    }

    /** FindJobTwoModel data: asks type, pay, then education; offers the city's jobs matching the picks and typed words. */
    private static JsonObject smartCover(Backend b, Backend.Request r) {
        String[][] steps = {{"posts", "你想找什么类型的工作？"}, {"hopeMoney", "期望的薪资是多少？"}, {"education", "你的学历是？"}};
        JsonArray picked = r.element("dictList") == null ? new JsonArray() : r.element("dictList").getAsJsonArray();
        List<String> words = strings(r.element("contentList"));
        JsonObject dict = b.data.getAsJsonObject("dict");
        Set<String> picks = new HashSet<>();
        for (JsonElement p : picked) {
            picks.add(p.getAsJsonObject().get("id").getAsString());
        }
        JsonObject data = new JsonObject();
        int step = picked.size();
        data.addProperty("dataMsg", step < steps.length ? steps[step][1] : "为你找到以下岗位，可以继续输入想找的工作");
        data.add("label", step < steps.length ? dict.get(steps[step][0]) : new JsonArray());
        JsonArray posts = new JsonArray();
        if (!picked.isEmpty() || !words.isEmpty()) {
            String city = r.get("city").replaceAll("市$", "");
            for (JsonObject job : jobs(b)) {
                boolean type = true, pay = true, edu = true, word = true;
                for (JsonElement p : picked) {
                    int id = p.getAsJsonObject().get("id").getAsInt();
                    type &= !isIn(dict, "posts", id) || id == job.get("postTypeId").getAsInt();
                    for (int[] band : BANDS) {
                        pay &= band[0] != id || job.get("postMoney1").getAsInt() < band[2] && job.get("postMoney2").getAsInt() >= band[1];
                    }
                    edu &= !isIn(dict, "education", id) || id == 41 || "不限".equals(job.get("eduBackground").getAsString())
                            || names(b, "education", java.util.Collections.singletonList("" + id)).contains(job.get("eduBackground").getAsString());
                }
                for (String w : words) {
                    word &= job.get("postName").getAsString().contains(w) || job.get("postTypeName").getAsString().contains(w)
                            || job.get("companyName").getAsString().contains(w);
                }
                if (type && pay && edu && word && (city.isEmpty() || "全国".equals(city) || city.equals(job.get("city").getAsString()))) {
                    JsonObject post = job.deepCopy();
                    post.addProperty("welfare", String.join(",", strings(job.get("welfare"))));
                    post.add("postType", job.get("postTypeName"));
                    posts.add(post);
                }
            }
        }
        data.add("posts", posts);
        return data;
    }

    private static boolean isIn(JsonObject dict, String list, int id) {
        for (JsonElement e : dict.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject group(String name, String ename, int radio, JsonElement list) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("ename", ename);
        group.addProperty("radio", radio);
        group.add("list", list);
        return group;
    }

    /** The strings of an array, or of one non-empty value. */
    static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement s : e.getAsJsonArray()) {
                list.add(s.getAsString());
            }
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** Dictionary names of these ids. */
    private static List<String> names(Backend b, String dictList, List<String> ids) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonObject("dict").getAsJsonArray(dictList)) {
            if (ids.contains(e.getAsJsonObject().get("id").getAsString())) {
                names.add(e.getAsJsonObject().get("dictName").getAsString());
            }
        }
        return names;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(millis);
    }
}
