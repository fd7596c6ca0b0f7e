// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 图例（此替身不绘制图例）
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
