/*
 * A ViewPager that catches IllegalArgumentException from both touch entry points and reports the
 * event as not handled.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 查看大图的 ViewPager：图片多指缩放时 ViewPager 取错触点会抛 IllegalArgumentException，这里拦下
 */
public class SlideViewPager extends ViewPager {

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child page instead of starting a page
            // swipe.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // After a failure, the event is reported as not consumed.
            return false;
        }
    }
}
