/*
 * Maps a response that carries one comment and its replies. DataBean holds the comment as a
 * CommentInfoBean and the replies as a list of CommentListBean. CommentListBean extends
 * CommentInfoBean, so a reply has the same six display fields as the comment, plus three fields
 * for ids and names. CircleDetailModel and CircleDetailNewModel extend these nested classes. Every
 * field is a reference and stays null until its setter runs.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 一条评论及其回复
 */
public class CircleCommentDetailModel {

    /**
     * data is null until setData runs, so check it before reaching commentInfo or commentList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CommentInfoBean commentInfo;//评论本身
        /**
         * The list is null, not empty, when never set, so test for null before iterating.
         */
        private List<CommentListBean> commentList;//回复列表

        public CommentInfoBean getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(CommentInfoBean commentInfo) {
            this.commentInfo = commentInfo;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public static class CommentInfoBean {

            private String commentPath;//评论人头像
            private String commentname;//评论人昵称
            private String commentCity;//评论人城市
            /**
             * Age is a String, not a number, so parse it before doing any arithmetic or numeric
             * comparison.
             */
            private String commentAge;//评论人年龄
            private String content;//内容
            private String commentTime;//评论时间

            public String getCommentPath() {
                return commentPath;
            }

            public void setCommentPath(String commentPath) {
                this.commentPath = commentPath;
            }

            public String getCommentname() {
                return commentname;
            }

            public void setCommentname(String commentname) {
                this.commentname = commentname;
            }

            public String getCommentCity() {
                return commentCity;
            }

            public void setCommentCity(String commentCity) {
                this.commentCity = commentCity;
            }

            public String getCommentAge() {
                return commentAge;
            }

            public void setCommentAge(String commentAge) {
                this.commentAge = commentAge;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }
        }

        /**
         * Because this class extends CommentInfoBean, a reply also carries commentPath,
         * commentname and the other comment fields, and it can be passed wherever a
         * CommentInfoBean is expected.
         */
        public static class CommentListBean extends CommentInfoBean {

            private String commentId;//评论人id
            /**
             * replyId is compared as text, so "0" and "00" are different strings, and a check for
             * a direct comment has to accept both.
             */
            private String replyId;//被回复人id，0或00表示直接评论
            private String replyname;//被回复人昵称

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getReplyname() {
                return replyname;
            }

            public void setReplyname(String replyname) {
                this.replyname = replyname;
            }
        }
    }
}
