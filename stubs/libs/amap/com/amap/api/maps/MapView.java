// 替身：高德地图视图。不绘制地图（无原生渲染库），只是一块空白视图；
// 点击视图即点击地图中心；随 Activity 生命周期保存/恢复视角
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(232, 236, 228));
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(getContext());
        }
        return map;
    }

    @Override
    public boolean performClick() {
        getMap().click();
        return super.performClick();
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray("amap.camera");
        if (c != null) {
            getMap().camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0);
        }
    }

    /**
     * Empty here, unlike the SDK's MapView, whose onResume and onPause resume and pause the map's
     * rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        getMap().destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition p = getMap().camera;
        outState.putDoubleArray("amap.camera", new double[]{p.target.latitude, p.target.longitude, p.zoom});
    }
}
