// 替身：后台的考勤打卡接口（打卡公司与班次、围栏内打卡、月度打卡记录、上下班提醒）
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Punch-in paths. Hires are the rows of "talentPosts" (userId, talentPostId, the shift and the
 * punch addresses; "resigned" true once settings/userResignClockIn ends one); the punches are
 * "attendance" records keyed by user id, one per hire and day in GMT+8 (Beijing time).
 */
class PunchRoutes {

    static void add(Backend backend) {
        backend.seed("punch.json");
        backend.route("attendance/getAttendanceInfo", r -> {
            JsonObject info = new JsonObject();
            JsonArray companies = new JsonArray();
            if (r.get("token").isEmpty()) {
                info.addProperty("able", 1);
                info.addProperty("isApprove", "");
            } else {
                JsonObject user = backend.user(r.user());
                for (JsonObject hire : hires(backend, r.user())) {
                    JsonObject company = hire.deepCopy();
                    company.remove("userId");
                    company.remove("resigned");
                    company.remove("inRewardDate");
                    companies.add(company);
                }
                info.addProperty("able", companies.size() > 0 ? 0 : 1);
                info.addProperty("isApprove", MineRoutes.verified(backend, user.get("id").getAsString()) ? "Y" : "N");
            }
            info.add("companies", companies);
            return info;
        });
        backend.route("attendance/UserDaka", r -> {
            JsonObject hire = hire(backend, r);
            JsonObject place = null;
            double nearest = Double.MAX_VALUE;
            for (JsonElement e : hire.getAsJsonArray("addressList")) {
                JsonObject address = e.getAsJsonObject();
                double distance = distance(Double.parseDouble(r.get("lat")), Double.parseDouble(r.get("lng")),
                        address.get("lat").getAsDouble(), address.get("lng").getAsDouble());
                if (distance <= Double.parseDouble(hire.get("scope").getAsString()) && distance < nearest) {
                    nearest = distance;
                    place = address;
                }
            }
            if (place == null) {
                return fail("不在打卡范围内");
            }
            SimpleDateFormat beijing = new SimpleDateFormat("yyyy-MM-dd HH:mm"); // the zone the punch-in tab shows
            beijing.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String now = beijing.format(new Date());
            String day = now.substring(0, 10);
            String time = now.substring(11);
            JsonArray records = records(backend, r.user());
            JsonObject record = null;
            for (JsonElement e : records) {
                if (e.getAsJsonObject().get("talentPostId").getAsString().equals(r.get("talentPostId"))
                        && day.equals(e.getAsJsonObject().get("onWorkDate").getAsString())) {
                    record = e.getAsJsonObject();
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", records.size() + 1);
                record.addProperty("talentPostId", Integer.parseInt(r.get("talentPostId")));
                record.addProperty("onWorkDate", day);
                record.addProperty("yearMonth", day.substring(0, 7));
                records.add(record);
            }
            if ("on".equals(r.get("dakaType"))) {
                if (record.has("onWorkTime")) {
                    return fail("今日已打上班卡");
                }
                record.addProperty("onWorkTime", time);
                record.addProperty("onAddress", place.get("address").getAsString());
                record.addProperty("onWorkPhoto", r.get("onWorkPhoto"));
            } else {
                record.addProperty("offWorkDate", day);
                record.addProperty("offWorkTime", time);
                record.addProperty("offAddress", place.get("address").getAsString());
                record.addProperty("offWorkPhoto", r.get("offWorkPhoto"));
            }
            record.addProperty("abnormal", "正常".equals(judge(hire, record)) ? 0 : 1);
            JsonObject data = new JsonObject();
            data.addProperty("result", "success");
            return new Backend.Reply(data, "打卡时间 " + time);
        });
        backend.route("attendance/recordList", r -> {
            JsonObject hire = hire(backend, r);
            JsonObject data = new JsonObject();
            JsonArray month = new JsonArray();
            JsonElement dayInfo = JsonNull.INSTANCE;
            for (JsonElement e : records(backend, r.user())) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("talentPostId").getAsString().equals(r.get("talentPostId"))
                        && record.get("onWorkDate").getAsString().startsWith(r.get("month") + "-")) {
                    JsonObject shown = record.deepCopy();
                    shown.addProperty("companyName", hire.get("companyName").getAsString());
                    shown.addProperty("attendanceOnTime", hire.get("attendanceOnTime").getAsString());
                    shown.addProperty("attendanceOffTime", hire.get("attendanceOffTime").getAsString());
                    shown.addProperty("msg", judge(hire, record));
                    month.add(shown);
                    if (record.get("onWorkDate").getAsString().equals(r.get("day"))) {
                        dayInfo = shown;
                    }
                }
            }
            data.add("records", month);
            data.add("dayInfo", dayInfo);
            data.add("inRewardDate", hire.has("inRewardDate") ? hire.get("inRewardDate") : JsonNull.INSTANCE);
            return data;
        });
        backend.route("settings/getUserWorkRemindTime", r -> {
            JsonObject user = backend.user(r.user());
            JsonObject data = new JsonObject();
            data.addProperty("workRemindTime", user.has("workRemindTime") ? user.get("workRemindTime").getAsInt() : 0);
            data.addProperty("offWorkRemindTime", user.has("offWorkRemindTime") ? user.get("offWorkRemindTime").getAsInt() : 0);
            return data;
        });
        backend.route("settings/userInsertWorkRemind", r -> {
            JsonObject user = backend.user(r.user());
            user.addProperty("workRemindTime", Integer.parseInt(r.get("workRemindTime")));
            user.addProperty("offWorkRemindTime", Integer.parseInt(r.get("offWorkRemindTime")));
            return new Backend.Reply(null, "设置成功");
        });
    }

    /** The user's current hires. */
    static List<JsonObject> hires(Backend backend, String userId) {
        List<JsonObject> hires = new ArrayList<>();
        for (JsonElement e : backend.data.getAsJsonArray("talentPosts")) {
            JsonObject hire = e.getAsJsonObject();
            if (hire.get("userId").getAsString().equals(userId) && !(hire.has("resigned") && hire.get("resigned").getAsBoolean())) {
                hires.add(hire);
            }
        }
        return hires;
    }

    /** The logged-in user's hire the request names. */
    private static JsonObject hire(Backend backend, Backend.Request r) throws Backend.Failure {
        for (JsonObject hire : hires(backend, r.user())) {
            if (hire.get("talentPostId").getAsString().equals(r.get("talentPostId"))) {
                return hire;
            }
        }
        throw new Backend.Failure("1", "没有这个在职岗位");
    }

    private static JsonArray records(Backend backend, String userId) {
        JsonObject attendance = backend.data.getAsJsonObject("attendance");
        if (!attendance.has(userId)) {
            attendance.add(userId, new JsonArray());
        }
        return attendance.getAsJsonArray(userId);
    }

    /** 正常, or what is wrong with the day: 缺卡 (off without on), 迟到, 早退. */
    private static String judge(JsonObject hire, JsonObject record) {
        if (!record.has("onWorkTime")) {
            return "缺卡";
        }
        List<String> faults = new ArrayList<>();
        if (record.get("onWorkTime").getAsString().compareTo(hire.get("attendanceOnTime").getAsString()) > 0) {
            faults.add("迟到");
        }
        if (record.has("offWorkTime") && record.get("offWorkTime").getAsString().compareTo(hire.get("attendanceOffTime").getAsString()) < 0) {
            faults.add("早退");
        }
        return faults.isEmpty() ? "正常" : String.join("、", faults);
    }

    private static Backend.Reply fail(String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("result", "fail");
        return new Backend.Reply(data, msg);
    }

    /** Metres between two points on the earth. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
