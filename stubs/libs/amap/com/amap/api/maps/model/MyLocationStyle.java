// 替身：高德地图定位蓝点样式
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** 定位一次，不移动视角 */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** 定位一次，并把视角移到定位点 */
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int type = LOCATION_TYPE_LOCATE;
    private boolean show = true;
    private int strokeColor, radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
