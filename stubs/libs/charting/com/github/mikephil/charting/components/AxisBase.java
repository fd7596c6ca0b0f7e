// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 坐标轴基类：轴线颜色、网格线、刻度间隔与个数、标签格式化
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean mDrawGridLines = true;
    private boolean mCenterAxisLabels;
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private int mAxisLineColor = Color.GRAY;
    private IAxisValueFormatter mFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setLabelCount(int count, boolean force) {
        // force is ignored and the only bound is a floor of 1, while the library clamps counts to
        // 2 to 25 and uses force to fix the label count.
        mLabelCount = Math.max(1, count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return mFormatter != null ? mFormatter.getFormattedValue(value, this) : String.valueOf(Math.round(value * 100) / 100f);
    }
}
