// 替身：高德兴趣点
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet;
    private final LatLonPoint latLonPoint;
    private String provinceName, cityName, adName;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String name) {
        provinceName = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String name) {
        cityName = name;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String name) {
        adName = name;
    }
}
