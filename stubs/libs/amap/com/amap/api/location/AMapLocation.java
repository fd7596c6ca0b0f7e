// 替身：高德定位结果（android.location.Location 加上地址信息）
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city = "", address = "";
    /**
     * This is never set, so it stays 0 and every fix reports success, unlike AMap's failure codes.
     */
    private int errorCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "location failed";
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
