/*
 * Plain data holder for a reply made of a text code and one nested data object, which in turn
 * carries a single day's record, a date and a list of records. Every class here only stores what
 * its setters are given and hands it back from its getters. Nothing is checked, parsed or copied,
 * and nothing depends on the order in which the setters are called.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * Reference fields start as null and stay null until their setter runs, so a reader must check
 * getData() before reaching into it.
 */
public class CardRecordModel {

    /**
     * The code is stored as text, so it must be compared with String equality against a text
     * value, never as a number.
     */
    private String code;
    /**
     * Stays null when the reply carried no data or setData was never called; getDayInfo,
     * getInRewardDate and getRecords all need this object first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three parts of the payload. Each part is independent and may be null on its own,
     * so a present dayInfo says nothing about whether records is present.
     */
    public static class DataBean {

        private DayInfoBean dayInfo;
        private InRewardDateBean inRewardDate;
        /**
         * Held by reference: setRecords keeps the caller's list object, and getRecords returns
         * that same object. A change made through either side shows up on the other. Null (never
         * set) and an empty list are different states, and a loop over getRecords() needs a null
         * check first.
         */
        private List<RecordsBean> records;

        public DayInfoBean getDayInfo() {
            return dayInfo;
        }

        public void setDayInfo(DayInfoBean dayInfo) {
            this.dayInfo = dayInfo;
        }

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

        /**
         * One record with an on-work and an off-work side, each with its own date, time, address
         * and photo, all stored as unparsed strings. No format is enforced here, so whatever text
         * the filler supplies is what readers get back.
         */
        public static class DayInfoBean {

            /**
             * An int left unset reads as 0. A stored 0 therefore cannot be told apart from a value
             * that was never supplied, and the same holds for id and talentPostId.
             */
            private int abnormal;
            private String companyName;
            private String flag;
            private int id;
            private String offAddress;
            /**
             * Off-work values are separate fields from the on-work ones. Any of the four off-work
             * strings may be null while the on-work ones are set, so each must be checked on its
             * own.
             */
            private String offWorkDate;
            private String offWorkPhoto;
            private String offWorkTime;
            private String onAddress;
            private String onWorkDate;
            private String onWorkPhoto;
            private String onWorkTime;
            /**
             * Default 0 when absent, as with the other int fields of this class.
             */
            private int talentPostId;
            private String yearMonth;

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

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOffAddress() {
                return offAddress;
            }

            public void setOffAddress(String offAddress) {
                this.offAddress = offAddress;
            }

            public String getOffWorkDate() {
                return offWorkDate;
            }

            public void setOffWorkDate(String offWorkDate) {
                this.offWorkDate = offWorkDate;
            }

            public String getOffWorkPhoto() {
                return offWorkPhoto;
            }

            public void setOffWorkPhoto(String offWorkPhoto) {
                this.offWorkPhoto = offWorkPhoto;
            }

            public String getOffWorkTime() {
                return offWorkTime;
            }

            public void setOffWorkTime(String offWorkTime) {
                this.offWorkTime = offWorkTime;
            }

            public String getOnAddress() {
                return onAddress;
            }

            public void setOnAddress(String onAddress) {
                this.onAddress = onAddress;
            }

            public String getOnWorkDate() {
                return onWorkDate;
            }

            public void setOnWorkDate(String onWorkDate) {
                this.onWorkDate = onWorkDate;
            }

            public String getOnWorkPhoto() {
                return onWorkPhoto;
            }

            public void setOnWorkPhoto(String onWorkPhoto) {
                this.onWorkPhoto = onWorkPhoto;
            }

            public String getOnWorkTime() {
                return onWorkTime;
            }

            public void setOnWorkTime(String onWorkTime) {
                this.onWorkTime = onWorkTime;
            }

            public int getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(int talentPostId) {
                this.talentPostId = talentPostId;
            }

            public String getYearMonth() {
                return yearMonth;
            }

            public void setYearMonth(String yearMonth) {
                this.yearMonth = yearMonth;
            }
        }

        /**
         * Carries only an onWorkDate string. This field is separate from DayInfoBean's onWorkDate,
         * and setting one does not change the other.
         */
        public static class InRewardDateBean {

            private String onWorkDate;

            public String getOnWorkDate() {
                return onWorkDate;
            }

            public void setOnWorkDate(String onWorkDate) {
                this.onWorkDate = onWorkDate;
            }
        }

        /**
         * Repeats every DayInfoBean field and adds msg and the two attendance times. The two
         * classes share no parent type, so a field added to one must be added to the other by
         * hand. A DayInfoBean also cannot be used where a RecordsBean is expected, or the reverse.
         */
        public static class RecordsBean {

            private int abnormal;
            private String companyName;
            private String flag;
            private int id;
            private String offAddress;
            private String offWorkDate;
            private String offWorkPhoto;
            private String offWorkTime;
            private String onAddress;
            private String onWorkDate;
            private String onWorkPhoto;
            private String onWorkTime;
            private int talentPostId;
            private String yearMonth;
            private String msg;//当天说明
            /**
             * Both attendance times are stored per record, so two records in the same list may
             * hold different values.
             */
            private String attendanceOnTime;//规定上班时间
            private String attendanceOffTime;//规定下班时间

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

            /**
             * Same default rule as in DayInfoBean: an abnormal value that was never set reads back
             * as 0.
             */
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

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            /**
             * The id is an int that reads 0 when unset. Code that looks up a record by id should
             * not treat 0 as a real id without knowing that it was supplied.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOffAddress() {
                return offAddress;
            }

            public void setOffAddress(String offAddress) {
                this.offAddress = offAddress;
            }

            public String getOffWorkDate() {
                return offWorkDate;
            }

            public void setOffWorkDate(String offWorkDate) {
                this.offWorkDate = offWorkDate;
            }

            public String getOffWorkPhoto() {
                return offWorkPhoto;
            }

            public void setOffWorkPhoto(String offWorkPhoto) {
                this.offWorkPhoto = offWorkPhoto;
            }

            public String getOffWorkTime() {
                return offWorkTime;
            }

            public void setOffWorkTime(String offWorkTime) {
                this.offWorkTime = offWorkTime;
            }

            public String getOnAddress() {
                return onAddress;
            }

            public void setOnAddress(String onAddress) {
                this.onAddress = onAddress;
            }

            public String getOnWorkDate() {
                return onWorkDate;
            }

            public void setOnWorkDate(String onWorkDate) {
                this.onWorkDate = onWorkDate;
            }

            public String getOnWorkPhoto() {
                return onWorkPhoto;
            }

            public void setOnWorkPhoto(String onWorkPhoto) {
                this.onWorkPhoto = onWorkPhoto;
            }

            public String getOnWorkTime() {
                return onWorkTime;
            }

            public void setOnWorkTime(String onWorkTime) {
                this.onWorkTime = onWorkTime;
            }

            /**
             * Kept per record rather than once per list, so records in one list may carry
             * different talentPostId values.
             */
            public int getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(int talentPostId) {
                this.talentPostId = talentPostId;
            }

            /**
             * yearMonth is stored per record, so grouping by month has to read it from each
             * record; this class neither derives it from the dates nor checks it against them.
             */
            public String getYearMonth() {
                return yearMonth;
            }

            public void setYearMonth(String yearMonth) {
                this.yearMonth = yearMonth;
            }
        }
    }
}
