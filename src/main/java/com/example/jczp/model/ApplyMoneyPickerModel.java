/*
 * Holds a three-level structure for choosing what a payback request covers: data holds companies,
 * and each company holds its inReward entries. The accessors only store and return references, so
 * a list never set stays null and an int never set reads 0.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 申请回款可选的公司及其工程
 */
public class ApplyMoneyPickerModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper around the company list; getCompanies returns the stored list itself, which may be
     * null.
     */
    public static class DataBean {

        private List<CompaniesBean> companies;//入职过的公司

        public List<CompaniesBean> getCompanies() {
            return companies;
        }

        public void setCompanies(List<CompaniesBean> companies) {
            this.companies = companies;
        }

        /**
         * One company entry, with its ids, its entry date as text, and the list of entries it can
         * apply for.
         */
        public static class CompaniesBean {

            private int companyId;//公司id
            private String companyName;//公司名称
            private int talentPostId;//入职记录id
            /**
             * Kept as a raw string; no parsing or format check happens in this class.
             */
            private String entryDate;//入职日期
            private List<InRewardBean> inReward;//可申请的工程

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public int getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(int talentPostId) {
                this.talentPostId = talentPostId;
            }

            public String getEntryDate() {
                return entryDate;
            }

            public void setEntryDate(String entryDate) {
                this.entryDate = entryDate;
            }

            public List<InRewardBean> getInReward() {
                return inReward;
            }

            public void setInReward(List<InRewardBean> inReward) {
                this.inReward = inReward;
            }

            /**
             * Leaf entry that ties a name to three ids. All ids are ints, so an absent one reads
             * as 0, not null.
             */
            public static class InRewardBean {

                private int inRewardId;//工程id
                private String dictName;//工程名称
                private int postId;//岗位id
                private int frozenId;//冻结的回款id

                public int getInRewardId() {
                    return inRewardId;
                }

                public void setInRewardId(int inRewardId) {
                    this.inRewardId = inRewardId;
                }

                public String getDictName() {
                    return dictName;
                }

                public void setDictName(String dictName) {
                    this.dictName = dictName;
                }

                public int getPostId() {
                    return postId;
                }

                public void setPostId(int postId) {
                    this.postId = postId;
                }

                public int getFrozenId() {
                    return frozenId;
                }

                public void setFrozenId(int frozenId) {
                    this.frozenId = frozenId;
                }
            }
        }
    }
}
