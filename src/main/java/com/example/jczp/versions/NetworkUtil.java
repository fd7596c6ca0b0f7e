/*
 * Returns 0 when there is no connectivity service or no connected active network, 1 when the
 * active network is Wi-Fi, and 2 for any other connected type.
 */
package com.example.jczp.versions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型检测
 */
public class NetworkUtil {

    /**
     * @return 0-无网络，1-wifi，2-手机网络
     */
    public static int checkedNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
