/*
 * Holds a money list response: data wraps the income and expense totals plus a nested list of
 * entries, so a caller reaches the rows with getData().getData(). The totals are ints while each
 * row's amounts are strings. The two need different handling when shown together.
 */
package com.example.jczp.model;

import java.util.List;

public class MoneyListModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Named DataBeanX to set it apart from the row type DataBean nested inside it. Both types have
     * a field called data.
     */
    public static class DataBeanX {

        /**
         * Primitive ints, so an absent total reads as 0. For example, 12345 divided by 100.0 gives
         * 123.45.
         */
        private int inMoney;//收入（分）
        private int outMoney;//支出（分）
        private List<DataBean> data;

        public int getInMoney() {
            return inMoney;
        }

        public void setInMoney(int inMoney) {
            this.inMoney = inMoney;
        }

        public int getOutMoney() {
            return outMoney;
        }

        public void setOutMoney(int outMoney) {
            this.outMoney = outMoney;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Row id as an int, 0 when absent.
             */
            private int id;
            private String note;//标题
            private String applicationTime;//申请时间
            private String nowStatus;//状态
            /**
             * Same rule as the detail model: "0".equals(flag) marks income, and anything else,
             * null included, is expense.
             */
            private String flag;//0为收入，其他为支出
            /**
             * Parse before doing arithmetic. Unlike inMoney and outMoney, this value can be null.
             */
            private String operateMoney;//变动金额（分）
            private String afterMoney;//余额（分）

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getApplicationTime() {
                return applicationTime;
            }

            public void setApplicationTime(String applicationTime) {
                this.applicationTime = applicationTime;
            }

            public String getNowStatus() {
                return nowStatus;
            }

            public void setNowStatus(String nowStatus) {
                this.nowStatus = nowStatus;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getOperateMoney() {
                return operateMoney;
            }

            public void setOperateMoney(String operateMoney) {
                this.operateMoney = operateMoney;
            }

            public String getAfterMoney() {
                return afterMoney;
            }

            public void setAfterMoney(String afterMoney) {
                this.afterMoney = afterMoney;
            }
        }
    }
}
