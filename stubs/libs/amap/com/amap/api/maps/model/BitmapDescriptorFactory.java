// 替身：高德地图图标工厂
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {
    /**
     * The view is ignored, whereas the SDK renders it into the icon's bitmap.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
