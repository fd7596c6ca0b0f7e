/*
 * Stores booleans and strings in the private preference file "config", reached through the
 * application context.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.jczp.application.MyApplication;

/**
 * SharedPreferences 存取工具
 */
public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes in the background, so the call returns before the value reaches disk.
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false here and as an empty string in getString.
        return getSp().getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getSp().getString(key, "");
    }
}
