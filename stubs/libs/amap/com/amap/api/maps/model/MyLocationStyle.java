// 替身：高德地图定位蓝点样式
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** 定位一次，不移动视角 */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** 定位一次，并把视角移到定位点 */
    public static final int LOCATION_TYPE_LOCATE = 1;
    private int type = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    /**
     * These setters ignore their argument and return this, whereas the SDK applies them to the
     * location dot.
     */
    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
