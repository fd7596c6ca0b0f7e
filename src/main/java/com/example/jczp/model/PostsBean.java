/*
 * Holder for one job posting with company, pay, location, requirement and status fields, read and
 * written only through getters and setters. The yes/no style flags are mixed: iscompanyauth,
 * listed, isHot and isTop are Strings, while isInReward and isPublish are ints, so each must be
 * tested in its own form. Pay appears both as the text postMoney and as the int range postMoney1
 * to postMoney2, and nothing here keeps them in step.
 */
package com.example.jczp.model;

import java.util.List;

public class PostsBean {
    /**
     * This is a text flag compared as a String; no allowed values are defined in this class.
     */
    private String iscompanyauth;//是否认证公司
    private String postFlag;//是包住还是包吃
    private String postMoney;//薪资
    private String wageType;//薪资单位
    private String listed;//上线下线状态
    private String isHot;//是否热门岗位
    private String postName;//岗位名称
    private String isTop;//是否置顶
    private String addTime;//发布时间
    private String city;//所在城市（工作地点）
    /**
     * id is an int that reads 0 until set, unlike ChatPostModel, whose id is a String.
     */
    private int id;//岗位id
    private String companyName;//公司名称
    /**
     * The underscore is kept in the accessor names getWeight_score and setWeight_score.
     */
    private int weight_score;
    /**
     * inReward is the text amount, while isInReward is a separate int switch; setting one does not
     * change the other.
     */
    private String inReward;//月加薪资金
    private int isInReward;
    /**
     * The list is stored and returned by reference, so it is shared with whoever set it, and it is
     * null until set.
     */
    private List<String> welfares;//岗位福利
    private String companyShortName;//公司简称
    /**
     * This is an int switch with 0 as its unset value; what other numbers mean is not defined
     * here.
     */
    private int isPublish;//是否还可发布岗位
    /**
     * The range bounds are separate ints, and nothing checks that postMoney1 is at most
     * postMoney2: setting 5000 and then 3000 is kept as is.
     */
    private int postMoney1;//岗位起始薪资
    private int postMoney2;//岗位结尾薪资
    private String district;//所在区域
    private String workYear;//工作经验
    /**
     * sendNumber is an int count that reads 0 until set.
     */
    private int sendNumber;
    private String eduBackground;//学历要求
    /**
     * postType is free text; this class does not restrict it to the two kinds named in its
     * comment.
     */
    private String postType;//直聘/悬赏
    private String postTypeName;//工种名称
    /**
     * postAddress is separate from city and district; none of the three is derived from the
     * others.
     */
    private String postAddress;//工作地点
    private String dailyDate;//工作时间（兼职）

    public String getPostFlag() {
        return postFlag;
    }

    public void setPostFlag(String postFlag) {
        this.postFlag = postFlag;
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

    public String getEduBackground() {
        return eduBackground;
    }

    public void setEduBackground(String eduBackground) {
        this.eduBackground = eduBackground;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getWeight_score() {
        return weight_score;
    }

    public void setWeight_score(int weight_score) {
        this.weight_score = weight_score;
    }

    public String getInReward() {
        return inReward;
    }

    public void setInReward(String inReward) {
        this.inReward = inReward;
    }

    public int getIsInReward() {
        return isInReward;
    }

    public void setIsInReward(int isInReward) {
        this.isInReward = isInReward;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public int getPostMoney1() {
        return postMoney1;
    }

    public void setPostMoney1(int postMoney1) {
        this.postMoney1 = postMoney1;
    }

    public int getPostMoney2() {
        return postMoney2;
    }

    public void setPostMoney2(int postMoney2) {
        this.postMoney2 = postMoney2;
    }

    public String getListed() {
        return listed;
    }

    public void setListed(String listed) {
        this.listed = listed;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getIscompanyauth() {
        return iscompanyauth;
    }

    public void setIscompanyauth(String iscompanyauth) {
        this.iscompanyauth = iscompanyauth;
    }

    public int getSendNumber() {
        return sendNumber;
    }

    public void setSendNumber(int sendNumber) {
        this.sendNumber = sendNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public List<String> getWelfares() {
        return welfares;
    }

    public void setWelfares(List<String> welfares) {
        this.welfares = welfares;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostTypeName() {
        return postTypeName;
    }

    public void setPostTypeName(String postTypeName) {
        this.postTypeName = postTypeName;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getDailyDate() {
        return dailyDate;
    }

    public void setDailyDate(String dailyDate) {
        this.dailyDate = dailyDate;
    }
}
