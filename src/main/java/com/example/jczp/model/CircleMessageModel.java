/*
 * Maps a paged list of circle notifications. DataBean holds the number of the last page and the
 * rows. Each ListBean holds an avatar, a nickname, a message type code and a time. It also holds
 * the post's pictures as one delimited String, the post id and whether the post is a topic post.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 圈子消息：评论、点赞、回复
 */
public class CircleMessageModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int totalPage;//最后一页的页码
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String headImagePath;//头像
            private String nickname;//昵称
            /**
             * messageType is text rather than an int, so match it by string comparison against
             * "1", "2" and "3".
             */
            private String messageType;//1评论 2点赞 3回复
            private String time;//时间
            /**
             * picturePath is a single String, unlike the List<String> in CircleTypeModel, so split
             * it on the semicolon before use. An empty value splits into one empty entry.
             */
            private String picturePath;//帖子图片，分号分隔
            /**
             * postId is a String here, while CircleTypeModel stores postId as an int, so convert
             * it when passing ids between the two.
             */
            private String postId;//帖子id
            private int postFlag;//0普通帖子 1话题帖子

            public String getHeadImagePath() {
                return headImagePath;
            }

            public void setHeadImagePath(String headImagePath) {
                this.headImagePath = headImagePath;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMessageType() {
                return messageType;
            }

            public void setMessageType(String messageType) {
                this.messageType = messageType;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public int getPostFlag() {
                return postFlag;
            }

            public void setPostFlag(int postFlag) {
                this.postFlag = postFlag;
            }
        }
    }
}
