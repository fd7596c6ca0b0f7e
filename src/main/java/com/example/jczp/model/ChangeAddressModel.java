/*
 * Holds one picked map location for a list row: a place name, detail text, coordinates and a
 * selection flag that starts false.
 */
package com.example.jczp.model;

/**
 * 地图选点列表的一行
 */
public class ChangeAddressModel {

    private String address;//地点名称
    private String detail;//详细地址
    /**
     * Longitude and latitude are primitive doubles, so an unset point reads 0.0 for both and
     * cannot be told apart from a real coordinate of zero.
     */
    private double longitude;
    private double latitude;
    private String city;//所在城市
    private boolean select;//是否选中

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
