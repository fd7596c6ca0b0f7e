/*
 * Holds the map screen's payload: job counts for each district, each with a center point, and a
 * flat list of company sites, each with its own position and job count. The two lists sit side by
 * side, and no field in the code links them. Any pairing of a company with a district has to go
 * through the city or the coordinates. Both nested types keep their coordinates as text, so
 * callers parse them before placing markers.
 */
package com.example.jczp.model;

import java.util.List;

public class MapWorkModel {

    /**
     * Null until set. An empty list and a missing one are different states for code that iterates
     * it.
     */
    private List<DistrictBean> district;//各区岗位统计
    private List<CompanyListBean> companyList;//公司网点

    public List<DistrictBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<DistrictBean> district) {
        this.district = district;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    public static class DistrictBean {

        private String districtName;//区名
        private int size;//岗位数
        /**
         * Null when a district arrives without a center, so check it for null before calling
         * getLng() through it.
         */
        private LngAndLatBean lngAndLat;//区中心坐标

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public LngAndLatBean getLngAndLat() {
            return lngAndLat;
        }

        public void setLngAndLat(LngAndLatBean lngAndLat) {
            this.lngAndLat = lngAndLat;
        }

        /**
         * Latitude and longitude stay strings. Double.parseDouble("31.23") gives 31.23, while a
         * null or blank value throws, so convert with care.
         */
        public static class LngAndLatBean {

            private String lat;
            private String lng;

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
        }
    }

    public static class CompanyListBean {

        private int id;//公司id
        private String city;
        private String companyShortName;//公司简称
        /**
         * Primitive int, so an absent count reads as 0 rather than null.
         */
        private int postCount;//岗位数
        private String lat;
        private String lng;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }

        public void setCompanyShortName(String companyShortName) {
            this.companyShortName = companyShortName;
        }

        public int getPostCount() {
            return postCount;
        }

        public void setPostCount(int postCount) {
            this.postCount = postCount;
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
    }
}
