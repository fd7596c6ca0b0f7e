/*
 * Holds a list of submitted applications. Each row inherits every field of
 * InterviewProgressModel.DataBean and adds an application id, a full- or part-time flag and a
 * trade name.
 */
package com.example.jczp.model;

import java.util.List;

public class MyInterviewModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 投递列表的一项，进度字段同 InterviewProgressModel
     */
    public static class DataBean extends InterviewProgressModel.DataBean {

        /**
         * Primitive int, so an absent id reads as 0.
         */
        private int applyId;//投递id
        /**
         * A string flag. Testing with "1".equals(postFlag) sends null and any other value down the
         * non-1 branch.
         */
        private String postFlag;//0为正职，1为兼职
        private String postTypeName;//工种名称

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public String getPostFlag() {
            return postFlag;
        }

        public void setPostFlag(String postFlag) {
            this.postFlag = postFlag;
        }

        public String getPostTypeName() {
            return postTypeName;
        }

        public void setPostTypeName(String postTypeName) {
            this.postTypeName = postTypeName;
        }
    }
}
