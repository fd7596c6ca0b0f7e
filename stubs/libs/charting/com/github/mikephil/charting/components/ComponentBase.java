// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 图表部件基类（可隐藏）
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
