/*
 * Holds the hot-topic list: a participant count at the top level and a list of topic entries, each
 * with an id, a title, a heat value and an image path. The entry type is also the parent of
 * GambitDetailModel.DataBean.TopicInfoBean, so a field added or renamed here appears in the
 * topic-detail header too.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 热门话题
 */
public class HotGambitModel {

    private int headCount;//参与人数
    private List<DataBean> data;

    public int getHeadCount() {
        return headCount;
    }

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int topicId;//话题id
        private String topic;//话题
        /**
         * Heat as an int. The list keeps the order it was set in, and nothing here sorts it by
         * this value.
         */
        private int activeCount;//热度
        private String topicPicturePath;//话题图片

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public int getActiveCount() {
            return activeCount;
        }

        public void setActiveCount(int activeCount) {
            this.activeCount = activeCount;
        }

        public String getTopicPicturePath() {
            return topicPicturePath;
        }

        public void setTopicPicturePath(String topicPicturePath) {
            this.topicPicturePath = topicPicturePath;
        }
    }
}
