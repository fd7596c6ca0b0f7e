/*
 * Holds one reply in the job-search chat: the reply text, the labels the user can pick, and the
 * suggested posts. Labels are plain DictBean entries, and PostsBean extends the package-level post
 * type with one benefits string.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 找工作对话的回复
 */
public class FindJobTwoModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String dataMsg;//回复内容
        private List<LabelBean> label;//可选标签
        private List<PostsBean> posts;//推荐的岗位

        public String getDataMsg() {
            return dataMsg;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public void setLabel(List<LabelBean> label) {
            this.label = label;
        }

        public List<PostsBean> getPosts() {
            return posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        public static class LabelBean extends DictionaryModel.DataBean.DictBean {
        }

        /**
         * Written fully qualified because the simple name PostsBean here would mean this nested
         * class itself.
         */
        public static class PostsBean extends com.example.jczp.model.PostsBean {

            /**
             * One string rather than a list: splitting "A,B,C" on commas gives three entries,
             * whereas CollectorCompanyModel's cards hold their benefits as a list.
             */
            private String welfare;//福利，逗号分隔

            public String getWelfare() {
                return welfare;
            }

            public void setWelfare(String welfare) {
                this.welfare = welfare;
            }
        }
    }
}
