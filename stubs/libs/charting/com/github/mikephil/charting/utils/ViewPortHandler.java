// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 ViewPortHandler：图表的内容区域
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
