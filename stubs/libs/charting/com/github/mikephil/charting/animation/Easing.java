// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 动画缓动选项
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
