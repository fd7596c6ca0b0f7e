/*
 * Carries everything shown for one job post. DataBean wraps the post itself as a PostBean, flags
 * for whether hiring has ended and whether the user saved the post, the welfare tags, the travel
 * time, the company's open-post count and photos, the comment list as MsgListBean entries, and the
 * company's other posts as PostsBean entries. These nested beans are separate from the like-named
 * types in other models, so the same field name can carry a different type here: postType is an
 * int in PostBean but a String in PostsBean. Values are kept as stored, and this class converts
 * neither fen amounts nor seconds.
 */
package com.example.jczp.model;

import java.util.List;

public class JobDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload whose parts are independent; any list that is never set stays null and
     * must be checked before iterating.
     */
    public static class DataBean {

        private String jiguangAppKey;//极光appKey
        /**
         * Text flag: "1" means hiring has stopped. Compare with equals; any other text, null
         * included, does not match.
         */
        private String over;//1为招聘停止
        /**
         * An int flag, unlike over: 1 means the post is saved, so test with == 1. A value that is
         * never set stays 0.
         */
        private int collect;//1为已收藏
        /**
         * The one post being shown; every post field below is read through this object.
         */
        private PostBean post;//岗位详情
        /**
         * Welfare tags as separate strings, one entry per tag.
         */
        private List<String> welfare;//岗位福利
        /**
         * Travel time in seconds held as text: "1800" parses to 1800, and dividing by 60 gives 30
         * minutes.
         */
        private String time;//到岗位所需时间（秒）
        /**
         * Count of the company's open posts as an int, which stays 0 when never set.
         */
        private int post_num;//公司在招岗位数
        /**
         * Company photo paths, in list order.
         */
        private List<String> photo;//公司照片
        /**
         * Comments in list order, each held as a MsgListBean.
         */
        private List<MsgListBean> msgList;//评论列表
        /**
         * Uses the nested PostsBean below, not the top-level model of that name, because inside
         * DataBean the simple name resolves to the nested class.
         */
        private List<PostsBean> posts;//公司其他岗位

        public String getJiguangAppKey() {
            return jiguangAppKey;
        }

        public void setJiguangAppKey(String jiguangAppKey) {
            this.jiguangAppKey = jiguangAppKey;
        }

        public String getOver() {
            return over;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public PostBean getPost() {
            return post;
        }

        public void setPost(PostBean post) {
            this.post = post;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public void setWelfare(List<String> welfare) {
            this.welfare = welfare;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getPost_num() {
            return post_num;
        }

        public void setPost_num(int post_num) {
            this.post_num = post_num;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        public List<PostsBean> getPosts() {
            return posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        /**
         * Full detail of the post, with post fields and company fields (companyId through
         * companySendCount) merged into one object.
         */
        public static class PostBean {

            private int id;//岗位id
            /**
             * An int here, while PostsBean.postType is a String, so values cannot be copied
             * between them without conversion.
             */
            private int postType;
            private String JMessageId;
            private String postName;//岗位名称
            private String postTypeName;//工种名称
            /**
             * Text code: "0" is full-time and "1" is part-time; compare with equals.
             */
            private String postFlag;//0为正职，1为兼职
            private String addTime;//发布时间
            /**
             * Pay as text, shown together with wageType, which gives its unit.
             */
            private String postMoney;//薪资
            private String wageType;//薪资单位
            /**
             * Head counts: with postNumber 10 and postHaveNumber 7, seven people have signed up
             * against ten places.
             */
            private int postNumber;//招聘人数
            private int postHaveNumber;//已报名人数
            /**
             * Welfare as one text, held apart from the tag list in DataBean.welfare.
             */
            private String welfareContent;
            /**
             * Joining reward in fen as text: "30000" is 300.00 yuan once parsed and divided by
             * 100.
             */
            private String inReward;//入职奖励（分）
            /**
             * Number of clock-in days needed before the reward can be claimed, held as an int.
             */
            private int inRewardNum;//领取奖励所需打卡天数
            /**
             * An int here, while HomeSearchModel.ListBean keeps its field of the same name as
             * text.
             */
            private int isInReward;
            private String roomBoardContent;//食宿说明
            private String postContent;//工作内容
            private String postAge;
            private String postSex;
            /**
             * Requirement texts are held exactly as set; nothing here validates them.
             */
            private String eduBackground;//学历要求
            private String workYear;//工作经验
            private String other;
            private String healthCertificate;//健康证
            private String height;
            /**
             * Latitude and longitude are held as text, so they must be parsed before any numeric
             * use. Double.parseDouble throws on null or malformed input.
             */
            private String lat;
            private String lng;
            private String postAddress;//工作地址
            /**
             * Distance in metres as a double: 1530.0 shows as 1.53 km once divided by 1000.
             */
            private double distance;//距离（米）
            /**
             * Id of the owning company; the fields from here to companySendCount describe that
             * company, not the post.
             */
            private int companyId;
            private String companyName;//公司名称
            private String companyShortName;//公司简称
            private String logoImagePath;//公司头像地址
            private String city;
            private String postCity;
            private String industryType;//行业
            private String staffNumber;//公司规模
            /**
             * Running count of applications sent to the company as a whole, not to this post
             * alone.
             */
            private int companySendCount;//公司累计投递数

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPostType() {
                return postType;
            }

            public void setPostType(int postType) {
                this.postType = postType;
            }

            public String getJMessageId() {
                return JMessageId;
            }

            public void setJMessageId(String JMessageId) {
                this.JMessageId = JMessageId;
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

            public String getPostFlag() {
                return postFlag;
            }

            public void setPostFlag(String postFlag) {
                this.postFlag = postFlag;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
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

            public int getPostHaveNumber() {
                return postHaveNumber;
            }

            public void setPostHaveNumber(int postHaveNumber) {
                this.postHaveNumber = postHaveNumber;
            }

            public String getWelfareContent() {
                return welfareContent;
            }

            public void setWelfareContent(String welfareContent) {
                this.welfareContent = welfareContent;
            }

            public String getInReward() {
                return inReward;
            }

            public void setInReward(String inReward) {
                this.inReward = inReward;
            }

            public int getInRewardNum() {
                return inRewardNum;
            }

            public void setInRewardNum(int inRewardNum) {
                this.inRewardNum = inRewardNum;
            }

            public int getIsInReward() {
                return isInReward;
            }

            public void setIsInReward(int isInReward) {
                this.isInReward = isInReward;
            }

            public String getRoomBoardContent() {
                return roomBoardContent;
            }

            public void setRoomBoardContent(String roomBoardContent) {
                this.roomBoardContent = roomBoardContent;
            }

            public String getPostContent() {
                return postContent;
            }

            public void setPostContent(String postContent) {
                this.postContent = postContent;
            }

            public String getPostAge() {
                return postAge;
            }

            public void setPostAge(String postAge) {
                this.postAge = postAge;
            }

            public String getPostSex() {
                return postSex;
            }

            public void setPostSex(String postSex) {
                this.postSex = postSex;
            }

            public String getEduBackground() {
                return eduBackground;
            }

            public void setEduBackground(String eduBackground) {
                this.eduBackground = eduBackground;
            }

            public String getWorkYear() {
                return workYear;
            }

            public void setWorkYear(String workYear) {
                this.workYear = workYear;
            }

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public String getHealthCertificate() {
                return healthCertificate;
            }

            public void setHealthCertificate(String healthCertificate) {
                this.healthCertificate = healthCertificate;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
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

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyShortName() {
                return companyShortName;
            }

            public void setCompanyShortName(String companyShortName) {
                this.companyShortName = companyShortName;
            }

            public String getLogoImagePath() {
                return logoImagePath;
            }

            public void setLogoImagePath(String logoImagePath) {
                this.logoImagePath = logoImagePath;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getPostCity() {
                return postCity;
            }

            public void setPostCity(String postCity) {
                this.postCity = postCity;
            }

            public String getIndustryType() {
                return industryType;
            }

            public void setIndustryType(String industryType) {
                this.industryType = industryType;
            }

            public String getStaffNumber() {
                return staffNumber;
            }

            public void setStaffNumber(String staffNumber) {
                this.staffNumber = staffNumber;
            }

            public int getCompanySendCount() {
                return companySendCount;
            }

            public void setCompanySendCount(int companySendCount) {
                this.companySendCount = companySendCount;
            }
        }

        /**
         * One comment on the post: the author's avatar and nickname, the time text, the body and
         * the attached photo paths.
         */
        public static class MsgListBean {

            private String headImagePath;//头像
            private String nickname;//昵称
            /**
             * Comment time as text, not a Date, so sorting it needs parsing first.
             */
            private String createTime;//评论时间
            private String content;//评论内容
            private List<String> photos;//评论图片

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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
        }

        /**
         * Summary row for another post of the same company, flatter than PostBean. Welfare is a
         * list here, while HomeSearchModel.ListBean holds it as one comma-separated string.
         */
        public static class PostsBean {

            private int id;//岗位id
            /**
             * Text here, unlike the int field of the same name in PostBean.
             */
            private String postType;
            private String postFlag;//0为正职，1为兼职
            private String postName;//岗位名称
            private String postTypeName;//工种名称
            /**
             * Pay text and its unit, read together as in PostBean.
             */
            private String postMoney;//薪资
            private String wageType;//薪资单位
            /**
             * An int flag, read together with inReward below.
             */
            private int isInReward;
            /**
             * Reward in fen as text: "30000" is 300.00 yuan, the same unit as in PostBean.
             */
            private String inReward;//入职奖励（分）
            /**
             * Publish time as text, as in PostBean.
             */
            private String addTime;//发布时间
            private String companyName;//公司名称
            private String district;//所在区域
            private List<String> welfare;//岗位福利
            private String postAddress;//工作地址
            /**
             * Working time for part-time posts, that is, rows whose postFlag is "1".
             */
            private String dailyDate;//兼职工作时间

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

            public String getPostFlag() {
                return postFlag;
            }

            public void setPostFlag(String postFlag) {
                this.postFlag = postFlag;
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

            public int getIsInReward() {
                return isInReward;
            }

            public void setIsInReward(int isInReward) {
                this.isInReward = isInReward;
            }

            public String getInReward() {
                return inReward;
            }

            public void setInReward(String inReward) {
                this.inReward = inReward;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public List<String> getWelfare() {
                return welfare;
            }

            public void setWelfare(List<String> welfare) {
                this.welfare = welfare;
            }

            public String getPostAddress() {
                return postAddress;
            }

            public void setPostAddress(String postAddress) {
                this.postAddress = postAddress;
            }

            public String getDailyDate() {
                return dailyDate;
            }

            public void setDailyDate(String dailyDate) {
                this.dailyDate = dailyDate;
            }
        }
    }
}
