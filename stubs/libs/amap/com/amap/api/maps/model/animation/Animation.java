// 替身：高德地图标记动画基类
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    /**
     * Both setters are empty here, unlike the SDK, which applies them.
     */
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
