/*
 * Holds one points-mall product in detail. DetailsBean extends the list item from
 * CommodityShowModel, so it carries the id, image, name, price and sold count, and it adds an
 * original price and a list of detail images.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 商品详情
 */
public class CommodityDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private DetailsBean details;

        public DetailsBean getDetails() {
            return details;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public static class DetailsBean extends CommodityShowModel.DataBean.ListBean {

            /**
             * Both prices are ints in points; for example, price 800 with originalPrice 1000 gives
             * a gap of 200, and an originalPrice that is never set reads 0.
             */
            private int originalPrice;//原价（积分）
            private List<ImgListBean> imgList;//详情图片

            public int getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(int originalPrice) {
                this.originalPrice = originalPrice;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            /**
             * Each image is wrapped in an object with one img field, so this list holds objects
             * rather than the bare strings of CompanyDetailModel's photo list.
             */
            public static class ImgListBean {

                private String img;//图片地址

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}
