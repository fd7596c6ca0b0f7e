/*
 * Holds a company detail page in one DataBean: the summary score, employee reviews, a saved flag,
 * photos, the company record and its open posts. CompanyBean extends the company card from
 * CollectorCompanyModel, so it carries the id, logo, name, city, industry, size, distance, counts
 * and benefits, and it adds an intro and an address. PostsBean reuses the package-level post type
 * unchanged under a name nested in this model.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 公司详情：基本信息、照片、在招岗位、员工评价
 */
public class CompanyDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String here, while EvaluateSalaryModel.ScoreBean holds its review count as an
         * int, so any arithmetic on this value has to parse it first.
         */
        private String msgCount;//评价人数
        private ComprehensiveBean comprehensive;//综合评分
        private List<MessageBoardBean> messageBoard;//员工评价
        /**
         * An int flag, not a boolean: it stays 0 when unset, which reads as not saved, and a value
         * other than 1 or 0 is stored as given.
         */
        private int collect;//1已收藏 0未收藏
        /**
         * One plain string per photo; it is null until set, so a missing list differs from an
         * empty one.
         */
        private List<String> photo;//公司照片
        private CompanyBean company;//公司信息
        private List<PostsBean> posts;//在招岗位

        public String getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(String msgCount) {
            this.msgCount = msgCount;
        }

        public ComprehensiveBean getComprehensive() {
            return comprehensive;
        }

        public void setComprehensive(ComprehensiveBean comprehensive) {
            this.comprehensive = comprehensive;
        }

        public List<MessageBoardBean> getMessageBoard() {
            return messageBoard;
        }

        public void setMessageBoard(List<MessageBoardBean> messageBoard) {
            this.messageBoard = messageBoard;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public List<PostsBean> getPosts() {
            return posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        public static class ComprehensiveBean {

            /**
             * Both are ints that default to 0, so a fractional score such as 4.5 cannot be held
             * here.
             */
            private int salary;//平均薪资
            private int score;//评分

            public int getSalary() {
                return salary;
            }

            public void setSalary(int salary) {
                this.salary = salary;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        public static class MessageBoardBean {

            private String headImagePath;//头像
            private String nickname;//昵称
            private String rightModule;//右上角文字
            private String content;//评价内容
            private List<String> photos;//图片
            /**
             * bottom1 and bottom2 are two fixed slots rather than a list, so a review carries at
             * most two tags.
             */
            private String bottom1;//标签一
            private String bottom2;//标签二
            /**
             * A string, not a date type, so sorting reviews by it compares text unless the value
             * is parsed first.
             */
            private String createTime;//评价时间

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

            public String getRightModule() {
                return rightModule;
            }

            public void setRightModule(String rightModule) {
                this.rightModule = rightModule;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public void setPhotos(List<String> photos) {
                this.photos = photos;
            }

            public String getBottom1() {
                return bottom1;
            }

            public void setBottom1(String bottom1) {
                this.bottom1 = bottom1;
            }

            public String getBottom2() {
                return bottom2;
            }

            public void setBottom2(String bottom2) {
                this.bottom2 = bottom2;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Because this is a subclass of the card type, code that takes a
         * CollectorCompanyModel.DataBean.CompaniesBean also accepts this record.
         */
        public static class CompanyBean extends CollectorCompanyModel.DataBean.CompaniesBean {

            private String synopsis;//公司简介
            private String companyAddress;//公司地址

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }
        }

        /**
         * Declares nothing of its own. The superclass has to be written fully qualified, because
         * inside this declaration the simple name PostsBean would mean this nested class itself.
         */
        public static class PostsBean extends com.example.jczp.model.PostsBean {
        }
    }
}
