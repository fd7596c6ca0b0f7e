/*
 * Holds a system message list in which each entry of data.list carries an id, header, content,
 * time, type, read state and an extras string. Every one of these fields is a String, including
 * the id and the read state, so comparisons must go through equals rather than ==.
 */
package com.example.jczp.model;

import java.util.List;

public class SystemMessageModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;//消息列表

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A String, so two ids must be compared with equals, not ==.
             */
            private String messageId;
            private String messageHeader;//标题
            private String messageContent;//内容
            private String messageTime;//时间
            /**
             * A string code whose values are not defined in this class.
             */
            private String informType;//消息类型
            /**
             * Only "2" is documented, meaning handled. It must be tested with equals("2"), and a
             * null value falls outside that case.
             */
            private String readState;//2为已处理
            /**
             * Raw JSON text that this class does not parse. A reader must parse it and cope with
             * null or malformed content.
             */
            private String extras;//附加数据（JSON）

            public String getMessageId() {
                return messageId;
            }

            public void setMessageId(String messageId) {
                this.messageId = messageId;
            }

            public String getMessageHeader() {
                return messageHeader;
            }

            public void setMessageHeader(String messageHeader) {
                this.messageHeader = messageHeader;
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

            public String getInformType() {
                return informType;
            }

            public void setInformType(String informType) {
                this.informType = informType;
            }

            public String getReadState() {
                return readState;
            }

            public void setReadState(String readState) {
                this.readState = readState;
            }

            public String getExtras() {
                return extras;
            }

            public void setExtras(String extras) {
                this.extras = extras;
            }
        }
    }
}
