/*
 * Holds the user profile reply as a code and msg pair plus data with avatar, nickname, sex, phone,
 * birth year, education, work years, membership, wallet balance and total income. DataBean is also
 * the base class of ResumeJobModel's ResumeInfoBean, so any change to its fields reaches resume
 * info too.
 */
package com.example.jczp.model;

/**
 * 用户基本信息
 */
public class User {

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

        private String headImagePath;//头像
        private String nickname;//昵称
        private String sex;
        private String account;//手机号
        /**
         * Holds only a year as a string, not a full date.
         */
        private String birthday;//出生年份
        private String educationLevel;//学历
        private String workYear;//工作年限
        /**
         * A String, so membership is tested with equals("1"); null or any other value means not a
         * member.
         */
        private String member;//1为已开通会员
        /**
         * Stored in cents as an int: 12345 means 123.45, so display code divides by 100. The
         * largest value an int can hold is 2147483647 cents.
         */
        private int money;//钱包余额（分）
        /**
         * Uses the same cent unit as money, so the two can be compared directly.
         */
        private int incomeTotal;//累计收入（分）

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(int incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }
    }
}
