/*
 * Describes whether the user may clock in and where: an ability code, an identity-check marker,
 * and the companies the user can clock in for. Each company carries its shift times, an allowed
 * radius, a photo requirement and a list of locations. Only the location type is Serializable, so
 * an address list can be put in an Android Intent or Bundle, while the company and outer types
 * cannot be passed that way.
 */
package com.example.jczp.model;

import java.io.Serializable;
import java.util.List;

public class PunchCardModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive int, so an absent field reads as 0, the same as the allowed case. Compare
         * explicitly, for example able == 0.
         */
        private int able;//0为可以打卡
        /**
         * Test with "N".equals(isApprove), so that a null value does not throw.
         */
        private String isApprove;//N为未实名认证
        private List<CompaniesBean> companies;//可打卡公司

        public int getAble() {
            return able;
        }

        public void setAble(int able) {
            this.able = able;
        }

        public String getIsApprove() {
            return isApprove;
        }

        public void setIsApprove(String isApprove) {
            this.isApprove = isApprove;
        }

        public List<CompaniesBean> getCompanies() {
            return companies;
        }

        public void setCompanies(List<CompaniesBean> companies) {
            this.companies = companies;
        }

        public static class CompaniesBean {

            private String companyName;
            private String talentPostId;//员工id
            /**
             * The radius is text, so parse it before comparing it with a measured distance. For
             * example, "300" parsed gives 300, so 250.0 m is inside and 320.0 m is outside.
             */
            private String scope;//打卡范围（米）
            /**
             * Compare with "1".equals(takePhoto). Null or any other value reads as no photo
             * needed.
             */
            private String takePhoto;//1为必须拍照打卡
            private String attendanceName;//班次名称
            /**
             * Shift start and end are kept as received strings. No format is parsed or checked
             * here.
             */
            private String attendanceOnTime;//上班时间
            private String attendanceOffTime;//下班时间
            /**
             * A list, so one company can have several allowed places. Each entry has its own lat,
             * lng and address.
             */
            private List<AddressListBean> addressList;//打卡地点

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(String talentPostId) {
                this.talentPostId = talentPostId;
            }

            public String getScope() {
                return scope;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            public String getTakePhoto() {
                return takePhoto;
            }

            public void setTakePhoto(String takePhoto) {
                this.takePhoto = takePhoto;
            }

            public String getAttendanceName() {
                return attendanceName;
            }

            public void setAttendanceName(String attendanceName) {
                this.attendanceName = attendanceName;
            }

            public String getAttendanceOnTime() {
                return attendanceOnTime;
            }

            public void setAttendanceOnTime(String attendanceOnTime) {
                this.attendanceOnTime = attendanceOnTime;
            }

            public String getAttendanceOffTime() {
                return attendanceOffTime;
            }

            public void setAttendanceOffTime(String attendanceOffTime) {
                this.attendanceOffTime = attendanceOffTime;
            }

            public List<AddressListBean> getAddressList() {
                return addressList;
            }

            public void setAddressList(List<AddressListBean> addressList) {
                this.addressList = addressList;
            }

            /**
             * Implements Serializable, unlike the types that enclose it. lat and lng are strings
             * and need Double.parseDouble before any distance math.
             */
            public static class AddressListBean implements Serializable {

                private String lat;
                private String lng;
                private String address;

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

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}
