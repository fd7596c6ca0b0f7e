/*
 * Maps a user's circle profile: four counts for posts, replies, likes and collections, plus the
 * avatar path, nickname and sex as Strings. Everything sits in one flat DataBean under data, which
 * is null until setData runs.
 */
package com.example.jczp.model;

/**
 * 我的圈子：个人信息与各项数量
 */
public class CircleInfoModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All four counts are ints, so a missing count reads 0, the same as a real count of zero.
         */
        private int postCount;//发布数
        private int commentCount;//回复数
        private int likeCount;//点赞数
        private int collectCount;//收藏数
        private String headImagePath;//头像
        private String nickname;//昵称
        /**
         * sex is free text, and nothing here limits its values, so compare it against the exact
         * strings the data uses.
         */
        private String sex;//性别

        public int getPostCount() {
            return postCount;
        }

        public void setPostCount(int postCount) {
            this.postCount = postCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
