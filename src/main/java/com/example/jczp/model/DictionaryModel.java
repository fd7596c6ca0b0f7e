/*
 * Holds the lookup lists the app picks from, nine in all, each a list of its own DictBean
 * subclass. Every subclass is empty, so all entries share the same two fields and differ only in
 * static type; that keeps, for example, an education list from being passed where a salary list is
 * expected. FiltrateModel and FindJobTwoModel reuse DictBean for their own option entries.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 字典数据：各列表的条目都是 id + dictName。
 */
public class DictionaryModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SortTypeBean> sortType;//排序方式
        private List<HopeMoneyBean> hopeMoney;//期望薪资
        /**
         * This nested PostsBean extends DictBean and shadows the package-level
         * com.example.jczp.model.PostsBean inside DictionaryModel.DataBean, so the plain name
         * PostsBean in here means the dictionary entry.
         */
        private List<PostsBean> posts;//岗位
        private List<EducationBean> education;//学历
        private List<YearsWorkingBean> yearsWorking;//工作年限
        /**
         * The getter and setter keep the underscore, so under JavaBeans naming the property is
         * report_company, not reportCompany.
         */
        private List<ReportCompanyBean> report_company;//举报公司原因
        private List<ReportsBean> reports;//举报岗位原因
        private List<ClearingBean> clearing;//兼职结算方式
        private List<ChatReport> chatReport;//聊天举报原因

        public List<SortTypeBean> getSortType() {
            return sortType;
        }

        public void setSortType(List<SortTypeBean> sortType) {
            this.sortType = sortType;
        }

        public List<HopeMoneyBean> getHopeMoney() {
            return hopeMoney;
        }

        public void setHopeMoney(List<HopeMoneyBean> hopeMoney) {
            this.hopeMoney = hopeMoney;
        }

        public List<PostsBean> getPosts() {
            return posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        public List<EducationBean> getEducation() {
            return education;
        }

        public void setEducation(List<EducationBean> education) {
            this.education = education;
        }

        public List<YearsWorkingBean> getYearsWorking() {
            return yearsWorking;
        }

        public void setYearsWorking(List<YearsWorkingBean> yearsWorking) {
            this.yearsWorking = yearsWorking;
        }

        public List<ReportCompanyBean> getReport_company() {
            return report_company;
        }

        public void setReport_company(List<ReportCompanyBean> report_company) {
            this.report_company = report_company;
        }

        public List<ReportsBean> getReports() {
            return reports;
        }

        public void setReports(List<ReportsBean> reports) {
            this.reports = reports;
        }

        public List<ClearingBean> getClearing() {
            return clearing;
        }

        public void setClearing(List<ClearingBean> clearing) {
            this.clearing = clearing;
        }

        public List<ChatReport> getChatReport() {
            return chatReport;
        }

        public void setChatReport(List<ChatReport> chatReport) {
            this.chatReport = chatReport;
        }

        /**
         * 字典条目
         */
        public static class DictBean {
            /**
             * An int that defaults to 0 when unset, so an entry with no id looks the same as one
             * whose id is 0.
             */
            private int id;//字典id
            /**
             * The text that is shown. Finding an entry by id means scanning the list, since no map
             * is kept.
             */
            private String dictName;//显示名称

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }

        public static class SortTypeBean extends DictBean {
        }

        public static class HopeMoneyBean extends DictBean {
        }

        public static class PostsBean extends DictBean {
        }

        public static class EducationBean extends DictBean {
        }

        public static class YearsWorkingBean extends DictBean {
        }

        public static class ReportCompanyBean extends DictBean {
        }

        public static class ReportsBean extends DictBean {
        }

        public static class ClearingBean extends DictBean {
        }

        public static class ChatReport extends DictBean {
        }
    }
}
