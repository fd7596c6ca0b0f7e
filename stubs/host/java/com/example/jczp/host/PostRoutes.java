// 替身：应用自己的后台——圈子发帖、帖子详情、评论与回复、收藏举报分享、圈子消息和个人主页（数据在 backend/post.json）
package com.example.jczp.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import static com.example.jczp.host.CircleRoutes.str;

/**
 * Post paths over CircleRoutes' store ("posts", "postLikes" {postId, userId, likeTime}, "postComments"). Kept
 * here: "postReplies" {replyId, postId, floor, userId, replyUserId ("0" to the comment), content, replyTime},
 * "postCollections" {postId, userId, collectTime} and "postReports" {userId, postId, postCommentId,
 * reportContent, reportName, reportTime}.
 */
class PostRoutes {

    static void add(Backend b) {
        b.seed("post.json");
        b.route("circle/addThePost", r -> {
            String user = r.user();
            JsonObject post = new JsonObject();
            post.addProperty("postId", next(b, "posts", "postId"));
            post.addProperty("userId", Integer.parseInt(user));
            post.addProperty("postFlag", 0);
            post.addProperty("postType", r.get("postType"));
            post.addProperty("postCity", r.get("postCity"));
            post.addProperty("postTitle", r.get("postTitle"));
            post.addProperty("postContent", r.get("postContent"));
            JsonArray pictures = new JsonArray();
            for (String path : r.get("picturePath").split(";")) {
                if (!path.isEmpty()) {
                    pictures.add(path);
                }
            }
            post.add("picturePath", pictures);
            post.addProperty("topicId", r.get("postTopic").isEmpty() ? 0 : Integer.parseInt(r.get("postTopic")));
            post.addProperty("postAddress", r.get("postAddress"));
            post.addProperty("postTime", now());
            post.addProperty("pageView", 0);
            b.data.getAsJsonArray("posts").add(post);
            return new Backend.Reply(null, "发布成功");
        });
        b.route("circle/queryPostParticularsList", r -> {
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            post.addProperty("pageView", post.get("pageView").getAsInt() + 1);
            JsonObject info = CircleRoutes.row(b, post, viewer(r));
            info.addProperty("collectState", collected(b, post, viewer(r)) == null ? 0 : 1);
            JsonArray comments = new JsonArray();
            for (JsonObject comment : comments(b, post)) {
                JsonObject row = comment(b, comment);
                JsonArray replies = new JsonArray();
                for (JsonObject reply : replies(b, comment)) {
                    replies.add(reply(b, reply));
                }
                row.add("replyContent", replies);
                comments.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("postInfo", info);
            data.add("commentList", comments);
            return data;
        });
        b.route("circle/addUserCommentPost", r -> {
            String user = r.user();
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            int floor = 1;
            for (JsonObject comment : comments(b, post)) {
                floor = Math.max(floor, comment.get("floor").getAsInt() + 1);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("postCommentId", next(b, "postComments", "postCommentId"));
            comment.add("postId", post.get("postId"));
            comment.addProperty("userId", Integer.parseInt(user));
            comment.addProperty("floor", floor);
            comment.addProperty("content", r.get("content"));
            comment.addProperty("commentTime", now());
            b.data.getAsJsonArray("postComments").add(comment);
            return new Backend.Reply(null, "评论成功");
        });
        b.route("circle/addUserReplyPost", r -> {
            String user = r.user();
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            JsonObject comment = comment(b, post, c -> str(c, "floor").equals(r.get("floor")));
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", next(b, "postReplies", "replyId"));
            reply.add("postId", post.get("postId"));
            reply.add("floor", comment.get("floor"));
            reply.addProperty("userId", Integer.parseInt(user));
            reply.addProperty("replyUserId", r.get("replyId").isEmpty() ? "0" : r.get("replyId"));
            reply.addProperty("content", r.get("content"));
            reply.addProperty("replyTime", now());
            b.data.getAsJsonArray("postReplies").add(reply);
            return new Backend.Reply(null, "回复成功");
        });
        b.route("circle/deleteUserCommentPost", r -> {
            String user = r.user();
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            JsonObject comment = comment(b, post, c -> str(c, "postCommentId").equals(r.get("postCommentId")));
            if (!str(comment, "userId").equals(user)) {
                throw new Backend.Failure("1", "只能删除自己的评论");
            }
            b.data.getAsJsonArray("postReplies").asList().removeAll(replies(b, comment));
            b.data.getAsJsonArray("postComments").remove(comment);
            return new Backend.Reply(null, "删除成功");
        });
        b.route("circle/userReportPostOrComment", r -> {
            String user = r.user();
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            if (!r.get("postCommentId").isEmpty()) {
                comment(b, post, c -> str(c, "postCommentId").equals(r.get("postCommentId")));
            }
            for (JsonElement reason : b.data.getAsJsonObject("dict").getAsJsonArray("chatReport")) {
                if (str(reason.getAsJsonObject(), "id").equals(r.get("reportContent"))) {
                    JsonObject report = new JsonObject();
                    report.addProperty("userId", Integer.parseInt(user));
                    report.add("postId", post.get("postId"));
                    report.addProperty("postCommentId", r.get("postCommentId"));
                    report.addProperty("reportContent", Integer.parseInt(r.get("reportContent")));
                    report.addProperty("reportName", str(reason.getAsJsonObject(), "dictName"));
                    report.addProperty("reportTime", now());
                    b.data.getAsJsonArray("postReports").add(report);
                    return new Backend.Reply(null, "举报成功");
                }
            }
            throw new Backend.Failure("1", "请选择举报原因");
        });
        b.route("circle/postCollect", r -> {
            String user = r.user();
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            JsonObject mine = collected(b, post, user);
            if (mine != null) {
                b.data.getAsJsonArray("postCollections").remove(mine);
                return new Backend.Reply(null, "已取消收藏");
            }
            JsonObject collection = new JsonObject();
            collection.add("postId", post.get("postId"));
            collection.addProperty("userId", Integer.parseInt(user));
            collection.addProperty("collectTime", now());
            b.data.getAsJsonArray("postCollections").add(collection);
            return new Backend.Reply(null, "收藏成功");
        });
        b.route("circle/getPostShare", r -> {
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            JsonObject row = CircleRoutes.row(b, post, "");
            JsonArray pictures = row.getAsJsonArray("picturePath");
            JsonObject share = new JsonObject();
            share.addProperty("webUrl", b.url() + "circle/skipInformationMainBody?postId=" + str(post, "postId"));
            share.addProperty("logoPath", pictures.size() > 0 ? pictures.get(0).getAsString() : str(row, "headImagePath"));
            share.addProperty("title", str(post, "postTitle").isEmpty() ? str(row, "userName") + "的帖子" : str(post, "postTitle"));
            share.addProperty("note", str(post, "postContent"));
            return share;
        });
        b.page("circle/skipInformationMainBody", r -> {
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            return "<html><body><h3>" + str(post, "postTitle") + "</h3><p>" + str(post, "postContent") + "</p></body></html>";
        });
        b.route("circle/getInformationParticulars", r -> {
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : comments(b, post)) {
                JsonObject row = comment(b, comment);
                JsonArray replies = new JsonArray();
                for (JsonObject reply : replies(b, comment)) {
                    JsonObject shown = reply(b, reply);
                    shown.addProperty("replyName", str(shown, "replyname"));
                    replies.add(shown);
                }
                row.addProperty("commentCount", replies.size());
                row.add("replyContent", replies);
                rows.add(row);
            }
            Comparator<JsonObject> newest = Comparator.comparing(c -> str(c, "commentTime"));
            rows.sort("1".equals(r.get("Sortingtype"))
                    ? Comparator.<JsonObject>comparingInt(c -> -c.get("commentCount").getAsInt()).thenComparing(newest.reversed()) : newest.reversed());
            JsonObject data = new JsonObject();
            data.addProperty("collectState", collected(b, post, viewer(r)) == null ? 0 : 1);
            data.addProperty("commentCount", rows.size());
            data.add("commentList", array(rows));
            return data;
        });
        b.route("circle/getInformationCommentParticulars", r -> {
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            JsonObject comment = comment(b, post, c -> str(c, "postCommentId").equals(r.get("postCommentId")));
            JsonArray replies = new JsonArray();
            for (JsonObject reply : replies(b, comment)) {
                replies.add(reply(b, reply));
            }
            JsonObject data = new JsonObject();
            data.add("commentInfo", comment(b, comment));
            data.add("commentList", replies);
            return data;
        });
        b.route("circle/getQueryUserCircleInfoList", r -> {
            String user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.data.getAsJsonArray("postComments")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject post = CircleRoutes.post(b, str(c, "postId"));
                if (str(post, "userId").equals(user) && !str(c, "userId").equals(user)) {
                    rows.add(message(b, c, post, "1", str(c, "commentTime")));
                }
            }
            for (JsonElement e : b.data.getAsJsonArray("postLikes")) {
                JsonObject like = e.getAsJsonObject();
                JsonObject post = CircleRoutes.post(b, str(like, "postId"));
                if (str(post, "userId").equals(user) && !str(like, "userId").equals(user)) {
                    rows.add(message(b, like, post, "2", str(like, "likeTime")));
                }
            }
            for (JsonElement e : b.data.getAsJsonArray("postReplies")) {
                JsonObject reply = e.getAsJsonObject();
                JsonObject post = CircleRoutes.post(b, str(reply, "postId"));
                if ((str(post, "userId").equals(user) || str(reply, "replyUserId").equals(user)) && !str(reply, "userId").equals(user)) {
                    rows.add(message(b, reply, post, "3", str(reply, "replyTime")));
                }
            }
            rows.sort(Comparator.<JsonObject, String>comparing(m -> str(m, "time")).reversed());
            int page = r.get("page").isEmpty() ? 0 : Integer.parseInt(r.get("page"));
            JsonObject data = new JsonObject();
            data.add("list", array(rows.subList(Math.min(rows.size(), page * CircleRoutes.PAGE), Math.min(rows.size(), (page + 1) * CircleRoutes.PAGE))));
            data.addProperty("totalPage", Math.max(0, (rows.size() - 1) / CircleRoutes.PAGE));
            return data;
        });
        b.route("circle/queryMyCircleData", r -> {
            String user = r.user();
            JsonObject me = b.user(user);
            JsonObject data = new JsonObject();
            data.addProperty("postCount", CircleRoutes.posts(b, p -> str(p, "userId").equals(user)).size());
            data.addProperty("commentCount", mine(b, "postComments", user).size() + mine(b, "postReplies", user).size());
            data.addProperty("likeCount", mine(b, "postLikes", user).size());
            data.addProperty("collectCount", mine(b, "postCollections", user).size());
            data.addProperty("nickname", str(me, "nickname"));
            data.addProperty("headImagePath", str(me, "headImagePath"));
            data.addProperty("sex", str(me, "sex"));
            return data;
        });
        b.route("circle/getqueryUserCircleList", r -> {
            String user = r.user();
            List<JsonObject> posts = CircleRoutes.posts(b, p -> str(p, "userId").equals(user));
            posts.sort(CircleRoutes.NEWEST);
            return list(b, r, posts, 1, null);
        });
        b.route("circle/getQueryUserReplyList", r -> {
            String user = r.user();
            List<JsonObject> mine = mine(b, "postComments", user);
            mine.addAll(mine(b, "postReplies", user));
            mine.sort(Comparator.<JsonObject, String>comparing(c -> str(c, "commentTime") + str(c, "replyTime")).reversed());
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject c : mine) {
                posts.add(CircleRoutes.post(b, str(c, "postId")));
            }
            return list(b, r, posts, 2, mine);
        });
        b.route("circle/getQueryUserLikeList", r -> {
            List<JsonObject> likes = mine(b, "postLikes", r.user());
            likes.sort(Comparator.<JsonObject, String>comparing(l -> str(l, "likeTime")).reversed());
            return list(b, r, postsOf(b, likes), 3, null);
        });
        b.route("circle/getUserCollectPost", r -> {
            List<JsonObject> collections = mine(b, "postCollections", r.user());
            collections.sort(Comparator.<JsonObject, String>comparing(c -> str(c, "collectTime")).reversed());
            return list(b, r, postsOf(b, collections), 4, null);
        });
        b.route("circle/deleteUserPost", r -> {
            String user = r.user();
            JsonObject post = CircleRoutes.post(b, r.get("postId"));
            if (!str(post, "userId").equals(user)) {
                throw new Backend.Failure("1", "只能删除自己的帖子");
            }
            for (String table : new String[]{"postComments", "postReplies", "postLikes", "postCollections"}) {
                b.data.getAsJsonArray(table).asList().removeIf(row -> str(row.getAsJsonObject(), "postId").equals(str(post, "postId")));
            }
            b.data.getAsJsonArray("posts").remove(post);
            return new Backend.Reply(null, "删除成功");
        });
    }

    /** The logged-in user, or "" for a guest's read. */
    private static String viewer(Backend.Request r) {
        try {
            return r.user();
        } catch (Backend.Failure guest) {
            return "";
        }
    }

    static String now() {
        return JobRoutes.time(System.currentTimeMillis());
    }

    private static int next(Backend b, String table, String key) {
        int max = 0;
        for (JsonElement row : b.data.getAsJsonArray(table)) {
            max = Math.max(max, row.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** The user's rows of a table. */
    private static List<JsonObject> mine(Backend b, String table, String user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : b.data.getAsJsonArray(table)) {
            if (str(row.getAsJsonObject(), "userId").equals(user)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static List<JsonObject> postsOf(Backend b, List<JsonObject> rows) throws Backend.Failure {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject row : rows) {
            posts.add(CircleRoutes.post(b, str(row, "postId")));
        }
        return posts;
    }

    /** The personal page's list rows (CircleTypeModel) of type myType; replies carries each row's comment or reply. */
    private static JsonObject list(Backend b, Backend.Request r, List<JsonObject> posts, int myType, List<JsonObject> replies) throws Backend.Failure {
        JsonObject page = CircleRoutes.page(b, r, posts, "list");
        int first = (CircleRoutes.page(r) - 1) * CircleRoutes.PAGE;
        JsonArray list = page.getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            JsonObject row = list.get(i).getAsJsonObject();
            row.addProperty("myType", myType);
            if (replies != null) {
                JsonObject c = replies.get(first + i);
                JsonObject who = b.user(str(c, "userId"));
                row.addProperty("commentName", str(who, "nickname"));
                row.addProperty("headImagePath", str(who, "headImagePath"));
                row.addProperty("city", str(who, "city"));
                row.addProperty("age", CircleRoutes.age(b, who));
                row.addProperty("commentTime", str(c, "commentTime") + str(c, "replyTime"));
                row.addProperty("content", str(c, "content"));
            }
        }
        return page;
    }

    private static JsonObject collected(Backend b, JsonObject post, String user) {
        for (JsonElement row : b.data.getAsJsonArray("postCollections")) {
            if (str(row.getAsJsonObject(), "postId").equals(str(post, "postId")) && str(row.getAsJsonObject(), "userId").equals(user)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The post's comments by floor. */
    private static List<JsonObject> comments(Backend b, JsonObject post) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement c : b.data.getAsJsonArray("postComments")) {
            if (str(c.getAsJsonObject(), "postId").equals(str(post, "postId"))) {
                rows.add(c.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingInt(c -> c.get("floor").getAsInt()));
        return rows;
    }

    private static JsonObject comment(Backend b, JsonObject post, Predicate<JsonObject> which) throws Backend.Failure {
        for (JsonObject c : comments(b, post)) {
            if (which.test(c)) {
                return c;
            }
        }
        throw new Backend.Failure("1", "评论不存在");
    }

    /** The replies under a comment (its post and floor), oldest first. */
    private static List<JsonObject> replies(Backend b, JsonObject comment) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("postReplies")) {
            JsonObject reply = e.getAsJsonObject();
            if (str(reply, "postId").equals(str(comment, "postId")) && str(reply, "floor").equals(str(comment, "floor"))) {
                rows.add(reply);
            }
        }
        rows.sort(Comparator.comparing(reply -> str(reply, "replyTime")));
        return rows;
    }

    /** Who wrote a comment or reply, as the comment models show it (commentPath, commentname, commentCity, commentAge). */
    private static JsonObject by(Backend b, JsonObject row, String content, String time) throws Backend.Failure {
        JsonObject author = b.user(str(row, "userId"));
        JsonObject shown = new JsonObject();
        shown.addProperty("commentPath", str(author, "headImagePath"));
        shown.addProperty("commentname", str(author, "nickname"));
        shown.addProperty("commentCity", str(author, "city"));
        shown.addProperty("commentAge", CircleRoutes.age(b, author));
        shown.addProperty("content", content);
        shown.addProperty("commentTime", time);
        shown.addProperty("commentId", str(row, "userId"));
        return shown;
    }

    private static JsonObject comment(Backend b, JsonObject comment) throws Backend.Failure {
        JsonObject shown = by(b, comment, str(comment, "content"), str(comment, "commentTime"));
        shown.addProperty("postCommentId", str(comment, "postCommentId"));
        shown.addProperty("floor", str(comment, "floor"));
        return shown;
    }

    /** A reply; replyname "" and replyId "0" when it answers the comment itself. */
    private static JsonObject reply(Backend b, JsonObject reply) throws Backend.Failure {
        JsonObject shown = by(b, reply, str(reply, "content"), str(reply, "replyTime"));
        String to = str(reply, "replyUserId");
        boolean toComment = to.matches("0*");
        shown.addProperty("replyId", toComment ? "0" : to);
        shown.addProperty("replyname", toComment ? "" : str(b.user(to), "nickname"));
        return shown;
    }

    /** A row of circle messages (CircleMessageModel): who did it to which post. */
    private static JsonObject message(Backend b, JsonObject row, JsonObject post, String type, String time) throws Backend.Failure {
        JsonObject who = b.user(str(row, "userId"));
        JsonObject message = new JsonObject();
        message.addProperty("headImagePath", str(who, "headImagePath"));
        message.addProperty("nickname", str(who, "nickname"));
        message.addProperty("messageType", type);
        message.addProperty("time", time);
        StringBuilder pictures = new StringBuilder();
        for (Iterator<JsonElement> it = post.getAsJsonArray("picturePath").iterator(); it.hasNext(); ) {
            pictures.append(CircleRoutes.picture(b, it.next().getAsString())).append(it.hasNext() ? ";" : "");
        }
        message.addProperty("picturePath", pictures.toString());
        message.addProperty("postId", str(post, "postId"));
        message.add("postFlag", post.get("postFlag"));
        return message;
    }
}
