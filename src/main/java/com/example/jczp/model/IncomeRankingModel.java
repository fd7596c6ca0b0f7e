/*
 * Carries an income leaderboard. DataBean pairs the current user's own entry with the ranked list
 * of entries. List entries extend the user's entry type, so each row has the same account, avatar,
 * rank and income fields, plus a text rank of its own.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 收入排行
 */
public class IncomeRankingModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private MyselfBean myself;//我的排名
        private List<ListBean> list;//排行

        public MyselfBean getMyself() {
            return myself;
        }

        public void setMyself(MyselfBean myself) {
            this.myself = myself;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class MyselfBean {

            private String account;//手机号
            private String headImagePath;//头像
            /**
             * Place in the ranking as an int; a value that is never set reads as 0.
             */
            private int rankNum;//名次
            /**
             * Income in fen as an int: 12345 becomes 123.45 yuan once divided by 100.
             */
            private int operateMoney;//收入（分）

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getHeadImagePath() {
                return headImagePath;
            }

            public void setHeadImagePath(String headImagePath) {
                this.headImagePath = headImagePath;
            }

            public int getRankNum() {
                return rankNum;
            }

            public void setRankNum(int rankNum) {
                this.rankNum = rankNum;
            }

            public int getOperateMoney() {
                return operateMoney;
            }

            public void setOperateMoney(int operateMoney) {
                this.operateMoney = operateMoney;
            }
        }

        public static class ListBean extends MyselfBean {

            /**
             * A second rank held as a String beside the inherited int rankNum. Each row carries
             * both, and nothing here keeps them in step.
             */
            private String ROWNU;//名次

            public String getROWNU() {
                return ROWNU;
            }

            public void setROWNU(String ROWNU) {
                this.ROWNU = ROWNU;
            }
        }
    }
}
