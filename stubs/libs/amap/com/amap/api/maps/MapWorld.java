// 替身：地图对外的一面。外界（手机替身、测试）用它查看地图上的标记、点击标记
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;

import java.util.List;

public class MapWorld {
    public static List<Marker> markers(MapView view) {
        return view.getMap().markers;
    }

    /** 点击第 index 个标记；监听未消费时显示其信息窗 */
    public static void tapMarker(MapView view, int index) {
        AMap map = view.getMap();
        Marker marker = map.markers.get(index);
        if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }
}
