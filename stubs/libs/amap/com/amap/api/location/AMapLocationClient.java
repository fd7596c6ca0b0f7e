// 替身：高德定位客户端。没有 GPS：位置取自系统属性 amap.lat、amap.lng、amap.city、amap.address
// （默认杭州湖滨），startLocation 后像 GPS 一样在主线程回调；非单次定位时按间隔重复
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation last;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            last = locate(option.needAddress);
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(last);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** 最近一次定位结果（还没有定位过时现取一次） */
    public AMapLocation getLastKnownLocation() {
        return last != null ? last : locate(true);
    }

    /**
     * Coordinates come from system properties with a fixed 10 m accuracy, so fixes never fail or
     * move unless the properties change, unlike AMap's real positioning.
     */
    private static AMapLocation locate(boolean needAddress) {
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "30.2590")));
        l.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "120.1650")));
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        if (needAddress) {
            l.setCity(System.getProperty("amap.city", "杭州市"));
            l.setAddress(System.getProperty("amap.address", "浙江省杭州市上城区湖滨路"));
        }
        return l;
    }
}
