// 替身：高德逆地理编码请求（坐标、范围米数）
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /**
     * latLonType is ignored here, whereas the SDK uses it as the coordinate type of the point.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
