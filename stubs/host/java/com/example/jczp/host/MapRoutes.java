// 替身：后台的地图找工作接口（各区与公司网点、公司的在线岗位）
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
 * The job map's paths over the shared companies and jobs of jobs.json (online posts are the listed
 * jobs not over): a city's districts and company points (MapWorkModel, no data wrapper) and a company's
 * posts (HomeModel).
 */
class MapRoutes {

    static void add(Backend b) {
        b.route("company/map/getMapCompanyInfo", r -> {
            String city = r.get("city").replaceAll("市$", "");
            Map<String, List<JsonObject>> districts = new LinkedHashMap<>();
            Map<String, Integer> sizes = new LinkedHashMap<>();
            JsonArray companyList = new JsonArray();
            for (JsonElement e : b.data.getAsJsonArray("companies")) {
                JsonObject company = e.getAsJsonObject();
                int posts = posts(b, company.get("id").getAsInt()).size();
                if (posts == 0 || !("全国".equals(city) || city.equals(company.get("city").getAsString()))) {
                    continue;
                }
                String district = company.get("district").getAsString();
                districts.computeIfAbsent(district, k -> new ArrayList<>()).add(company);
                sizes.merge(district, posts, Integer::sum);
                JsonObject row = new JsonObject();
                row.add("id", company.get("id"));
                row.add("city", company.get("city"));
                row.add("companyShortName", company.get("companyShortName"));
                row.addProperty("postCount", posts);
                row.addProperty("lat", company.get("lat").getAsString());
                row.addProperty("lng", company.get("lng").getAsString());
                companyList.add(row);
            }
            List<String> names = new ArrayList<>(districts.keySet());
            names.sort(Comparator.comparing((String d) -> -sizes.get(d)));
            JsonArray district = new JsonArray();
            for (String name : names) {
                double lat = 0, lng = 0;
                for (JsonObject company : districts.get(name)) {
                    lat += company.get("lat").getAsDouble() / districts.get(name).size();
                    lng += company.get("lng").getAsDouble() / districts.get(name).size();
                }
                JsonObject point = new JsonObject();
                point.addProperty("lat", String.valueOf(lat));
                point.addProperty("lng", String.valueOf(lng));
                JsonObject row = new JsonObject();
                row.addProperty("districtName", name);
                row.addProperty("size", sizes.get(name));
                row.add("lngAndLat", point);
                district.add(row);
            }
            return new Backend.Reply(null, "成功").top("district", district).top("companyList", companyList);
        });
        b.route("post/getPostsByCompanyId", r -> {
            List<JsonObject> rows = posts(b, Integer.parseInt(r.get("companyId")));
            rows.sort(Comparator.comparing((JsonObject j) -> j.get("addTime").getAsString()).reversed());
            return JobRoutes.onePage(r, rows);
        });
    }

    /** The company's online posts still hiring. */
    private static List<JsonObject> posts(Backend b, int companyId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : JobRoutes.jobs(b)) {
            if (job.get("companyId").getAsInt() == companyId && !DetailRoutes.over(job)) {
                rows.add(job);
            }
        }
        return rows;
    }
}
