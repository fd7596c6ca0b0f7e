package com.example.jczp.model;

import java.util.List;

/**
 * 圈子详情的评论（旧版评论适配器用）
 */
public class CircleDetailModel {

    public static class DataBean {

        public static class CommentListBean extends CircleCommentDetailModel.DataBean.CommentInfoBean {

            private List<ReplyContentBean> replyContent;//回复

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
