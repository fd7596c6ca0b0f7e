/*
 * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncating, so
 * 10dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.example.jczp.helper;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
