/*
 * Carries the detail of one money transaction inside a data object: the direction flag, the amount
 * moved, the balance after it, the linked company and post, the time, the type, two order numbers
 * and a failure note. All fields are strings, so direction tests need string comparison and money
 * math needs parsing.
 */
package com.example.jczp.model;

public class MoneyDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Test with "0".equals(flag). Null or any other value then takes the expense branch.
         */
        private String flag;//0为收入，其他为支出
        /**
         * Parse before formatting. For example, "1500" divided by 100 gives 15.00. A null or
         * non-numeric value makes Integer.parseInt throw.
         */
        private String operateMoney;//变动金额（分）
        private String afterMoney;//余额（分）
        private String companyName;
        private String postName;
        /**
         * Kept as received text. No parsing or time zone is applied here.
         */
        private String payTime;//交易时间
        private String moneyType;//交易类型
        /**
         * orderId and localOrderId are separate strings, and neither is derived from the other
         * here.
         */
        private String orderId;//订单号
        private String localOrderId;//本地订单号
        /**
         * Null when the response leaves it out, so guard it before display.
         */
        private String failNote;//失败原因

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public void setMoneyType(String moneyType) {
            this.moneyType = moneyType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getLocalOrderId() {
            return localOrderId;
        }

        public void setLocalOrderId(String localOrderId) {
            this.localOrderId = localOrderId;
        }

        public String getFailNote() {
            return failNote;
        }

        public void setFailNote(String failNote) {
            this.failNote = failNote;
        }
    }
}
