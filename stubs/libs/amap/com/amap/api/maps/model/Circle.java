// 替身：高德地图上的圆形
package com.amap.api.maps.model;

public class Circle {
    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }
}
