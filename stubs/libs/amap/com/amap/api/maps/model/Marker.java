// 替身：高德地图标记（remove 时从所属地图的标记表中移除）
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public class Marker {
    private static int nextId;
    private final String id = "Marker" + ++nextId;
    private final List<Marker> owner;
    private final LatLng position;
    private final String title;
    private Animation animation;
    private boolean infoWindowShown;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        position = options.position;
        title = options.title;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * The icon is ignored, whereas the SDK's Marker redraws with it.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Nothing is animated; the result only tells whether an animation was set.
     */
    public boolean startAnimation() {
        return animation != null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = title != null;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        owner.remove(this);
    }
}
