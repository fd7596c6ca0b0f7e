/*
 * Maps a page of circle home-list rows together with the total page count. Each ListBean extends
 * CircleTypeModel.DataBean.ListBean, so a row has all the post fields. It adds flag, headCount and
 * a list of TopicBean, which takes every field of HotGambitModel.DataBean and adds none.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 圈子首页列表：帖子行与话题行
 */
public class CircleListNewModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int totalPage;//总页数
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean extends CircleTypeModel.DataBean.ListBean {

            /**
             * flag reads 0 when unset, which matches the value used for a post.
             */
            private int flag;//0帖子 1话题
            private int headCount;//参与人数
            /**
             * topicList is null until set, so post rows may carry null here.
             */
            private List<TopicBean> topicList;//话题

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getHeadCount() {
                return headCount;
            }

            public void setHeadCount(int headCount) {
                this.headCount = headCount;
            }

            public List<TopicBean> getTopicList() {
                return topicList;
            }

            public void setTopicList(List<TopicBean> topicList) {
                this.topicList = topicList;
            }

            public static class TopicBean extends HotGambitModel.DataBean {
            }
        }
    }
}
