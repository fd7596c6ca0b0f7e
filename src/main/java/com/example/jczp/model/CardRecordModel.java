package com.example.jczp.model;

import java.util.List;

/**
 * 一个月的打卡记录
 */
public class CardRecordModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InRewardDateBean inRewardDate;//满足月加薪的日期
        private List<RecordsBean> records;//每天的打卡

        public InRewardDateBean getInRewardDate() {
            return inRewardDate;
        }

        public void setInRewardDate(InRewardDateBean inRewardDate) {
            this.inRewardDate = inRewardDate;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class InRewardDateBean {

            private String onWorkDate;//日期 yyyy-M-d

            public String getOnWorkDate() {
                return onWorkDate;
            }

            public void setOnWorkDate(String onWorkDate) {
                this.onWorkDate = onWorkDate;
            }
        }

        public static class RecordsBean {

            private String onWorkDate;//日期 yyyy-M-d
            private int abnormal;//1异常 0正常
            private String companyName;//公司名称
            private String msg;//当天说明
            private String attendanceOnTime;//规定上班时间
            private String attendanceOffTime;//规定下班时间
            private String onWorkTime;//上班打卡时间
            private String onAddress;//上班打卡地点
            private String onWorkPhoto;//上班打卡照片
            private String offWorkTime;//下班打卡时间
            private String offAddress;//下班打卡地点
            private String offWorkPhoto;//下班打卡照片

            public String getOnWorkDate() {
                return onWorkDate;
            }

            public void setOnWorkDate(String onWorkDate) {
                this.onWorkDate = onWorkDate;
            }

            public int getAbnormal() {
                return abnormal;
            }

            public void setAbnormal(int abnormal) {
                this.abnormal = abnormal;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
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

            public String getOnWorkTime() {
                return onWorkTime;
            }

            public void setOnWorkTime(String onWorkTime) {
                this.onWorkTime = onWorkTime;
            }

            public String getOnAddress() {
                return onAddress;
            }

            public void setOnAddress(String onAddress) {
                this.onAddress = onAddress;
            }

            public String getOnWorkPhoto() {
                return onWorkPhoto;
            }

            public void setOnWorkPhoto(String onWorkPhoto) {
                this.onWorkPhoto = onWorkPhoto;
            }

            public String getOffWorkTime() {
                return offWorkTime;
            }

            public void setOffWorkTime(String offWorkTime) {
                this.offWorkTime = offWorkTime;
            }

            public String getOffAddress() {
                return offAddress;
            }

            public void setOffAddress(String offAddress) {
                this.offAddress = offAddress;
            }

            public String getOffWorkPhoto() {
                return offWorkPhoto;
            }

            public void setOffWorkPhoto(String offWorkPhoto) {
                this.offWorkPhoto = offWorkPhoto;
            }
        }
    }
}
