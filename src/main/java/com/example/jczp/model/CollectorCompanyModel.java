/*
 * Holds one page of a company list reply: a string code and msg beside a DataBean with the page
 * count, the banner entries and the company entries. CompaniesBean is the company card that
 * CompanyDetailModel extends to add an intro and an address, so a field changed here also changes
 * the detail model. BannerBean adds nothing to the banner type it extends.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 公司列表（热门公司、地图找公司、收藏的公司）
 */
public class CollectorCompanyModel {

    /**
     * Both code and msg are strings, so a status check compares text, not numbers; this class
     * gives no meaning to any value of code.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int that stays 0 if it is never set, so a missing page count cannot be told apart
         * from a reply that reports zero pages.
         */
        private int allPages;//总页数
        private List<BannerBean> banner;//轮播图
        private List<CompaniesBean> companies;//公司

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

        public List<CompaniesBean> getCompanies() {
            return companies;
        }

        public void setCompanies(List<CompaniesBean> companies) {
            this.companies = companies;
        }

        /**
         * Inherits every member of HomeModel.DataBean.BannerBean and declares none of its own, so
         * it has the same fields under a separate type name.
         */
        public static class BannerBean extends HomeModel.DataBean.BannerBean {
        }

        public static class CompaniesBean {

            private int id;//公司id
            private String logoImagePath;//公司logo
            private String companyName;//公司名称
            private String city;//所在城市
            private String industryType;//行业
            private String staffNumber;//规模
            /**
             * Metres as a double, so 1500.0 means 1.5 km and a value in km is this divided by
             * 1000; if it is never set it reads 0.0, the same as a company at zero distance.
             */
            private double distance;//距离（米）
            private int postCount;//在招岗位数
            private int sendCount;//投递人数
            /**
             * A list with one benefit per string, unlike FindJobTwoModel's PostsBean, which keeps
             * its benefits in one comma-joined string.
             */
            private List<String> welfares;//福利

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLogoImagePath() {
                return logoImagePath;
            }

            public void setLogoImagePath(String logoImagePath) {
                this.logoImagePath = logoImagePath;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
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

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getPostCount() {
                return postCount;
            }

            public void setPostCount(int postCount) {
                this.postCount = postCount;
            }

            public int getSendCount() {
                return sendCount;
            }

            public void setSendCount(int sendCount) {
                this.sendCount = sendCount;
            }

            public List<String> getWelfares() {
                return welfares;
            }

            public void setWelfares(List<String> welfares) {
                this.welfares = welfares;
            }
        }
    }
}
