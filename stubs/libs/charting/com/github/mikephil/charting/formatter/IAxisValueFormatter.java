// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 坐标轴标签格式化接口
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
