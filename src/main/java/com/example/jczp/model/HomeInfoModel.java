/*
 * Holder for a response with a string code and one nested DataBean of day, income, view, rank and
 * rate figures; data is null until setData is called.
 */
package com.example.jczp.model;

public class HomeInfoModel {

    private String code;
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

    public static class DataBean {

        /**
         * The counts are ints that default to 0, so an unset count can't be told apart from a real
         * zero.
         */
        private int differDay;
        /**
         * incomeTotal is the only double here and keeps fractional amounts; rate is a String.
         */
        private double incomeTotal;
        private int lookNum;
        private int rankNum;
        private String rate;

        public int getDifferDay() {
            return differDay;
        }

        public void setDifferDay(int differDay) {
            this.differDay = differDay;
        }

        public double getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(double incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public int getLookNum() {
            return lookNum;
        }

        public void setLookNum(int lookNum) {
            this.lookNum = lookNum;
        }

        public int getRankNum() {
            return rankNum;
        }

        public void setRankNum(int rankNum) {
            this.rankNum = rankNum;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
