/*
 * Works around full-screen layouts where adjustResize has no effect. A global-layout listener
 * compares the window's visible height with the root view's height and shrinks the given content
 * view to the visible part while the keyboard is up. assistActivity is the only entry point, and
 * the instance stays alive through the listener it registers.
 */
package com.example.jczp.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 全屏/沉浸式页面软键盘弹出时 adjustResize 不生效的处理：按可见区域调整根布局高度
 */
public class AndroidBug5497Workaround {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The params object is captured once and its height changed in place. When it is null, no
        // resizing happens.
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Acting only when the visible height changes stops the requestLayout below from
        // triggering this listener again in a loop.
        if (usableHeightNow != usableHeightPrevious && frameLayoutParams != null) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height counts as a keyboard. For example,
            // root 1920 and visible 1000 give a gap of 920, which exceeds 480, so the height
            // becomes 1000. A small gap such as the status bar restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
