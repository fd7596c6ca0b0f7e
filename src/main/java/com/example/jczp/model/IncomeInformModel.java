/*
 * Holder for an income response: a string code and msg beside a DataBean of counters and totals,
 * plus a list of SalaryListBean entries. Each level is reached through getters, and data and
 * salaryList are null until set, so callers must check them before walking down.
 */
package com.example.jczp.model;

import java.util.List;

public class IncomeInformModel {

    private String code;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * The field starts with a capital letter, but its accessors are getInReward and
         * setInReward, so the property name differs from the field name only in case.
         */
        private int InReward;
        private int dakaCount;
        private int incomeCount;
        /**
         * incomeTotal is an int here but a double in HomeInfoModel.DataBean, so this one does not
         * keep fractional totals.
         */
        private int incomeTotal;
        /**
         * rankNum is a String here and an int in HomeInfoModel.DataBean.
         */
        private String rankNum;
        private int sumSalaryByMonth;
        /**
         * This is the only fractional figure in this DataBean; the other numbers are ints and read
         * 0 when unset.
         */
        private double workingTimeTotal;
        private List<SalaryListBean> salaryList;

        public int getInReward() {
            return InReward;
        }

        public void setInReward(int InReward) {
            this.InReward = InReward;
        }

        public int getDakaCount() {
            return dakaCount;
        }

        public void setDakaCount(int dakaCount) {
            this.dakaCount = dakaCount;
        }

        public int getIncomeCount() {
            return incomeCount;
        }

        public void setIncomeCount(int incomeCount) {
            this.incomeCount = incomeCount;
        }

        public int getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(int incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public String getRankNum() {
            return rankNum;
        }

        public void setRankNum(String rankNum) {
            this.rankNum = rankNum;
        }

        public int getSumSalaryByMonth() {
            return sumSalaryByMonth;
        }

        public void setSumSalaryByMonth(int sumSalaryByMonth) {
            this.sumSalaryByMonth = sumSalaryByMonth;
        }

        public double getWorkingTimeTotal() {
            return workingTimeTotal;
        }

        public void setWorkingTimeTotal(double workingTimeTotal) {
            this.workingTimeTotal = workingTimeTotal;
        }

        public List<SalaryListBean> getSalaryList() {
            return salaryList;
        }

        /**
         * The list is stored by reference, so later changes to the caller's list show through
         * getSalaryList.
         */
        public void setSalaryList(List<SalaryListBean> salaryList) {
            this.salaryList = salaryList;
        }

        /**
         * One salary entry with every value as text, so amounts must be parsed before they can be
         * summed or compared.
         */
        public static class SalaryListBean {

            private String afterMoney;
            private String createTime;
            private String incomeName;
            private String operateMoney;

            public String getAfterMoney() {
                return afterMoney;
            }

            public void setAfterMoney(String afterMoney) {
                this.afterMoney = afterMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIncomeName() {
                return incomeName;
            }

            public void setIncomeName(String incomeName) {
                this.incomeName = incomeName;
            }

            public String getOperateMoney() {
                return operateMoney;
            }

            public void setOperateMoney(String operateMoney) {
                this.operateMoney = operateMoney;
            }
        }
    }
}
