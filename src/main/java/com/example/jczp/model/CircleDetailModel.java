/*
 * Maps a post together with its comments. PostInfoBean reuses every field of
 * CircleTypeModel.DataBean.ListBean and adds a collect state. CommentListBean reuses the six
 * comment fields of CircleCommentDetailModel and adds ids, a floor and a reply list.
 * ReplyContentBean declares nothing of its own. Through
 * CircleCommentDetailModel.DataBean.CommentListBean it has the comment fields plus commentId,
 * replyId and replyname.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 圈子详情的评论（旧版评论适配器用）
 */
public class CircleDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PostInfoBean postInfo;//帖子
        private List<CommentListBean> commentList;//评论

        public PostInfoBean getPostInfo() {
            return postInfo;
        }

        public void setPostInfo(PostInfoBean postInfo) {
            this.postInfo = postInfo;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public static class PostInfoBean extends CircleTypeModel.DataBean.ListBean {

            /**
             * collectState is an int that reads 0 when unset, which is the same value as not
             * collected.
             */
            private int collectState;//1已收藏 0未收藏

            public int getCollectState() {
                return collectState;
            }

            public void setCollectState(int collectState) {
                this.collectState = collectState;
            }
        }

        public static class CommentListBean extends CircleCommentDetailModel.DataBean.CommentInfoBean {

            private String postCommentId;//评论id
            /**
             * A comment's commentId lives in this field, while each reply takes its commentId from
             * CircleCommentDetailModel.DataBean.CommentListBean, so the two getters share a name
             * but not a field.
             */
            private String commentId;//评论人id
            /**
             * floor is kept as a String, so sorting it as text puts "10" before "2"; parse it
             * before ordering.
             */
            private String floor;//楼层
            private List<ReplyContentBean> replyContent;//回复

            public String getPostCommentId() {
                return postCommentId;
            }

            public void setPostCommentId(String postCommentId) {
                this.postCommentId = postCommentId;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public List<ReplyContentBean> getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(List<ReplyContentBean> replyContent) {
                this.replyContent = replyContent;
            }

            public static class ReplyContentBean extends CircleCommentDetailModel.DataBean.CommentListBean {
            }
        }
    }
}
