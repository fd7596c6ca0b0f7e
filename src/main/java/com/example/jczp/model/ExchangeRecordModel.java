/*
 * Holds a user's points exchange history as a list of orders. Each order is the product list item
 * from CommodityShowModel with an added time, so it also carries the id, image, name, price and
 * sold count.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 积分兑换记录
 */
public class ExchangeRecordModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean extends CommodityShowModel.DataBean.ListBean {

            /**
             * A plain string, so sorting orders by it compares text.
             */
            private String addTime;//兑换时间

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }
        }
    }
}
