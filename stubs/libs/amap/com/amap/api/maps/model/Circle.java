// 替身：高德地图上的圆形
package com.amap.api.maps.model;

public class Circle {
}
