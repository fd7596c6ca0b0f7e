// 替身：后台的账号部分——短信验证码、手机号登录、微信/QQ 登录与绑定手机号、服务协议和隐私政策页面
package com.example.jczp.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Account paths of the backend stand-in. The SMS a code would go out as is printed (the phone
 * stand-in's user reads it there); the codes sent lie under data "sms", one per phone, so reset()
 * drops them. Users are the shared "users" rows of seed.json: phone, nickname, headImagePath,
 * JMessageId/JMessagePassword (fixed per phone: the IM stand-in's users outlive a reset), and the
 * bound wechatOpenid / qqUid.
 */
public class AccountRoutes {

    private static final long CODE_LIFE = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void add(Backend backend) {
        backend.route("verifyCode/getVerifyCode", r -> {
            String phone = r.get("phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new Backend.Failure("1", "手机号格式不正确");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sent.addProperty("time", System.currentTimeMillis());
            sms(backend).add(phone, sent);
            System.out.println("短信 " + phone + ": 验证码 " + sent.get("code").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("verifyCode", UUID.randomUUID().toString());
            return new Backend.Reply(data, "验证码已发送");
        });
        backend.route("login", r -> {
            checkCode(backend, r.get("phone"), r.get("verifyCode"));
            JsonObject user = byPhone(backend, r.get("phone"));
            if ("3".equals(r.get("flag"))) {
                JsonObject info = r.element("wechatInfo").getAsJsonObject();
                user = bind(backend, r.get("phone"), "wechatOpenid", info.get("openid").getAsString(), "该微信已绑定其他手机号",
                        info.get("name").getAsString(), info.get("iconurl").getAsString());
            }
            useCode(backend, r.get("phone"));
            return logIn(backend, user != null ? user : newUser(backend, r.get("phone"), "用户" + r.get("phone").substring(7), ""));
        });
        backend.route("wxLogin", r -> {
            String openid = r.element("wechatInfo").getAsJsonObject().get("openid").getAsString();
            return logIn(backend, bound(backend, "wechatOpenid", openid));
        });
        backend.route("qqLogin", r -> {
            if (!"4".equals(r.get("flag"))) {
                return logIn(backend, bound(backend, "qqUid", r.get("uid")));
            }
            checkCode(backend, r.get("phone"), r.get("verifyCode"));
            JsonObject user = bind(backend, r.get("phone"), "qqUid", r.get("uid"), "该QQ已绑定其他手机号",
                    r.get("nickname"), r.get("headimageurl"));
            useCode(backend, r.get("phone"));
            return logIn(backend, user);
        });
        backend.page("toEmployProtocol", r -> backend.text("pages/employ_protocol.html"));
        backend.page("toPrivacyAgreement", r -> backend.text("pages/privacy_agreement.html"));
    }

    private static JsonObject sms(Backend backend) {
        if (!backend.data.has("sms")) {
            backend.data.add("sms", new JsonObject());
        }
        return backend.data.getAsJsonObject("sms");
    }

    /** The last code sent to the phone, within its life and not used yet. */
    static void checkCode(Backend backend, String phone, String code) throws Backend.Failure {
        JsonObject sent = sms(backend).getAsJsonObject(phone);
        if (sent == null || !sent.get("code").getAsString().equals(code)
                || System.currentTimeMillis() - sent.get("time").getAsLong() > CODE_LIFE) {
            throw new Backend.Failure("1", "验证码错误");
        }
    }

    static void useCode(Backend backend, String phone) {
        sms(backend).remove(phone);
    }

    /** The user of this phone, null when there is none. */
    private static JsonObject byPhone(Backend backend, String phone) {
        return owner(backend, "phone", phone);
    }

    /** A new account with the next id. */
    private static JsonObject newUser(Backend backend, String phone, String nickname, String headImagePath) {
        int last = 0;
        for (JsonElement e : backend.data.getAsJsonArray("users")) {
            last = Math.max(last, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", last + 1);
        user.addProperty("phone", phone);
        user.addProperty("nickname", nickname);
        user.addProperty("headImagePath", headImagePath);
        user.addProperty("JMessageId", "jczp" + phone);
        user.addProperty("JMessagePassword", "im" + phone);
        backend.data.getAsJsonArray("users").add(user);
        return user;
    }

    /** The user an outside account is bound to; code "3" (bind a phone first) when none. */
    private static JsonObject bound(Backend backend, String key, String value) throws Backend.Failure {
        JsonObject user = owner(backend, key, value);
        if (user == null) {
            throw new Backend.Failure("3", "请绑定手机号");
        }
        return user;
    }

    private static JsonObject owner(Backend backend, String key, String value) {
        for (JsonElement e : backend.data.getAsJsonArray("users")) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !value.isEmpty() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Binds the outside account to the phone's user, unless another user holds it; a new phone
     * makes an account with the outside account's name and picture.
     */
    private static JsonObject bind(Backend backend, String phone, String key, String value, String taken,
                                   String nickname, String headImagePath) throws Backend.Failure {
        JsonObject owner = owner(backend, key, value);
        if (owner != null && !phone.equals(owner.get("phone").getAsString())) {
            throw new Backend.Failure("1", taken);
        }
        JsonObject user = byPhone(backend, phone);
        if (user == null) {
            user = newUser(backend, phone, nickname, headImagePath);
        }
        user.addProperty(key, value);
        return user;
    }

    /** A new token for the user (the one Request.user() checks) and what the app keeps of the account. */
    private static JsonObject logIn(Backend backend, JsonObject user) {
        String id = user.get("id").getAsString();
        backend.tokens.values().removeIf(id::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        backend.tokens.put(token, id);
        JsonObject data = new JsonObject();
        data.addProperty("id", user.get("id").getAsInt());
        data.addProperty("token", token);
        for (String key : new String[]{"JMessageId", "JMessagePassword", "nickname", "headImagePath"}) {
            data.add(key, user.get(key));
        }
        return data;
    }

}
