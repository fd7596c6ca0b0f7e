// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 图表描述（此替身不绘制描述文字）
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
