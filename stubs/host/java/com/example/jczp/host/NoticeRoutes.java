// 替身：后台的通知与聊天接口（消息页的通知、系统消息列表、不感兴趣、不干了、聊天举报、未读数），
// 以及推送服务端推送前先存下的那条通知；IM 里的客服、企业账号按种子文件注册
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.jpush.im.android.api.IMWorld;

public class NoticeRoutes {

    /** 系统消息包含的种类；面试进度、钱包通知各是其余的种类 */
    static final List<String> SYSTEM = Arrays.asList("2", "3", "5", "6", "8");
    static final List<String> PROGRESS = Arrays.asList("1", "7");
    static final List<String> MONEY = Arrays.asList("4");

    static void add(final Backend backend) {
        backend.seed("notices.json");
        for (JsonElement e : JsonParser.parseString(backend.text("notices.json")).getAsJsonObject().getAsJsonArray("imAccounts")) {
            JsonObject account = e.getAsJsonObject();
            IMWorld.user(account.get("userName").getAsString(), account.get("nickname").getAsString(), account.get("password").getAsString());
        }

        backend.route("settings/getUserMessageHomePage", r -> {
            List<JsonObject> rows = r.get("token").isEmpty() ? new ArrayList<JsonObject>() : informs(backend, r.user());
            JsonObject data = new JsonObject();
            JsonObject system = group(rows, SYSTEM);
            system.addProperty("informType", "0");
            data.add("imFormInfo", system);
            data.add("jobScheduleInfo", group(rows, PROGRESS));
            data.add("moneyMeaasgeInfo", group(rows, MONEY));
            return data;
        });

        backend.route("settings/getUserInform", r -> {
            List<JsonObject> rows = r.get("token").isEmpty() ? new ArrayList<JsonObject>() : informs(backend, r.user());
            String type = r.get("informType");
            List<String> kinds = type.isEmpty() || "0".equals(type) ? SYSTEM : Arrays.asList(type);
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                if (kinds.contains(row.get("informType").getAsString())) {
                    JsonObject shown = row.deepCopy();
                    shown.remove("userId");
                    list.add(shown);
                }
            }
            read(rows, kinds);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        backend.route("settings/userUpdateResumeState", r -> {
            for (JsonObject row : informs(backend, r.user())) {
                if (row.get("messageId").getAsString().equals(r.get("messageId"))) {
                    row.addProperty("readState", r.get("readFlag"));
                    return null;
                }
            }
            throw new Backend.Failure("1", "消息不存在");
        });

        // 不干了：结束打卡页给出的那份工作（talentPosts 里用户第一份未离职的工作，记为 resigned）
        backend.route("settings/userResignClockIn", r -> {
            String userId = r.user();
            JsonArray hires = backend.data.getAsJsonArray("talentPosts");
            for (int i = 0; hires != null && i < hires.size(); i++) {
                JsonObject hire = hires.get(i).getAsJsonObject();
                if (userId.equals(hire.get("userId").getAsString()) && !(hire.has("resigned") && hire.get("resigned").getAsBoolean())) {
                    hire.addProperty("resigned", true);
                    return null;
                }
            }
            throw new Backend.Failure("1", "当前没有在职的工作");
        });

        backend.route("circleadmin/chatReport", r -> {
            String userId = r.user();
            for (JsonElement reason : backend.data.getAsJsonObject("dict").getAsJsonArray("chatReport")) {
                if (reason.getAsJsonObject().get("id").getAsString().equals(r.get("chatContent"))) {
                    JsonObject report = new JsonObject();
                    report.addProperty("userId", userId);
                    report.addProperty("reportUser", r.get("reportUser"));
                    report.addProperty("chatContent", r.get("chatContent"));
                    report.addProperty("reportTime", now());
                    backend.data.getAsJsonArray("chatReports").add(report);
                    return new Backend.Reply(null, "举报成功，我们会尽快处理");
                }
            }
            throw new Backend.Failure("1", "请选择举报原因");
        });

        backend.route("settings/getCompanyUserMessageNum", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", group(informs(backend, r.user()), null).get("unReadCount").getAsInt());
            return count;
        });
    }

    /**
     * 推送服务端给 userId 推一条 type 类通知：后台先存下这条消息（未登录时不存），
     * 返回通知的 extras：种子里该类的键放在外层，也连同 informType 放进 AndroidExtensionField 字符串里
     */
    public static String push(Backend backend, String userId, String type, String text) {
        synchronized (backend) {
            JsonObject kind = backend.data.getAsJsonObject("informPushes").getAsJsonObject(type);
            JsonObject extras = kind == null ? new JsonObject() : kind.getAsJsonObject("extras");
            if (!userId.isEmpty()) {
                JsonArray rows = backend.data.getAsJsonArray("informs");
                JsonObject row = new JsonObject();
                row.addProperty("messageId", String.valueOf(rows.size() + 1));
                row.addProperty("userId", userId);
                row.addProperty("messageHeader", kind == null ? "通知" : kind.get("header").getAsString());
                row.addProperty("messageContent", text);
                row.addProperty("messageTime", now());
                row.addProperty("informType", type);
                row.addProperty("readState", "0");
                row.addProperty("extras", extras.toString());
                rows.add(row);
            }
            JsonObject inside = extras.deepCopy();
            inside.addProperty("informType", type);
            JsonObject outside = extras.deepCopy();
            outside.addProperty("AndroidExtensionField", inside.toString());
            return outside.toString();
        }
    }

    /** 这些种类里未读的通知记为已读（系统消息列表、我的面试、资金明细取列表时） */
    static void read(List<JsonObject> rows, List<String> kinds) {
        for (JsonObject row : rows) {
            if (kinds.contains(row.get("informType").getAsString()) && "0".equals(row.get("readState").getAsString())) {
                row.addProperty("readState", "1");
            }
        }
    }

    /** 用户的通知，最新的在前 */
    static List<JsonObject> informs(Backend backend, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : backend.data.getAsJsonArray("informs")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> b.get("messageTime").getAsString().compareTo(a.get("messageTime").getAsString()));
        return rows;
    }

    /** 一组种类（null 为全部）的未读数与最新一条 */
    private static JsonObject group(List<JsonObject> rows, List<String> kinds) {
        JsonObject info = new JsonObject();
        int unread = 0;
        for (JsonObject row : rows) {
            if (kinds == null || kinds.contains(row.get("informType").getAsString())) {
                if (!info.has("messageContent")) {
                    info.addProperty("messageContent", row.get("messageContent").getAsString());
                    info.addProperty("messageTime", row.get("messageTime").getAsString());
                }
                if ("0".equals(row.get("readState").getAsString())) {
                    unread++;
                }
            }
        }
        info.addProperty("unReadCount", unread);
        return info;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
