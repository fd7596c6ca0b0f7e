/*
 * Holds one page of the part-time job feed: the page count, the banner slides and the job posts.
 * Each post carries pay, headcount, the signed-up count, a group-deal countdown, schedule, place,
 * distance, publish time and a tab tag. Counts, the countdown and the distance are numeric types,
 * while pay and the time labels stay strings.
 */
package com.example.jczp.model;

import java.util.List;

public class PartTimeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive int, so it is 0 when absent. A loop that runs while page < allPages does not
         * run at all in that case.
         */
        private int allPages;//总页数
        /**
         * Null or empty when there is nothing to show. Check both cases before starting a
         * carousel.
         */
        private List<BannerBean> banner;//轮播图
        private List<PostsBean> posts;//兼职岗位

        public int getAllPages() {
            return allPages;
        }

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<PostsBean> getPosts() {
            return posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        /**
         * One banner slide: an image address and a title, both strings.
         */
        public static class BannerBean {

            private String imageurl;//图片地址
            private String title;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class PostsBean {

            private int id;//岗位id
            /**
             * postType and postTypeName are separate strings. The name is not looked up from the
             * type here.
             */
            private String postType;
            private String postName;//岗位名称
            private String postTypeName;//工种名称
            /**
             * Pay and its unit are separate strings, and neither is parsed or checked here.
             */
            private String postMoney;//薪资
            private String wageType;//薪资单位
            /**
             * Together with groupCount, the places left are postNumber - groupCount, so 10 and 7
             * give 3. The model does not clamp this value at zero.
             */
            private int postNumber;//需求人数
            private int groupCount;//已报名人数
            /**
             * A long, because millisecond values pass the int limit after about 24.8 days. For
             * example, 90000 ms is 1 min 30 s. A value of 0 or below leaves no time on the
             * countdown.
             */
            private long groupEndTime;//拼团剩余时间（毫秒）
            private String dailyDate;//工作时间
            private String postAddress;//工作地点
            /**
             * Distance in meters as a double. For example, 1530.0 / 1000 gives 1.53 km. An absent
             * value also reads as 0.0.
             */
            private double distance;//距离（米）
            private String addTime;//发布时间
            /**
             * String tag. Compare it with equals, since == tests object identity.
             */
            private String partType;//所在标签页：附近或最新

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPostType() {
                return postType;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public String getPostName() {
                return postName;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public String getPostTypeName() {
                return postTypeName;
            }

            public void setPostTypeName(String postTypeName) {
                this.postTypeName = postTypeName;
            }

            public String getPostMoney() {
                return postMoney;
            }

            public void setPostMoney(String postMoney) {
                this.postMoney = postMoney;
            }

            public String getWageType() {
                return wageType;
            }

            public void setWageType(String wageType) {
                this.wageType = wageType;
            }

            public int getPostNumber() {
                return postNumber;
            }

            public void setPostNumber(int postNumber) {
                this.postNumber = postNumber;
            }

            public int getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(int groupCount) {
                this.groupCount = groupCount;
            }

            public long getGroupEndTime() {
                return groupEndTime;
            }

            public void setGroupEndTime(long groupEndTime) {
                this.groupEndTime = groupEndTime;
            }

            public String getDailyDate() {
                return dailyDate;
            }

            public void setDailyDate(String dailyDate) {
                this.dailyDate = dailyDate;
            }

            public String getPostAddress() {
                return postAddress;
            }

            public void setPostAddress(String postAddress) {
                this.postAddress = postAddress;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getPartType() {
                return partType;
            }

            public void setPartType(String partType) {
                this.partType = partType;
            }
        }
    }
}
