// 替身：高德地图界面控件开关
package com.amap.api.maps;

public class UiSettings {
    /**
     * Each setter here ignores its argument, unlike the SDK, which shows or hides that control.
     */
    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
