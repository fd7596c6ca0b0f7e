/*
 * Maps a page of circle posts together with the total page count. Each ListBean row carries the
 * poster's identity and the post's title, text, pictures, tag, topic and place. It also carries
 * view, comment and like figures, and a reply's name, time and content.
 * CircleDetailModel.DataBean.PostInfoBean and CircleListNewModel.DataBean.ListBean both extend
 * this ListBean, so adding, renaming or retyping a field here changes those models too. All fields
 * are filled by setters, with ints reading 0 and references null until set.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 圈子帖子列表（我的发布、点赞、收藏、回复）
 */
public class CircleTypeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * totalPage reads 0 when missing, so a caller that compares the current page against it
         * has to handle 0 on its own.
         */
        private int totalPage;//总页数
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

            /**
             * postId is an int here but a String in CircleMessageModel, so ids move between the
             * two models only after conversion.
             */
            private int postId;//帖子id
            private int postFlag;//0普通帖子 1话题帖子
            /**
             * myType reads 0 when unset, which is neither of the listed codes, so a check for 1 or
             * 2 treats an unset row as neither.
             */
            private int myType;//1我的发布 2我的回复
            private String headImagePath;//发帖人头像
            private String userName;//发帖人昵称
            /**
             * userType and isPublish are Strings holding "0" or "1", so compare them as text; a
             * null value matches neither.
             */
            private String userType;//0个人 1公司
            private String companyName;//公司名称
            private String isPublish;//招聘人是否认证 0未认证 1已认证
            private String city;//城市
            /**
             * age is a String, so parse it before ordering or comparing ages.
             */
            private String age;//年龄
            private String postTime;//发布时间
            private String postTitle;//标题
            private String postContent;//内容
            /**
             * picturePath is a List here and null when never set, while CircleMessageModel keeps
             * pictures as one delimited String.
             */
            private List<String> picturePath;//图片
            private String postType;//标签
            private String topic;//话题
            private String postAddress;//发布位置
            /**
             * pageView is a String while the comment and like figures are ints, so each needs its
             * own formatting and parsing.
             */
            private String pageView;//浏览量
            /**
             * The field is spelled commentcount and its getter is getCommentcount, so callers must
             * use that exact spelling.
             */
            private int commentcount;//评论数
            /**
             * likeState and likeCount are stored separately, so toggling a like means updating
             * both; nothing here keeps the count in step with the state.
             */
            private int likeState;//1已赞 0未赞
            private int likeCount;//点赞数
            /**
             * These three reply fields are independent of the post fields above and stay null
             * until set.
             */
            private String commentName;//回复人昵称
            private String commentTime;//回复时间
            private String content;//回复内容

            public int getPostId() {
                return postId;
            }

            public void setPostId(int postId) {
                this.postId = postId;
            }

            public int getPostFlag() {
                return postFlag;
            }

            public void setPostFlag(int postFlag) {
                this.postFlag = postFlag;
            }

            public int getMyType() {
                return myType;
            }

            public void setMyType(int myType) {
                this.myType = myType;
            }

            public String getHeadImagePath() {
                return headImagePath;
            }

            public void setHeadImagePath(String headImagePath) {
                this.headImagePath = headImagePath;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getIsPublish() {
                return isPublish;
            }

            public void setIsPublish(String isPublish) {
                this.isPublish = isPublish;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getPostTime() {
                return postTime;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public void setPostTitle(String postTitle) {
                this.postTitle = postTitle;
            }

            public String getPostContent() {
                return postContent;
            }

            public void setPostContent(String postContent) {
                this.postContent = postContent;
            }

            public List<String> getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(List<String> picturePath) {
                this.picturePath = picturePath;
            }

            public String getPostType() {
                return postType;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getPostAddress() {
                return postAddress;
            }

            public void setPostAddress(String postAddress) {
                this.postAddress = postAddress;
            }

            public String getPageView() {
                return pageView;
            }

            public void setPageView(String pageView) {
                this.pageView = pageView;
            }

            public int getCommentcount() {
                return commentcount;
            }

            public void setCommentcount(int commentcount) {
                this.commentcount = commentcount;
            }

            public int getLikeState() {
                return likeState;
            }

            public void setLikeState(int likeState) {
                this.likeState = likeState;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getCommentName() {
                return commentName;
            }

            public void setCommentName(String commentName) {
                this.commentName = commentName;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
