/*
 * Holds one topic's detail together with a page of the posts filed under it. The outer object only
 * wraps DataBean, which pairs the topic header with the post list and the total page count, so
 * paging code reads totalPage to know how many pages exist. The topic header takes its fields from
 * HotGambitModel.DataBean, and the post entries take theirs from
 * CircleTypeModel.DataBean.ListBean, so this shape changes whenever either parent type changes.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 话题详情与话题下的帖子
 */
public class GambitDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int totalPage;//总页数
        private TopicInfoBean topicInfo;//话题
        private List<PostListBean> postList;//帖子

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public TopicInfoBean getTopicInfo() {
            return topicInfo;
        }

        public void setTopicInfo(TopicInfoBean topicInfo) {
            this.topicInfo = topicInfo;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public void setPostList(List<PostListBean> postList) {
            this.postList = postList;
        }

        /**
         * Inherits topicId, topic, activeCount and topicPicturePath from the hot-topic entry, and
         * adds only the description and the two counters.
         */
        public static class TopicInfoBean extends HotGambitModel.DataBean {

            private String topicContent;//话题说明
            private int contentCount;//内容数
            private int cumPageView;//浏览数

            public String getTopicContent() {
                return topicContent;
            }

            public void setTopicContent(String topicContent) {
                this.topicContent = topicContent;
            }

            public int getContentCount() {
                return contentCount;
            }

            public void setContentCount(int contentCount) {
                this.contentCount = contentCount;
            }

            public int getCumPageView() {
                return cumPageView;
            }

            public void setCumPageView(int cumPageView) {
                this.cumPageView = cumPageView;
            }
        }

        /**
         * Adds no fields, so each post row has exactly the parent list entry's shape under a type
         * of its own.
         */
        public static class PostListBean extends CircleTypeModel.DataBean.ListBean {
        }
    }
}
