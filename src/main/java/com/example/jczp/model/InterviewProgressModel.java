/*
 * Holder for an application-progress response: a string code and msg plus one DataBean that
 * describes a single application across its stages. The DataBean groups fields for the sending,
 * interview, entry, improper and dimission stages, and each stage holds its own time, note or
 * contact text. Every field except postId is a String, and getters return what was last set, so a
 * stage that was never set reads as null.
 */
package com.example.jczp.model;

public class InterviewProgressModel {

    private String code;
    private DataBean data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, so callers reading stage fields must check it first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * appkey and JMessageId are opaque strings passed through unchanged; nothing here builds
         * or checks them.
         */
        private String appkey;
        /**
         * The field starts with a capital J; its accessors are getJMessageId and setJMessageId.
         */
        private String JMessageId;
        /**
         * The three dimission fields hold time, cause and note as plain text, with no date format
         * imposed.
         */
        private String dimissionTime;
        private String dimissionCause;
        private String dimissionNote;
        /**
         * status is a String, whereas AppStatus defines int constants, so comparing them needs a
         * conversion.
         */
        private String status;
        /**
         * postMoney is text here, while PostsBean also splits pay into the int fields postMoney1
         * and postMoney2.
         */
        private String postMoney;
        /**
         * Every time in this class is a String, so ordering stages by time requires parsing them
         * first.
         */
        private String interviewTime;
        private String companyName;
        /**
         * postId is the one int field and reads 0 when unset, which a caller can't tell from a
         * real id of 0.
         */
        private int postId;
        /**
         * Entry details are spread over entryNote, entryTime, entryAddress, entryMan and
         * entryPhone, which are not declared together.
         */
        private String entryNote;
        private String sendTime;
        private String entryTime;
        private String postName;
        /**
         * The interview contact, note, phone and address are separate fields, each set on its own;
         * setting one leaves the others as they were.
         */
        private String interviewMan;
        private String interviewNote;
        private String entryAddress;
        private String interviewPhone;
        /**
         * improperTime and improperNote form their own pair and are set independently of status.
         */
        private String improperTime;
        /**
         * postCity and companyName are held here as text copies, not as references to other model
         * objects.
         */
        private String postCity;
        private String entryMan;
        private String interviewAddress;
        private String entryPhone;
        private String improperNote;

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getJMessageId() {
            return JMessageId;
        }

        public void setJMessageId(String JMessageId) {
            this.JMessageId = JMessageId;
        }

        public String getDimissionTime() {
            return dimissionTime;
        }

        public void setDimissionTime(String dimissionTime) {
            this.dimissionTime = dimissionTime;
        }

        public String getDimissionCause() {
            return dimissionCause;
        }

        public void setDimissionCause(String dimissionCause) {
            this.dimissionCause = dimissionCause;
        }

        public String getDimissionNote() {
            return dimissionNote;
        }

        public void setDimissionNote(String dimissionNote) {
            this.dimissionNote = dimissionNote;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPostMoney() {
            return postMoney;
        }

        public void setPostMoney(String postMoney) {
            this.postMoney = postMoney;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public String getEntryNote() {
            return entryNote;
        }

        public void setEntryNote(String entryNote) {
            this.entryNote = entryNote;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getInterviewMan() {
            return interviewMan;
        }

        public void setInterviewMan(String interviewMan) {
            this.interviewMan = interviewMan;
        }

        public String getInterviewNote() {
            return interviewNote;
        }

        public void setInterviewNote(String interviewNote) {
            this.interviewNote = interviewNote;
        }

        public String getEntryAddress() {
            return entryAddress;
        }

        public void setEntryAddress(String entryAddress) {
            this.entryAddress = entryAddress;
        }

        public String getInterviewPhone() {
            return interviewPhone;
        }

        public void setInterviewPhone(String interviewPhone) {
            this.interviewPhone = interviewPhone;
        }

        public String getImproperTime() {
            return improperTime;
        }

        public void setImproperTime(String improperTime) {
            this.improperTime = improperTime;
        }

        public String getPostCity() {
            return postCity;
        }

        public void setPostCity(String postCity) {
            this.postCity = postCity;
        }

        public String getEntryMan() {
            return entryMan;
        }

        public void setEntryMan(String entryMan) {
            this.entryMan = entryMan;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }

        public void setInterviewAddress(String interviewAddress) {
            this.interviewAddress = interviewAddress;
        }

        public String getEntryPhone() {
            return entryPhone;
        }

        public void setEntryPhone(String entryPhone) {
            this.entryPhone = entryPhone;
        }

        public String getImproperNote() {
            return improperNote;
        }

        public void setImproperNote(String improperNote) {
            this.improperNote = improperNote;
        }
    }
}
