// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 Y 轴（左侧或右侧）
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
