// 替身：后台的首页搜索接口（热门搜索词、输入提示、按关键字与城市分页的搜索结果）
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Search paths over the shared jobs and companies of jobs.json. "searchCounts" (seed search.json)
 * holds how often each term was asked of home/search; each search request adds one to its term.
 * No login: a guest searches.
 */
class SearchRoutes {

    static final int PAGE_SIZE = 10;

    static void add(Backend backend) {
        backend.seed("search.json");
        backend.route("home/getSearch", r -> {
            List<Map.Entry<String, JsonElement>> counts = new ArrayList<>(backend.data.getAsJsonObject("searchCounts").entrySet());
            counts.sort(Comparator.comparing((Map.Entry<String, JsonElement> e) -> -e.getValue().getAsInt()));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(8, counts.size()); i++) {
                JsonObject term = new JsonObject();
                term.addProperty("searchContent", counts.get(i).getKey());
                list.add(term);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        backend.route("home/getHintSearch", r -> {
            String name = r.get("name").trim();
            Set<String> hints = new LinkedHashSet<>();
            for (JsonObject job : JobRoutes.jobs(backend)) {
                for (String key : new String[]{"postName", "postTypeName"}) {
                    hints.add(job.get(key).getAsString());
                }
            }
            for (JsonElement company : backend.data.getAsJsonArray("companies")) {
                hints.add(company.getAsJsonObject().get("companyName").getAsString());
            }
            JsonArray list = new JsonArray();
            for (String hint : hints) {
                if (!name.isEmpty() && hint.contains(name) && list.size() < 10) {
                    list.add(hint);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        backend.route("home/search", r -> {
            String content = r.get("content").trim();
            String city = r.get("city").replaceAll("市$", "");
            if (!content.isEmpty()) {
                JsonObject counts = backend.data.getAsJsonObject("searchCounts");
                counts.addProperty(content, counts.has(content) ? counts.get(content).getAsInt() + 1 : 1);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject job : JobRoutes.jobs(backend)) {
                if ((job.get("postName").getAsString().contains(content) || job.get("postTypeName").getAsString().contains(content)
                        || job.get("companyName").getAsString().contains(content))
                        && (city.isEmpty() || "全国".equals(city) || city.equals(job.get("city").getAsString()))) {
                    rows.add(job);
                }
            }
            rows.sort(Comparator.comparing((JsonObject j) -> j.get("addTime").getAsString()).reversed());
            int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
                list.add(row(rows.get(i)));
            }
            if (rows.isEmpty() && page == 1) {
                JsonObject hint = new JsonObject();
                hint.addProperty("flag", 1);
                hint.addProperty("postName", "没有找到与“" + content + "”相关的岗位");
                list.add(hint);
            }
            JsonObject data = new JsonObject();
            data.addProperty("allPages", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            data.add("list", list);
            return data;
        });
    }

    /** A job as HomeSearchModel's ListBean. */
    private static JsonObject row(JsonObject job) {
        JsonObject row = new JsonObject();
        row.addProperty("id", job.get("id").getAsInt());
        row.addProperty("flag", 0);
        for (String key : new String[]{"postFlag", "postName", "postMoney", "wageType", "companyName", "district", "postAddress"}) {
            row.add(key, job.get(key));
        }
        row.add("postType", job.get("postTypeName"));
        row.addProperty("isInReward", job.get("isInReward").getAsString());
        row.addProperty("inReward", job.get("inReward").getAsString());
        row.add("addtime", job.get("addTime"));
        row.addProperty("welfare", String.join(",", JobRoutes.strings(job.get("welfare"))));
        if (job.has("dailyDate")) {
            row.add("dailyDate", job.get("dailyDate"));
        }
        return row;
    }
}
