/*
 * A GridView that reports the height of all its rows so every row shows inside a scrolling parent.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌套在 ListView/ScrollView 中的 GridView，显示全部条目
 */
public class QGridView extends GridView {

    public QGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (2^29 - 1) fits MeasureSpec's 30-bit size field. AT_MOST with
        // that size lets the grid measure every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
