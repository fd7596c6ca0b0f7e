/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize sums
 * file lengths recursively and formats the total; clearAllCache deletes both directories'
 * contents.
 */
package com.example.jczp.helper;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小计算与清除
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null, for example when external storage is unavailable;
        // getFolderSize counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        // The contents are removed but the directory itself is kept. Each subdirectory is emptied
        // first, because File.delete does not remove a non-empty directory.
        if (dir == null || !dir.exists()) return;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) deleteDir(child);
                child.delete();
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        // Only file lengths are counted, not the size of the directories themselves.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    //格式化大小，例如 0.00k、1.25M
    private static String getFormatSize(double size) {
        // For example, 1,310,720 bytes is 1280k, which is not under 1024, so the result is
        // "1.25M"; 0 bytes gives "0.00k". The fixed Locale keeps a dot as the decimal separator.
        double kb = size / 1024;
        if (kb < 1024) return String.format(Locale.CHINA, "%.2fk", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.CHINA, "%.2fM", mb);
        return String.format(Locale.CHINA, "%.2fG", mb / 1024);
    }
}
