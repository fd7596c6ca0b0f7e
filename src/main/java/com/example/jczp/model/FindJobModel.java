/*
 * One row of the job-search chat: from picks the kind of row, and the other fields hold its text,
 * avatar or suggested posts. The posts use the element type of FindJobTwoModel's reply list, so a
 * reply's list can be placed straight into a row.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 找工作对话的一行
 */
public class FindJobModel {

    /**
     * Stored as plain text, and a value other than the three listed is kept without any check.
     */
    private String from;//receive对方 send我 recycler岗位
    private String receiveContent;//对方内容
    private String sendContent;//我的内容
    private String sendImage;//我的头像
    private List<FindJobTwoModel.DataBean.PostsBean> posts;//推荐的岗位

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getReceiveContent() {
        return receiveContent;
    }

    public void setReceiveContent(String receiveContent) {
        this.receiveContent = receiveContent;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getSendImage() {
        return sendImage;
    }

    public List<FindJobTwoModel.DataBean.PostsBean> getPosts() {
        return posts;
    }

    public void setPosts(List<FindJobTwoModel.DataBean.PostsBean> posts) {
        this.posts = posts;
    }
}
