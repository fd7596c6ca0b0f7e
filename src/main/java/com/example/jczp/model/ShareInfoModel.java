/*
 * Holds what a share action needs: a link, an image path, a title and a description, all strings
 * under data. There are no defaults or checks.
 */
package com.example.jczp.model;

public class ShareInfoModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each of these four fields is null until set, so a share built from a half-filled object
         * can lack its link or image.
         */
        private String webUrl;//分享链接
        private String logoPath;//分享图片
        private String title;//分享标题
        private String note;//分享描述

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
