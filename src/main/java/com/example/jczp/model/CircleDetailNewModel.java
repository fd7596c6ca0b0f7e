package com.example.jczp.model;

import java.util.List;

/**
 * 圈子详情的评论（新版评论适配器用）
 */
public class CircleDetailNewModel {

    public static class DataBean {

        public static class CommentListBean extends CircleCommentDetailModel.DataBean.CommentInfoBean {

            private int commentCount;//回复数
            private List<ReplyContentBean> replyContent;//回复

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public List<ReplyContentBean> getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(List<ReplyContentBean> replyContent) {
                this.replyContent = replyContent;
            }

            public static class ReplyContentBean extends CircleCommentDetailModel.DataBean.CommentInfoBean {

                private String replyName;//被回复人昵称，空表示直接评论

                public String getReplyName() {
                    return replyName;
                }

                public void setReplyName(String replyName) {
                    this.replyName = replyName;
                }
            }
        }
    }
}
