// 替身：应用自己的后台——圈子的帖子列表、推荐、点赞、话题（数据在 backend/circle.json）
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Circle paths over the shared rows: data "posts" (postId, userId, postFlag, postType "682"/"184", postCity,
 * postTitle, postContent, picturePath [relative paths], topicId (0 none), postAddress, postTime, pageView),
 * "topics" (topicId, topic, topicContent, topicPicturePath), "postLikes" (postId, userId) and "postComments"
 * (postCommentId, postId, userId, floor, content, commentTime). Authors are rows of "users" (age from a birth year of the
 * row or of MineRoutes' resume, else the row's age).
 */
class CircleRoutes {

    static final int PAGE = 30;

    static void add(Backend backend) {
        backend.seed("circle.json");
        backend.route("circle/getqueryCircleList", r -> {
            String type = r.get("postType");
            List<JsonObject> posts = posts(backend, p -> str(p, "postType").equals(type) && inCity(p, r.get("postCity")));
            posts.sort(NEWEST);
            JsonObject page = page(backend, r, posts, "list");
            if ("682".equals(type) && page(r) == 1) {
                JsonObject block = new JsonObject();
                block.addProperty("flag", 1);
                block.add("topicList", topics(backend));
                block.addProperty("headCount", headCount(backend));
                JsonArray list = new JsonArray();
                list.add(block);
                list.addAll(page.getAsJsonArray("list"));
                page.add("list", list);
            }
            return page;
        });
        backend.route("circle/getRecommendList", r -> {
            List<JsonObject> posts = posts(backend, p -> inCity(p, r.get("postCity")));
            posts.sort(Comparator.<JsonObject>comparingInt(p -> -heat(backend, p)).thenComparing(NEWEST));
            return page(backend, r, posts, "list");
        });
        backend.route("circle/userLikeOrNotLike", r -> {
            String user = r.user();
            JsonObject post = post(backend, r.get("postId"));
            JsonArray likes = backend.data.getAsJsonArray("postLikes");
            JsonElement mine = null;
            for (JsonElement like : likes) {
                if (str(like.getAsJsonObject(), "postId").equals(str(post, "postId")) && str(like.getAsJsonObject(), "userId").equals(user)) {
                    mine = like;
                }
            }
            if (mine != null) {
                likes.remove(mine);
            } else {
                JsonObject like = new JsonObject();
                like.add("postId", post.get("postId"));
                like.addProperty("userId", Integer.parseInt(user));
                like.addProperty("likeTime", PostRoutes.now());
                likes.add(like);
            }
            JsonObject count = new JsonObject();
            count.addProperty("likeCount", count(backend, "postLikes", post));
            return count;
        });
        backend.route("circle/getPoticList", r -> new Backend.Reply(topics(backend), "成功").top("headCount", headCount(backend)));
        backend.route("circle/getTopicParticulars", r -> {
            JsonObject topic = null;
            for (JsonElement t : backend.data.getAsJsonArray("topics")) {
                if (str(t.getAsJsonObject(), "topicId").equals(r.get("topicId"))) {
                    topic = t.getAsJsonObject();
                }
            }
            if (topic == null) {
                throw new Backend.Failure("1", "话题不存在");
            }
            String id = str(topic, "topicId");
            List<JsonObject> posts = posts(backend, p -> str(p, "topicId").equals(id));
            posts.sort("1".equals(r.get("Sortingtype"))
                    ? Comparator.<JsonObject>comparingInt(p -> -heat(backend, p)).thenComparing(NEWEST) : NEWEST);
            JsonObject info = topic(backend, topic);
            info.addProperty("topicContent", str(topic, "topicContent"));
            info.addProperty("contentCount", posts.size());
            int views = 0;
            for (JsonObject p : posts) {
                views += p.get("pageView").getAsInt();
            }
            info.addProperty("cumPageView", views);
            JsonObject page = page(backend, r, posts, "postList");
            page.add("topicInfo", info);
            return page;
        });
    }

    static final Comparator<JsonObject> NEWEST = Comparator.<JsonObject, String>comparing(p -> str(p, "postTime"))
            .thenComparingInt(p -> p.get("postId").getAsInt()).reversed();

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A user's age from the birth year the user row or the resume (resumes.{id}.birthday) holds, else the row's age. */
    static String age(Backend backend, JsonObject user) {
        JsonObject resume = backend.data.getAsJsonObject("resumes").getAsJsonObject(str(user, "id"));
        String birth = user.has("birthday") ? str(user, "birthday") : resume == null ? "" : str(resume, "birthday");
        return birth.isEmpty() ? str(user, "age") : String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birth));
    }

    /** "" and 全国 match any city; 杭州市 matches 杭州. */
    static boolean inCity(JsonObject post, String city) {
        return city.isEmpty() || "全国".equals(city) || str(post, "postCity").replaceAll("市$", "").equals(city.replaceAll("市$", ""));
    }

    static List<JsonObject> posts(Backend backend, Predicate<JsonObject> which) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement p : backend.data.getAsJsonArray("posts")) {
            if (which.test(p.getAsJsonObject())) {
                posts.add(p.getAsJsonObject());
            }
        }
        return posts;
    }

    static JsonObject post(Backend backend, String postId) throws Backend.Failure {
        List<JsonObject> found = posts(backend, p -> str(p, "postId").equals(postId));
        if (found.isEmpty()) {
            throw new Backend.Failure("1", "帖子不存在");
        }
        return found.get(0);
    }

    /** Rows of this table (postLikes, postComments…) that belong to the post. */
    static int count(Backend backend, String table, JsonObject post) {
        int n = 0;
        for (JsonElement row : backend.data.getAsJsonArray(table)) {
            n += str(row.getAsJsonObject(), "postId").equals(str(post, "postId")) ? 1 : 0;
        }
        return n;
    }

    static int heat(Backend backend, JsonObject post) {
        return count(backend, "postLikes", post) + count(backend, "postComments", post);
    }

    /** Pictures are kept relative to the backend; uploads already carry a whole URL. */
    static String picture(Backend backend, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : backend.url() + path;
    }

    /** Page "page" (from 1) of the posts as list rows under key, with totalPage. */
    static JsonObject page(Backend backend, Backend.Request r, List<JsonObject> posts, String key) {
        String viewer;
        try {
            viewer = r.user();
        } catch (Backend.Failure f) {
            viewer = "";
        }
        JsonArray list = new JsonArray();
        for (int i = (page(r) - 1) * PAGE; i >= 0 && i < posts.size() && i < page(r) * PAGE; i++) {
            list.add(row(backend, posts.get(i), viewer));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalPage", (posts.size() + PAGE - 1) / PAGE);
        page.add(key, list);
        return page;
    }

    static int page(Backend.Request r) {
        return r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
    }

    /** A post as every circle list shows it (CircleTypeModel.DataBean.ListBean). */
    static JsonObject row(Backend backend, JsonObject post, String viewer) {
        JsonObject author = new JsonObject();
        try {
            author = backend.user(str(post, "userId"));
        } catch (Backend.Failure news) {
            // 平台发布的资讯没有作者
        }
        JsonObject row = new JsonObject();
        row.add("postId", post.get("postId"));
        row.add("postFlag", post.get("postFlag"));
        row.addProperty("flag", 0);
        row.addProperty("headImagePath", str(author, "headImagePath"));
        row.addProperty("userName", str(author, "nickname"));
        row.addProperty("userType", author.has("userType") ? str(author, "userType") : "0");
        row.addProperty("companyName", str(author, "companyName"));
        row.addProperty("isPublish", author.has("isPublish") ? str(author, "isPublish") : "0");
        row.addProperty("city", str(post, "postCity"));
        row.addProperty("age", age(backend, author));
        row.addProperty("postTime", str(post, "postTime"));
        row.addProperty("postTitle", str(post, "postTitle"));
        row.addProperty("postContent", str(post, "postContent"));
        JsonArray pictures = new JsonArray();
        for (JsonElement path : post.getAsJsonArray("picturePath")) {
            pictures.add(picture(backend, path.getAsString()));
        }
        row.add("picturePath", pictures);
        for (JsonElement type : backend.data.getAsJsonArray("circleTypes")) {
            if (str(type.getAsJsonObject(), "id").equals(str(post, "postType"))) {
                row.addProperty("postType", str(type.getAsJsonObject(), "dictName"));
            }
        }
        String topic = "";
        for (JsonElement t : backend.data.getAsJsonArray("topics")) {
            if (str(t.getAsJsonObject(), "topicId").equals(str(post, "topicId"))) {
                topic = str(t.getAsJsonObject(), "topic");
            }
        }
        row.addProperty("topic", topic);
        row.addProperty("postAddress", str(post, "postAddress"));
        row.addProperty("pageView", str(post, "pageView"));
        row.addProperty("commentcount", count(backend, "postComments", post));
        row.addProperty("likeCount", count(backend, "postLikes", post));
        int liked = 0;
        for (JsonElement like : backend.data.getAsJsonArray("postLikes")) {
            if (str(like.getAsJsonObject(), "postId").equals(str(post, "postId")) && str(like.getAsJsonObject(), "userId").equals(viewer)) {
                liked = 1;
            }
        }
        row.addProperty("likeState", liked);
        return row;
    }

    /** A topic as the topic lists show it (HotGambitModel.DataBean), activeCount = its posts, their comments and likes. */
    static JsonObject topic(Backend backend, JsonObject topic) {
        int active = 0;
        for (JsonObject p : posts(backend, p -> str(p, "topicId").equals(str(topic, "topicId")))) {
            active += 1 + heat(backend, p);
        }
        JsonObject row = new JsonObject();
        row.add("topicId", topic.get("topicId"));
        row.addProperty("topic", str(topic, "topic"));
        row.addProperty("activeCount", active);
        row.addProperty("topicPicturePath", picture(backend, str(topic, "topicPicturePath")));
        return row;
    }

    /** All topics, the most active first. */
    static JsonArray topics(Backend backend) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement t : backend.data.getAsJsonArray("topics")) {
            rows.add(topic(backend, t.getAsJsonObject()));
        }
        rows.sort(Comparator.comparingInt(t -> -t.get("activeCount").getAsInt()));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** Distinct authors of posts in a topic. */
    static int headCount(Backend backend) {
        Set<String> authors = new HashSet<>();
        for (JsonObject p : posts(backend, p -> !str(p, "topicId").matches("0?") && !str(p, "userId").isEmpty())) {
            authors.add(str(p, "userId"));
        }
        return authors.size();
    }
}
