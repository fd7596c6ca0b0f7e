/*
 * Keeps a static list of open activities: each activity adds and removes itself, and finishAll
 * finishes every one not already finishing, then empties the list.
 */
package com.example.jczp.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理已打开的页面，退出登录、强制更新时一起关闭
 */
public class ActivityCollector {
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // The loop walks over a copy, so a removeActivity call made during the loop cannot break
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
