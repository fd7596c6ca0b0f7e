/*
 * Carries the home-page reply: a status code and message beside a DataBean that bundles the banner
 * images, a page of job posts and the page count. Callers read data.getBanner() for the carousel
 * and data.getPosts() for the list, while allPages tells paging code how many pages exist. Every
 * field is a plain holder with no checks, so a field that is never set stays null, or 0 for
 * allPages.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 岗位列表与轮播图
 */
public class HomeModel {

    /**
     * Held as a String, so any success check must compare text rather than a number.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int allPages;//总页数
        private List<BannerBean> banner;//轮播图
        private List<PostsBean> posts;//岗位

        public int getAllPages() {
            return allPages;
        }

        public void setAllPages(int allPages) {
            this.allPages = allPages;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<PostsBean> getPosts() {
            return posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        public static class BannerBean {

            private String imageurl;//图片地址
            private String title;//标题

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * The fully qualified parent name is required because inside DataBean the simple name
         * PostsBean resolves to this nested class itself. The subclass adds welfare tags and the
         * district to the shared post fields.
         */
        public static class PostsBean extends com.example.jczp.model.PostsBean {

            /**
             * Welfare comes here as a list of tags, unlike the single comma-separated string in
             * HomeSearchModel.ListBean.
             */
            private List<String> welfare;//福利
            private String postDistrict;//工作区域

            public List<String> getWelfare() {
                return welfare;
            }

            public void setWelfare(List<String> welfare) {
                this.welfare = welfare;
            }

            public String getPostDistrict() {
                return postDistrict;
            }

            public void setPostDistrict(String postDistrict) {
                this.postDistrict = postDistrict;
            }
        }
    }
}
