/*
 * Holds the invitation summary: the money already received and the cumulative reward, both as text
 * amounts in fen, plus the number of people invited and the number of posts recommended.
 */
package com.example.jczp.model;

public class InviteHomeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amount in fen as a String: "2500" parses to 2500 and shows as 25.00 yuan; perMoney below
         * uses the same unit.
         */
        private String realMoney;//已获得奖励（分）
        private String perMoney;//累计奖励（分）
        private int perNum;//邀请人数
        private int postNum;//推荐岗位数

        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public String getPerMoney() {
            return perMoney;
        }

        public void setPerMoney(String perMoney) {
            this.perMoney = perMoney;
        }

        public int getPerNum() {
            return perNum;
        }

        public void setPerNum(int perNum) {
            this.perNum = perNum;
        }

        public int getPostNum() {
            return postNum;
        }

        public void setPostNum(int postNum) {
            this.postNum = postNum;
        }
    }
}
