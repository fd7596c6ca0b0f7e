/*
 * Reports the primary external storage location, its mount state, and its total and free size in
 * bytes. isAvailable accepts only the mounted state. The root directory, its path and both size
 * methods check that state first, and return null or -1 when storage is not mounted. getPath
 * returns the external storage path without that check.
 */
package com.example.jczp.versions;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * SD卡管理类.
 */
public class SDCardUtils {
    /**
     * 获取外置SD卡路径
     */
    public static String getPath() {
       return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取SD卡状态
     */
    public static String getState() {
        return Environment.getExternalStorageState();
    }

    /**
     * 判断SD卡是否可用.
     */
    public static boolean isAvailable() {
        String sDCardStatus = getState();
        // Only MEDIA_MOUNTED counts, so storage mounted read-only is also reported as unavailable.
        boolean status = sDCardStatus.equals(Environment.MEDIA_MOUNTED);
        return status;
    }

    /**
     * 获取SD卡根目录
     */
    public static File getRootDirectory() {
        // Stays null when storage is not mounted; getRootPath passes that null on to its caller.
        File file = null;
        if (isAvailable()) {
            file = Environment.getExternalStorageDirectory();
        }
        return file;
    }

    /**
     * 获取SD卡根目录路径
     */
    public static String getRootPath() {
        String path = null;
        File file = getRootDirectory();
        if (file != null) {
            path = file.getPath();
        }
        return path;
    }

    /**
     * sd卡总容量 字节 (byte).
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long getTotalSize() {
        // -1 signals that storage was not mounted, a value a real size can never take.
        long totalSize = -1;
        if (isAvailable()) {
            StatFs statFs = new StatFs(getRootDirectory().getPath());
            long count;
            long size;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                count = statFs.getBlockCount();
                size = statFs.getBlockSize();
            } else {
                count = statFs.getBlockCount();
                size = statFs.getBlockSize();
            }
            // Both factors are long, so the product cannot overflow int: 1,000,000 blocks of 4096
            // bytes give 4,096,000,000 bytes, which is above Integer.MAX_VALUE.
            totalSize = count * size;
        }
        return totalSize;
    }

    /**
     * sd卡的剩余空间 字节 (byte).
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long getAvailableSize() {
        long availableSize = -1;
        if (isAvailable()) {
            StatFs statFs = new StatFs(getRootDirectory().getPath());
            long count;
            long size;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                count = statFs.getAvailableBlocks();
                size = statFs.getBlockSize();
            } else {
                count = statFs.getAvailableBlocks();
                size = statFs.getBlockSize();
            }
            // Free bytes are the available blocks times the block size; for example, 250,000
            // blocks of 4096 bytes give 1,024,000,000 bytes.
            availableSize = count * size;
        }
        return availableSize;
    }
}
