// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 数据点（x, y）
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    /**
     * Final here; the library's Entry has setX and setY.
     */
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
