/*
 * Lists the people the user has recommended, each with a nickname and two reward amounts, all held
 * as strings.
 */
package com.example.jczp.model;

import java.util.List;

public class MyRecommendModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickname;
        /**
         * Both rewards are strings, exactly as received. Parse them before adding, because "5" +
         * "10" joins as strings to "510", not 15.
         */
        private String shareMoney;//推荐奖励
        private String postMoney;//入职奖励

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShareMoney() {
            return shareMoney;
        }

        public void setShareMoney(String shareMoney) {
            this.shareMoney = shareMoney;
        }

        public String getPostMoney() {
            return postMoney;
        }

        public void setPostMoney(String postMoney) {
            this.postMoney = postMoney;
        }
    }
}
