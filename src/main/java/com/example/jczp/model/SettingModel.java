/*
 * Holds account settings status under data: identity verification info, the phone number, and the
 * QQ and WeChat binding states, all stored as strings.
 */
package com.example.jczp.model;

public class SettingModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String idCard;//认证信息
        private String account;//手机号
        /**
         * Binding states are strings rather than booleans, and nothing in this class defines which
         * values mean bound, so callers must decide.
         */
        private String qqId;//QQ绑定状态
        private String openId;//微信绑定状态

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getQqId() {
            return qqId;
        }

        public void setQqId(String qqId) {
            this.qqId = qqId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }
}
