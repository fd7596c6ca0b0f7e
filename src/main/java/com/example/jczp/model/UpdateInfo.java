/*
 * Holds an app update check result: a version string, update notes, a download address and a force
 * flag. The field names keep snake_case, so the accessors are getUpdate_url and getIs_force.
 */
package com.example.jczp.model;

public class UpdateInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, while ApkUtils.getVersionCode returns an int, so comparing the two needs a
         * parse.
         */
        private String version;//版本号
        private String content;//更新说明
        private String update_url;//下载地址
        /**
         * An int defaulting to 0, so an unset value reads as not forced; only 1 means a forced
         * update.
         */
        private int is_force;//1为强制更新

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public void setUpdate_url(String update_url) {
            this.update_url = update_url;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }
    }
}
