// 替身：高德地理围栏（圆形）
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {
    public static final int ADDGEOFENCE_SUCCESS = 0;
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCEID = "fenceid";

    final String fenceId;
    final DPoint center;
    final float radius;

    GeoFence(String fenceId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.center = center;
        this.radius = radius;
    }
}
