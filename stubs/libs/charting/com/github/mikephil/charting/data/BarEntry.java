// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 条形数据点
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
