/*
 * Holds the points-mall screen: the current user's profile and points balance, plus the product
 * list. ListBean is the base product item that CommodityDetailModel.DetailsBean and
 * ExchangeRecordModel.OrderListBean extend, so adding or renaming a field here changes all three.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 积分商城：我的积分与商品列表
 */
public class CommodityShowModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both are null until they are set, so a reply with no user data leaves getUserInfo()
         * returning null rather than an empty profile.
         */
        private UserInfoBean userInfo;//我的信息
        private List<ListBean> list;//商品

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class UserInfoBean {

            private String headImagePath;//头像
            /**
             * Sex is kept as free text, and no list of allowed values is checked here.
             */
            private String sex;//性别
            private String nickname;//昵称
            /**
             * The balance is an int in points that defaults to 0; set against a ListBean price, a
             * balance of 500 and a price of 800 leave a shortfall of 300.
             */
            private int integral;//积分

            public String getHeadImagePath() {
                return headImagePath;
            }

            public void setHeadImagePath(String headImagePath) {
                this.headImagePath = headImagePath;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }

        /**
         * The base product entry; the subclasses in other models add their own fields to it.
         */
        public static class ListBean {

            private int id;//商品id
            private String headImg;//商品图片
            private String productName;//商品名称
            private int price;//价格（积分）
            /**
             * An int that defaults to 0, so a missing count and zero sales look the same.
             */
            private int soldNum;//已售数量

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getSoldNum() {
                return soldNum;
            }

            public void setSoldNum(int soldNum) {
                this.soldNum = soldNum;
            }
        }
    }
}
