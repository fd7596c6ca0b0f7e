// 替身：高德地图圆形参数（地图替身不画圆）
package com.amap.api.maps.model;

public class CircleOptions {
    /**
     * Every setter ignores its argument and returns this, whereas the SDK's CircleOptions keeps
     * each value.
     */
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
