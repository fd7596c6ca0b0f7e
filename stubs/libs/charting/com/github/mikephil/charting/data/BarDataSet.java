// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 条形数据集：数据点、颜色、数值标签设置
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> mEntries;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private float mValueTextSize = 12f;
    private IValueFormatter mFormatter;

    public BarDataSet(List<BarEntry> entries, String label) {
        // The label argument is dropped; the library keeps it as the set's label for the legend.
        mEntries = entries;
        mColors.add(0xFF8CEAFF);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mFormatter = formatter;
    }

    @Override
    public List<BarEntry> getEntries() {
        return mEntries;
    }

    @Override
    public int getColor(int index) {
        return mColors.isEmpty() ? 0xFF8CEAFF : mColors.get(index % mColors.size());
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return mFormatter;
    }
}
