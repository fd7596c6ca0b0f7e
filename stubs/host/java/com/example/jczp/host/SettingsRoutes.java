// 替身：应用自家后台的设置与反馈接口（设置信息、微信/QQ 绑定、换手机号、注销账号、关于我们与商务合作、
// 意见反馈、版本更新）。数据在内存里：用户行属登录（users），本文件的种子在 backend/settings.json
package com.example.jczp.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

class SettingsRoutes {
    // 用户行的键（登录部分的 users）
    private static final String PHONE = "phone";
    private static final String WECHAT = "wechatOpenid";
    private static final String QQ = "qqUid";

    static void add(Backend backend) {
        backend.seed("settings.json");
        backend.route("settings/getSettingsMessage", r -> {
            JsonObject user = backend.user(r.user());
            JsonObject setting = new JsonObject();
            setting.addProperty("idCard", MineRoutes.verified(backend, user.get("id").getAsString()) ? "已认证" : "未认证");
            setting.addProperty("account", user.get(PHONE).getAsString());
            setting.addProperty("qqId", bound(user, QQ) ? "已绑定" : "未绑定");
            setting.addProperty("openId", bound(user, WECHAT) ? "已绑定" : "未绑定");
            return setting;
        });
        backend.route("settings/updateUserWeChat", r -> {
            JsonObject user = backend.user(r.user());
            JsonElement info = r.element("wechatInfo");
            String openid = info == null || !info.isJsonObject() || !info.getAsJsonObject().has("openid")
                    ? "" : info.getAsJsonObject().get("openid").getAsString();
            bind(backend, user, WECHAT, openid, "微信");
            return new Backend.Reply(null, "绑定成功");
        });
        backend.route("settings/updateUserQq", r -> {
            JsonObject user = backend.user(r.user());
            bind(backend, user, QQ, r.get("uid"), "QQ");
            return new Backend.Reply(null, "绑定成功");
        });
        backend.route("settings/updateUserPhone", r -> {
            JsonObject user = backend.user(r.user());
            if (!user.get(PHONE).getAsString().equals(r.get("oldPhone"))) {
                throw new Backend.Failure("1", "原手机号不正确");
            }
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.Failure("1", "请输入正确的手机号");
            }
            for (JsonElement other : backend.data.getAsJsonArray("users")) {
                if (other != user && phone.equals(other.getAsJsonObject().get(PHONE).getAsString())) {
                    throw new Backend.Failure("1", "该手机号已被其他账号使用");
                }
            }
            AccountRoutes.checkCode(backend, phone, r.get("verifyCode"));
            AccountRoutes.useCode(backend, phone);
            user.addProperty(PHONE, phone);
            return new Backend.Reply(null, "修改成功");
        });
        backend.route("settings/logoutTalentAccount", r -> {
            String userId = r.user();
            JsonObject user = backend.user(userId);
            if (!user.get(PHONE).getAsString().equals(r.get("phone"))) {
                throw new Backend.Failure("1", "手机号不正确");
            }
            AccountRoutes.checkCode(backend, r.get("phone"), r.get("verifyCode"));
            AccountRoutes.useCode(backend, r.get("phone"));
            // 用户行连同它的绑定、实名记录一起删掉，登录凭证作废；这个手机号再登录就是新账号
            backend.data.getAsJsonArray("users").remove(user);
            backend.data.getAsJsonObject("realNames").remove(userId);
            for (Iterator<Map.Entry<String, String>> it = backend.tokens.entrySet().iterator(); it.hasNext(); ) {
                if (it.next().getValue().equals(userId)) {
                    it.remove();
                }
            }
            return new Backend.Reply(null, "注销成功");
        });
        backend.route("my/cooperation", r -> {
            JsonObject business = new JsonObject();
            business.add("aboutUs", backend.data.get("aboutUs"));
            business.add("cooperation", backend.data.get("cooperation"));
            return business;
        });
        backend.route("my/complaintAndAdvice", r -> {
            String userId = r.user();
            if (r.get("content").trim().isEmpty()) {
                throw new Backend.Failure("1", "请输入反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", userId);
            feedback.addProperty("content", r.get("content"));
            feedback.addProperty("time", System.currentTimeMillis());
            backend.data.getAsJsonArray("feedback").add(feedback);
            return new Backend.Reply(null, "提交成功");
        });
        backend.route("userOperate/getUpdateInfo", r -> {
            JsonObject release = backend.data.getAsJsonObject("release");
            // 安装包就是发布记录里那个文件名下的字节，由 files/ 照常送出
            String file = release.get("file").getAsString();
            backend.files.put(file, release.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject info = new JsonObject();
            info.addProperty("version", release.get("version").getAsString());
            info.addProperty("content", release.get("content").getAsString());
            info.addProperty("update_url", backend.url() + "files/" + file);
            info.addProperty("is_force", release.get("is_force").getAsInt());
            return info;
        });
    }

    private static boolean bound(JsonObject user, String key) {
        return user.has(key) && !user.get(key).isJsonNull() && !user.get(key).getAsString().isEmpty();
    }

    /** 一个第三方账号只能绑一个用户 */
    private static void bind(Backend backend, JsonObject user, String key, String id, String name) throws Backend.Failure {
        if (id.isEmpty()) {
            throw new Backend.Failure("1", name + "授权信息不全");
        }
        for (JsonElement other : backend.data.getAsJsonArray("users")) {
            JsonObject o = other.getAsJsonObject();
            if (o != user && bound(o, key) && o.get(key).getAsString().equals(id)) {
                throw new Backend.Failure("1", "该" + name + "已绑定其他账号");
            }
        }
        user.addProperty(key, id);
    }
}
