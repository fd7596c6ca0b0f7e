/*
 * Reads the OS version and device model from Build, and a device identifier that falls back from
 * the telephony device ID to ANDROID_ID.
 */
package com.example.jczp.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 手机系统信息
 */
public class SystemUtil {

    //系统版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //设备 IMEI，取不到时用 ANDROID_ID 代替
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            // The telephony ID is read only when READ_PHONE_STATE is granted. Any exception is
            // logged and handled like an empty result, so the ANDROID_ID fallback still runs.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            LogUtil.getInstance().e("获取IMEI失败=" + e.getMessage());
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null: if neither source gives a value, the result is an empty string.
        return imei == null ? "" : imei;
    }
}
