// 替身：高德地图界面控件开关
package com.amap.api.maps;

public class UiSettings {
    private boolean scaleControls, myLocationButton, compass;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
