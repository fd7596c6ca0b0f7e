/*
 * Wraps the member-center response in a single data object: membership status, end date, the
 * join-page target, member and list prices, and a list of recommendation entries. Every value is a
 * string, so status checks need string comparison and price math needs parsing.
 */
package com.example.jczp.model;

import java.util.List;

public class MemberCenterModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AdviceBean> advice;//会员推荐
        private String toOpen;//开通会员页地址
        /**
         * Compare with "1".equals(member), so that a null status reads as not a member instead of
         * throwing.
         */
        private String member;//1为已开通会员
        private String memberEndDate;//会员有效期
        /**
         * Both prices are text and must be parsed first. For example, "990" parsed and divided by
         * 100 gives 9.90 in whole units.
         */
        private String memberMoney;//会员价（分）
        private String originalMoney;//原价（分）

        public List<AdviceBean> getAdvice() {
            return advice;
        }

        public void setAdvice(List<AdviceBean> advice) {
            this.advice = advice;
        }

        public String getToOpen() {
            return toOpen;
        }

        public void setToOpen(String toOpen) {
            this.toOpen = toOpen;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public String getMemberEndDate() {
            return memberEndDate;
        }

        public void setMemberEndDate(String memberEndDate) {
            this.memberEndDate = memberEndDate;
        }

        public String getMemberMoney() {
            return memberMoney;
        }

        public void setMemberMoney(String memberMoney) {
            this.memberMoney = memberMoney;
        }

        public String getOriginalMoney() {
            return originalMoney;
        }

        public void setOriginalMoney(String originalMoney) {
            this.originalMoney = originalMoney;
        }

        /**
         * One recommendation row. Both fields are plain strings, kept as received.
         */
        public static class AdviceBean {

            private String phone;//头像
            private String content;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
