/*
 * Holds two text sections under data, about-us and business cooperation. Each has a title, a phone
 * number, detail text and one more contact field. The two beans share this shape, except that
 * AboutUsBean has a web address and CooperationBean has an email.
 */
package com.example.jczp.model;

/**
 * 关于我们与商务合作的说明
 */
public class BusinessModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either section stays null if never set, so readers must check each one before use.
     */
    public static class DataBean {

        private AboutUsBean aboutUs;//关于我们
        private CooperationBean cooperation;//商务合作

        public AboutUsBean getAboutUs() {
            return aboutUs;
        }

        public void setAboutUs(AboutUsBean aboutUs) {
            this.aboutUs = aboutUs;
        }

        public CooperationBean getCooperation() {
            return cooperation;
        }

        public void setCooperation(CooperationBean cooperation) {
            this.cooperation = cooperation;
        }

        /**
         * Values come back exactly as stored; nothing here checks the format of the phone number
         * or web address.
         */
        public static class AboutUsBean {

            private String note;//标题
            private String phone;//电话
            private String webUrl;//网址
            private String contentDetail;//内容

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public String getContentDetail() {
                return contentDetail;
            }

            public void setContentDetail(String contentDetail) {
                this.contentDetail = contentDetail;
            }
        }

        /**
         * Has the same shape as AboutUsBean but is a separate class, so changing a field in one
         * leaves the other unchanged.
         */
        public static class CooperationBean {

            private String note;//标题
            private String phone;//电话
            private String email;//邮箱
            private String contentDetail;//内容

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getContentDetail() {
                return contentDetail;
            }

            public void setContentDetail(String contentDetail) {
                this.contentDetail = contentDetail;
            }
        }
    }
}
