/*
 * Holds a resume reply: code and msg, then data with a completion rate, a basic-info object, a
 * list of work experiences and a list of desired posts. The basic-info type extends User.DataBean,
 * so it carries every profile field and accessor of that class and adds three hope fields. Of the
 * nested types, only PostListBean implements Serializable, so it alone can pass through Java
 * serialization. The enclosing DataBean and ResumeJobModel cannot.
 */
package com.example.jczp.model;

import java.io.Serializable;
import java.util.List;

public class ResumeJobModel {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, so no numeric range is enforced here, and any percentage math must parse it
         * first.
         */
        private String rate;//简历完成度
        /**
         * Because ResumeInfoBean extends User.DataBean, this object also answers getNickname,
         * getMoney and the other profile getters.
         */
        private ResumeInfoBean resumeInfo;//基本信息
        private List<ExperienceBean> experience;//工作经历
        private List<PostListBean> postList;//期望职位

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public ResumeInfoBean getResumeInfo() {
            return resumeInfo;
        }

        public void setResumeInfo(ResumeInfoBean resumeInfo) {
            this.resumeInfo = resumeInfo;
        }

        public List<ExperienceBean> getExperience() {
            return experience;
        }

        public void setExperience(List<ExperienceBean> experience) {
            this.experience = experience;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public void setPostList(List<PostListBean> postList) {
            this.postList = postList;
        }

        /**
         * Inherits the headImagePath, nickname, sex, account, birthday, educationLevel, workYear,
         * member, money and incomeTotal fields through User.DataBean. Adding, removing or renaming
         * a field there changes this type as well.
         */
        public static class ResumeInfoBean extends User.DataBean {

            private String hopeWorkCity;//期望城市
            private String hopePost;//期望职位
            private String hopeMoney;//期望薪资

            public String getHopeWorkCity() {
                return hopeWorkCity;
            }

            public void setHopeWorkCity(String hopeWorkCity) {
                this.hopeWorkCity = hopeWorkCity;
            }

            public String getHopePost() {
                return hopePost;
            }

            public void setHopePost(String hopePost) {
                this.hopePost = hopePost;
            }

            public String getHopeMoney() {
                return hopeMoney;
            }

            public void setHopeMoney(String hopeMoney) {
                this.hopeMoney = hopeMoney;
            }
        }

        public static class ExperienceBean {

            private int id;
            /**
             * startDate and endDate are free strings, and nothing here checks their format or that
             * the start comes before the end.
             */
            private String startDate;
            private String endDate;
            private String companyName;
            private String workPost;//职位
            private String workContent;//工作内容

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getWorkPost() {
                return workPost;
            }

            public void setWorkPost(String workPost) {
                this.workPost = workPost;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }
        }

        /**
         * Has no explicit serialVersionUID, so Java computes one from the class shape. Adding or
         * renaming a field changes that value, and instances serialized before the change can no
         * longer be read back.
         */
        public static class PostListBean implements Serializable {

            private int id;//职位id
            /**
             * Refers to the id of another post, which lets the posts form a parent and child
             * hierarchy.
             */
            private int parentId;//上级职位id
            private String dictName;//职位名称

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }
    }
}
