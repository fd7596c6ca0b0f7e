// 替身：高德地图标记图标（地图替身不画图标）
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
