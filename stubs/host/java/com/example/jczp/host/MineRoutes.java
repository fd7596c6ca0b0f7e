// 替身：代替应用后台的“我的”部分：用户信息、个人资料、简历（工作经历、求职意向、职位分类）和实名认证
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

/**
 * The mine tab's paths. Data (mine.json): resumes.{userId} holds sex, birthday (a year), educationLevel and
 * workYear (names), phone (the contact phone; the login phone when unset), hopeWorkCity, hopePost (post ids),
 * hopeMoney (a hopeMoney id); nickname and headImagePath stay on the user row. experiences: rows with id and
 * userId. realNames.{userId}: realName, idCard, passed (the one real-name flag). wallets.{userId}: money
 * (balance in fen) and rows (type salary or inReward is income, cashOut a withdrawal; money in fen).
 * postGrades: the post categories over dict.posts ids.
 */
public class MineRoutes {

    static void add(final Backend backend) {
        backend.seed("mine.json");
        backend.route("queryUserInfo", r -> userInfo(backend, r.user()));
        backend.route("user/resume/updateUserBasicInfo", r -> {
            String userId = r.user();
            JsonObject user = backend.user(userId);
            JsonObject resume = resume(backend, userId);
            user.addProperty("nickname", r.get("nickname"));
            if (r.body.has("headImagePath")) {
                user.addProperty("headImagePath", r.get("headImagePath"));
            }
            resume.addProperty("sex", r.get("sex"));
            resume.addProperty("phone", r.get("phone"));
            resume.addProperty("birthday", r.get("birthday"));
            String education = dictName(backend, "education", r.get("educationLevel"));
            if (education != null) {
                resume.addProperty("educationLevel", education);
            }
            String workYear = dictName(backend, "yearsWorking", r.get("workYear"));
            if (workYear != null) {
                resume.addProperty("workYear", workYear);
            }
            return new Backend.Reply(null, "保存成功");
        });
        backend.route("user/resume/getResumeInfo", r -> {
            String userId = r.user();
            JsonObject resume = resume(backend, userId);
            JsonObject info = userInfo(backend, userId);
            info.addProperty("hopeWorkCity", text(resume, "hopeWorkCity"));
            JsonArray postList = new JsonArray();
            StringBuilder names = new StringBuilder();
            if (resume.has("hopePost")) {
                for (JsonElement id : resume.getAsJsonArray("hopePost")) {
                    JsonObject post = post(backend, id.getAsInt());
                    postList.add(post);
                    names.append(names.length() > 0 ? "," : "").append(post.get("dictName").getAsString());
                }
            }
            info.addProperty("hopePost", names.toString());
            String money = resume.has("hopeMoney") ? dictName(backend, "hopeMoney", resume.get("hopeMoney").getAsString()) : null;
            info.addProperty("hopeMoney", money == null ? "" : money);
            JsonObject data = new JsonObject();
            data.addProperty("rate", "简历完成度" + rate(backend, userId) + "%");
            data.add("resumeInfo", info);
            data.add("experience", experiences(backend, userId));
            data.add("postList", postList);
            return data;
        });
        backend.route("user/resume/insertExperience", r -> {
            JsonObject row = new JsonObject();
            int id = 0;
            for (JsonElement e : backend.data.getAsJsonArray("experiences")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            row.addProperty("id", id + 1);
            row.addProperty("userId", Integer.parseInt(r.user()));
            fillExperience(row, r);
            backend.data.getAsJsonArray("experiences").add(row);
            JsonObject data = new JsonObject();
            data.addProperty("id", id + 1);
            return new Backend.Reply(data, "保存成功");
        });
        backend.route("user/resume/updateExperience", r -> {
            fillExperience(ownExperience(backend, r), r);
            return new Backend.Reply(null, "保存成功");
        });
        backend.route("user/resume/deleteExperience", r -> {
            backend.data.getAsJsonArray("experiences").remove(ownExperience(backend, r));
            return new Backend.Reply(null, "删除成功");
        });
        backend.route("user/resume/updatePostHope", r -> {
            JsonObject resume = resume(backend, r.user());
            if (!r.get("hopePost").isEmpty()) {
                JsonArray ids = new JsonArray();
                for (String id : r.get("hopePost").split(",")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(post(backend, Integer.parseInt(id.trim())).get("id"));
                    }
                }
                resume.add("hopePost", ids);
            }
            if (dictName(backend, "hopeMoney", r.get("hopeMoney")) != null) {
                resume.addProperty("hopeMoney", Integer.parseInt(r.get("hopeMoney")));
            }
            resume.addProperty("hopeWorkCity", r.get("hopeWorkCity"));
            return new Backend.Reply(null, "保存成功");
        });
        backend.route("dict/getPostsGrade", r -> {
            JsonArray categories = new JsonArray();
            for (JsonElement e : backend.data.getAsJsonArray("postGrades")) {
                JsonObject grade = e.getAsJsonObject();
                JsonObject category = new JsonObject();
                category.add("id", grade.get("id"));
                category.addProperty("parentId", 0);
                category.add("dictName", grade.get("dictName"));
                JsonArray children = new JsonArray();
                for (JsonElement id : grade.getAsJsonArray("posts")) {
                    children.add(post(backend, id.getAsInt()));
                }
                category.add("children", children);
                categories.add(category);
            }
            JsonObject top = new JsonObject();
            top.add("children", categories);
            JsonArray posts = new JsonArray();
            posts.add(top);
            JsonObject data = new JsonObject();
            data.add("posts", posts);
            return data;
        });
        backend.route("userOperate/ocrIdCard", r -> {
            String userId = r.user();
            if (r.files.size() < 2) {
                throw new Backend.Failure("1", "请上传身份证正反面照片");
            }
            // No OCR here: what the card says comes from the settings ocr.name and ocr.idCard
            String name = System.getProperty("ocr.name", "");
            String idCard = System.getProperty("ocr.idCard", "");
            if (name.isEmpty() || idCard.isEmpty()) {
                throw new Backend.Failure("1", "无法识别身份证，请手动填写");
            }
            JsonObject record = verify(backend, userId, name, idCard);
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                String stored = "idcard" + userId + "-" + file.getKey();
                backend.files.put(stored, file.getValue());
                record.addProperty(file.getKey(), backend.url() + "files/" + stored);
            }
            return new Backend.Reply(null, "认证成功");
        });
        backend.route("userOperate/certificationName", r -> {
            verify(backend, r.user(), r.get("realName"), r.get("idCard"));
            return new Backend.Reply(null, "认证成功");
        });
    }

    /** Whether the user passed the real-name check (read by settings, punch-in and applying). */
    public static boolean verified(Backend backend, String userId) {
        JsonObject record = backend.data.getAsJsonObject("realNames").getAsJsonObject(userId);
        return record != null && record.get("passed").getAsBoolean();
    }

    /** Share of the resume filled, in percent: avatar, basic info, job hope, work experience. */
    public static int rate(Backend backend, String userId) throws Backend.Failure {
        JsonObject user = backend.user(userId);
        JsonObject resume = resume(backend, userId);
        int filled = 0;
        if (!text(user, "headImagePath").isEmpty()) {
            filled++;
        }
        if (!text(user, "nickname").isEmpty() && !text(resume, "sex").isEmpty() && !text(resume, "birthday").isEmpty()
                && !text(resume, "educationLevel").isEmpty() && !text(resume, "workYear").isEmpty()) {
            filled++;
        }
        if (resume.has("hopePost") && resume.getAsJsonArray("hopePost").size() > 0 && resume.has("hopeMoney")
                && !text(resume, "hopeWorkCity").isEmpty()) {
            filled++;
        }
        if (experiences(backend, userId).size() > 0) {
            filled++;
        }
        return filled * 25;
    }

    /** Income in fen: the sum of the wallet's salary and inReward rows. */
    public static int incomeTotal(Backend backend, String userId) {
        int total = 0;
        JsonObject wallet = wallet(backend, userId);
        for (JsonElement e : wallet.has("rows") ? wallet.getAsJsonArray("rows") : new JsonArray()) {
            String type = e.getAsJsonObject().get("type").getAsString();
            if ("salary".equals(type) || "inReward".equals(type)) {
                total += e.getAsJsonObject().get("money").getAsInt();
            }
        }
        return total;
    }

    private static JsonObject wallet(Backend backend, String userId) {
        JsonObject wallets = backend.data.getAsJsonObject("wallets");
        if (!wallets.has(userId)) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("money", 0);
            wallet.add("rows", new JsonArray());
            wallets.add(userId, wallet);
        }
        return wallets.getAsJsonObject(userId);
    }

    private static JsonObject userInfo(Backend backend, String userId) throws Backend.Failure {
        JsonObject user = backend.user(userId);
        JsonObject resume = resume(backend, userId);
        JsonObject info = new JsonObject();
        info.addProperty("headImagePath", text(user, "headImagePath"));
        info.addProperty("nickname", text(user, "nickname"));
        info.addProperty("sex", text(resume, "sex"));
        info.addProperty("account", resume.has("phone") ? text(resume, "phone") : text(user, "phone"));
        info.addProperty("birthday", text(resume, "birthday"));
        info.addProperty("educationLevel", text(resume, "educationLevel"));
        info.addProperty("workYear", text(resume, "workYear"));
        info.addProperty("member", user.has("member") ? text(user, "member") : "0");
        info.addProperty("money", wallet(backend, userId).get("money").getAsInt());
        info.addProperty("incomeTotal", incomeTotal(backend, userId));
        return info;
    }

    private static JsonObject resume(Backend backend, String userId) {
        JsonObject resumes = backend.data.getAsJsonObject("resumes");
        if (!resumes.has(userId)) {
            resumes.add(userId, new JsonObject());
        }
        return resumes.getAsJsonObject(userId);
    }

    private static JsonArray experiences(Backend backend, String userId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.data.getAsJsonArray("experiences")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("userId");
                rows.add(row);
            }
        }
        return rows;
    }

    /** The caller's own experience row named by experienceId, else code "1". */
    private static JsonObject ownExperience(Backend backend, Backend.Request r) throws Backend.Failure {
        String userId = r.user();
        for (Iterator<JsonElement> it = backend.data.getAsJsonArray("experiences").iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("id").getAsString().equals(r.get("experienceId")) && row.get("userId").getAsString().equals(userId)) {
                return row;
            }
        }
        throw new Backend.Failure("1", "工作经历不存在");
    }

    private static void fillExperience(JsonObject row, Backend.Request r) {
        for (String key : new String[]{"startDate", "endDate", "companyName", "workPost", "workContent"}) {
            row.addProperty(key, r.get(key));
        }
    }

    /** A post of dict.posts with its category: id, parentId, dictName. */
    static JsonObject post(Backend backend, int id) throws Backend.Failure {
        for (JsonElement e : backend.data.getAsJsonArray("postGrades")) {
            JsonObject grade = e.getAsJsonObject();
            for (JsonElement postId : grade.getAsJsonArray("posts")) {
                if (postId.getAsInt() == id) {
                    JsonObject post = new JsonObject();
                    post.addProperty("id", id);
                    post.add("parentId", grade.get("id"));
                    post.addProperty("dictName", dictName(backend, "posts", String.valueOf(id)));
                    return post;
                }
            }
        }
        throw new Backend.Failure("1", "职位不存在");
    }

    /** The name of id in the dictionary's kind; null when there is none ("0"). */
    private static String dictName(Backend backend, String kind, String id) {
        for (JsonElement e : backend.data.getAsJsonObject("dict").getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("dictName").getAsString();
            }
        }
        return null;
    }

    private static JsonObject verify(Backend backend, String userId, String name, String idCard) {
        JsonObject record = new JsonObject();
        record.addProperty("realName", name);
        record.addProperty("idCard", idCard);
        record.addProperty("passed", true);
        backend.data.getAsJsonObject("realNames").add(userId, record);
        return record;
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
