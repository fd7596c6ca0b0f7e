/*
 * Holds the detail of one order paid in points: the recipient's name and phone, an address split
 * into province, city, district and street line, and the product's image, name and price.
 */
package com.example.jczp.model;

public class OrderDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A one-line address can be joined as province + city + district + address. Any part may
         * be null, and Java string concatenation prints a null part as "null".
         */
        private String addressee;//收件人
        /**
         * Phone is held as text, so leading zeros survive.
         */
        private String phone;
        private String province;
        private String city;
        private String district;
        private String address;//详细地址
        /**
         * Image address as a string. Loading the image is left to the caller.
         */
        private String headImg;//商品图片
        private String productName;
        /**
         * Primitive int, so a missing price reads as 0 points rather than null.
         */
        private int price;//所需积分

        public String getAddressee() {
            return addressee;
        }

        public void setAddressee(String addressee) {
            this.addressee = addressee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
