/*
 * Mutable holder for one delivery record: job, company, pay and requirement details, every field a
 * String. Getters return exactly what the matching setter last stored, or null before any set, and
 * nothing is checked, trimmed or converted.
 */
package com.example.jczp.model;

public class ChatPostModel {
    /**
     * The id is text here, while PostsBean stores its post id as an int, so matching the two needs
     * a conversion.
     */
    private String id;//投递id
    private String logoImagePath;//公司头像地址
    private String postName;//岗位名称
    private String postTypeName;//工种名称
    private String companyShortName;//公司简称
    private String wageType;//薪资单位
    /**
     * Pay is kept as text, so any sorting or arithmetic must parse it first and read it in the
     * unit held by wageType.
     */
    private String postMoney;//工资
    private String companyName;//公司名称
    /**
     * No format is enforced for city, education or experience; whatever text is set comes back
     * unchanged.
     */
    private String postCity;
    private String eduBackground;
    private String workYear;
    /**
     * A single String carries this flag, so callers must agree on its text values; this class
     * defines none.
     */
    private String postFlag;//是包吃还是包食宿还是日结

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostFlag() {
        return postFlag;
    }

    public void setPostFlag(String postFlag) {
        this.postFlag = postFlag;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getPostTypeName() {
        return postTypeName;
    }

    public void setPostTypeName(String postTypeName) {
        this.postTypeName = postTypeName;
    }

    public String getLogoImagePath() {
        return logoImagePath;
    }

    public void setLogoImagePath(String logoImagePath) {
        this.logoImagePath = logoImagePath;
    }

    public String getPostMoney() {
        return postMoney;
    }

    public void setPostMoney(String postMoney) {
        this.postMoney = postMoney;
    }

    public String getWageType() {
        return wageType;
    }

    public void setWageType(String wageType) {
        this.wageType = wageType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPostCity() {
        return postCity;
    }

    public void setPostCity(String postCity) {
        this.postCity = postCity;
    }

    public String getEduBackground() {
        return eduBackground;
    }

    public void setEduBackground(String eduBackground) {
        this.eduBackground = eduBackground;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

}
