// 替身：高德地理围栏客户端。添加围栏后按与最近一次定位的距离判断在内/在外，
// 以 createPendingIntent 给出的 action 广播（键见 GeoFence.BUNDLE_KEY_*）
package com.amap.api.fence;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    private static int nextId;
    private final Context context;
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private GeoFenceListener listener;
    private String action;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setActivateAction(int action) {
        activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void createPendingIntent(String action) {
        this.action = action;
    }

    /**
     * Unlike AMap, which keeps locating and sends a broadcast on each later entry or exit, this
     * stub judges the status once from the last fix when the posted task runs. Moving afterwards
     * sends nothing.
     */
    public void addGeoFence(DPoint center, float radius, final String customId) {
        final GeoFence fence = new GeoFence(String.valueOf(++nextId), center, radius);
        fences.add(fence);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!fences.contains(fence)) {
                    return;
                }
                if (listener != null) {
                    listener.onGeoFenceCreateFinished(Collections.singletonList(fence), GeoFence.ADDGEOFENCE_SUCCESS, customId);
                }
                AMapLocation fix = new AMapLocationClient(context).getLastKnownLocation();
                float distance = CoordinateConverter.calculateLineDistance(fence.center, new DPoint(fix.getLatitude(), fix.getLongitude()));
                int status = distance <= fence.radius ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
                if (action != null && (activateAction & status) != 0) {
                    context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                            .putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status)
                            .putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, customId)
                            .putExtra(GeoFence.BUNDLE_KEY_FENCEID, fence.fenceId));
                }
            }
        });
    }

    public void removeGeoFence() {
        fences.clear();
    }
}
