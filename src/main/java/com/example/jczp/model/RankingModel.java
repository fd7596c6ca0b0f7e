/*
 * Holds a ranking reply as a bare list of entries, each pairing a nickname with a referral count
 * and a reward amount. Unlike several sibling models, it has no code or msg fields.
 */
package com.example.jczp.model;

import java.util.List;

public class RankingModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickname;
        private int perNum;//推荐人数
        /**
         * Kept as a String although the unit is cents, so arithmetic or display formatting must
         * parse it first.
         */
        private String totalMoney;//奖励金额（分）

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPerNum() {
            return perNum;
        }

        public void setPerNum(int perNum) {
            this.perNum = perNum;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
