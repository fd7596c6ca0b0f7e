/*
 * Shows short toasts through one shared Toast, so repeated calls replace the visible message
 * instead of queuing new toasts.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */

public class ToastUtil {
    private static Toast toast;

    /**
     * 短时间显示Toast <br>
     * 显示的内容-->字符串
     */
    public static Toast showShort(Context context, CharSequence message) {
        if (toast == null) {
            // Built from the application context, so the static Toast keeps no reference to the
            // caller's activity.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();

        return toast;
    }

}
