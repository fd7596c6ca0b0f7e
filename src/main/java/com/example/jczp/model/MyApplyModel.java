/*
 * Lists the user's applications. Each entry holds the post name, the application and report times,
 * the report address, a contact person and a contact phone, all as strings with no parsing or
 * checks.
 */
package com.example.jczp.model;

import java.util.List;

public class MyApplyModel {

    /**
     * Null when absent from the response, which is different from an empty list. Check it before
     * iterating.
     */
    private List<ListBean> list;//报名列表

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One application row. Any field may be null.
     */
    public static class ListBean {

        /**
         * createTime and registerTime are separate values, and neither is computed from the other
         * here.
         */
        private String createTime;//报名时间
        private String postName;
        private String registerTime;//报到时间
        private String postAddress;//报到地址
        private String linkman;//联系人
        /**
         * Phone is kept as text, so leading zeros and separators survive as received.
         */
        private String postPhone;//联系电话

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getPostAddress() {
            return postAddress;
        }

        public void setPostAddress(String postAddress) {
            this.postAddress = postAddress;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getPostPhone() {
            return postPhone;
        }

        public void setPostPhone(String postPhone) {
            this.postPhone = postPhone;
        }
    }
}
