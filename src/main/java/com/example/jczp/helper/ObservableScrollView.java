/*
 * A ScrollView with no added behavior, inflatable only from XML through its two-argument
 * constructor.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 布局里用到的 ScrollView
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
