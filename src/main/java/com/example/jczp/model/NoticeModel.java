/*
 * Groups three kinds of notice in one data object: system messages, progress reminders and money
 * reminders. The last two are subclasses of the system-message type that add nothing, so every
 * kind exposes the same unread count, type, latest content and latest time. One method that takes
 * ImFormInfoBean can render all three.
 */
package com.example.jczp.model;

public class NoticeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each of the three kinds is null if the response leaves it out, so check each before
         * reading its fields.
         */
        private ImFormInfoBean imFormInfo;//系统消息
        private JobScheduleInfoBean jobScheduleInfo;//进度提醒
        private MoneyMeaasgeInfoBean moneyMeaasgeInfo;//金钱提醒

        public ImFormInfoBean getImFormInfo() {
            return imFormInfo;
        }

        public void setImFormInfo(ImFormInfoBean imFormInfo) {
            this.imFormInfo = imFormInfo;
        }

        public JobScheduleInfoBean getJobScheduleInfo() {
            return jobScheduleInfo;
        }

        public void setJobScheduleInfo(JobScheduleInfoBean jobScheduleInfo) {
            this.jobScheduleInfo = jobScheduleInfo;
        }

        public MoneyMeaasgeInfoBean getMoneyMeaasgeInfo() {
            return moneyMeaasgeInfo;
        }

        public void setMoneyMeaasgeInfo(MoneyMeaasgeInfoBean moneyMeaasgeInfo) {
            this.moneyMeaasgeInfo = moneyMeaasgeInfo;
        }

        public static class ImFormInfoBean {

            /**
             * Primitive int, so it is 0 when absent, which also reads as nothing unread.
             */
            private int unReadCount;//未读数
            /**
             * Free-form string. No set of allowed values is checked here.
             */
            private String informType;
            private String messageContent;//最新一条内容
            private String messageTime;//最新一条时间

            public int getUnReadCount() {
                return unReadCount;
            }

            public void setUnReadCount(int unReadCount) {
                this.unReadCount = unReadCount;
            }

            public String getInformType() {
                return informType;
            }

            public void setInformType(String informType) {
                this.informType = informType;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public String getMessageTime() {
                return messageTime;
            }

            public void setMessageTime(String messageTime) {
                this.messageTime = messageTime;
            }
        }

        /**
         * Adds no fields or methods. A method that takes ImFormInfoBean accepts an instance of
         * this type too.
         */
        public static class JobScheduleInfoBean extends ImFormInfoBean {
        }

        /**
         * Also empty. All four fields are inherited from ImFormInfoBean.
         */
        public static class MoneyMeaasgeInfoBean extends ImFormInfoBean {
        }
    }
}
