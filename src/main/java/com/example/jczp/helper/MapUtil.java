/*
 * Builds a route-planning deep link for one of three installed map apps and opens it in that app.
 * Each open method puts the start and end coordinates and names into that app's URI scheme, then
 * calls open. open pins the intent to one package and turns a launch failure into a toast. The
 * isInstalled checks let a caller hide choices for apps that are absent.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.jczp.application.MyApplication;

/**
 * 调起第三方地图导航（高德、百度、腾讯）
 */
public class MapUtil {
    /**
     * Package names used for two purposes: isInstalled looks them up, and open passes them to
     * setPackage so each URI goes only to that app.
     */
    private static final String PN_GAODE = "com.autonavi.minimap";
    private static final String PN_BAIDU = "com.baidu.BaiduMap";
    private static final String PN_TENCENT = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT);
    }

    //高德驾车路线（高德坐标）
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Coordinates are added through Double.toString, so slat 31.2 becomes "&slat=31.2". Only
        // the two names are percent-encoded, and a null name becomes an empty value.
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + encode(dname) + "&dev=0&t=0";
        open(context, PN_GAODE, uri);
    }

    //百度驾车路线（传入高德坐标，由百度转换）
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // The coordinates are sent unchanged with coord_type=gcj02, so the target app does the
        // conversion. Each name follows a pipe inside its origin or destination value.
        String uri = "baidumap://map/direction?origin=latlng:" + slat + "," + slon + "|name:" + encode(sname)
                + "&destination=latlng:" + dlat + "," + dlon + "|name:" + encode(dname)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        open(context, PN_BAIDU, uri);
    }

    //腾讯驾车路线
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Names and coordinates go in separate parameters here (from/fromcoord and to/tocoord).
        String uri = "qqmap://map/routeplan?type=drive&from=" + encode(sname) + "&fromcoord=" + slat + "," + slon
                + "&to=" + encode(dname) + "&tocoord=" + dlat + "," + dlon + "&referer=" + context.getPackageName();
        open(context, PN_TENCENT, uri);
    }

    /**
     * Uses the application context, so no caller context is needed. The result is false only when
     * getPackageInfo throws NameNotFoundException.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    /**
     * If the pinned app is absent, startActivity throws and the catch shows a short toast instead
     * of crashing. NEW_TASK lets a context that is not an Activity start the activity.
     */
    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShort(context, "未安装该地图");
        }
    }
}
