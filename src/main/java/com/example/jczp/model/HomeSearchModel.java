/*
 * Carries a page of home-search results, where DataBean holds the page count and a list of flat
 * result rows. Each ListBean row describes one job post with its pay, work type, reward, company
 * and place, and an int flag marks rows that are hints rather than posts. Most coded values are
 * kept as Strings, so checks against them compare text with equals. Welfare is one comma-separated
 * string that must be split before it can be shown as separate tags.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 首页搜索结果
 */
public class HomeSearchModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int allPages;//总页数
        /**
         * One page of rows, in the order they were set; allPages above gives the page count.
         */
        private List<ListBean> list;

        public int getAllPages() {
            return allPages;
        }

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;//岗位id
            /**
             * A value of 1 marks a hint row rather than a post. It is an int, while the other
             * codes in this row are Strings.
             */
            private int flag;//1提示行
            /**
             * Text code: "0" is full-time and "1" is part-time, so compare with equals, not ==.
             */
            private String postFlag;//0全职 1兼职
            private String postName;//岗位名称
            private String postMoney;//薪资
            private String wageType;//薪资单位
            private String postType;//工种
            /**
             * Text code: "1" means the post has a monthly raise and "0" means it has none; read it
             * before showing inReward.
             */
            private String isInReward;//是否有月加薪 0否 1是
            /**
             * Amount in fen held as a String, so "1500" must be parsed and divided by 100 to show
             * 15.00 yuan.
             */
            private String inReward;//月加薪资金（分）
            /**
             * Publish time as text, not a Date, so any sorting or formatting needs parsing first.
             */
            private String addtime;//发布时间
            private String companyName;//公司名称
            private String district;//所在区域
            /**
             * One string with comma separators: "meals,housing" split on commas gives two tags.
             */
            private String welfare;//福利，逗号分隔
            private String postAddress;//工作地点
            private String dailyDate;//工作时间

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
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

            public String getPostType() {
                return postType;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public String getIsInReward() {
                return isInReward;
            }

            public void setIsInReward(String isInReward) {
                this.isInReward = isInReward;
            }

            public String getInReward() {
                return inReward;
            }

            public void setInReward(String inReward) {
                this.inReward = inReward;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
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

            public String getWelfare() {
                return welfare;
            }

            public void setWelfare(String welfare) {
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
