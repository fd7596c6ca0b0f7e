// 替身：高德地图视角（中心点、缩放级别、倾斜、旋转）
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = Math.max(3, Math.min(20, zoom));
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
