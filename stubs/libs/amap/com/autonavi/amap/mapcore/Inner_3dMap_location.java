// 替身：高德地图自带定位给出的位置（带地址）
package com.autonavi.amap.mapcore;

import android.location.Location;

import com.amap.api.location.AMapLocation;

public class Inner_3dMap_location extends Location {
    private final String address;

    public Inner_3dMap_location(AMapLocation location) {
        super(location);
        address = location.getAddress();
    }

    public String getAddress() {
        return address;
    }
}
