/*
 * A mutable bean for a version's code, name, package size, description, download address and
 * update type. Callers fill it through setters and read it through getters. Until they are set,
 * the int fields read 0 and the String fields read null.
 */
package com.example.jczp.versions;

/**
 * 新版本信息
 */
public class VersionInfo {
    private String id;
    private int versionCode;      //版本号
    private String versionName;   //版本名称
    /**
     * The size is kept as a String, so it is shown as given and never used in arithmetic.
     */
    private String versionSize;   //安装包大小
    private String versionDesc;   //更新说明
    private String downloadUrl;   //下载地址
    /**
     * Any int is accepted here. An instance that was never set reports 0, which is neither of the
     * two listed types.
     */
    private int updateType;       //1-强制更新,2-可选更新

    public void setId(String id) {
        this.id = id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
