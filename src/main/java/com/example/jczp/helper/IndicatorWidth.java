/*
 * Narrows each TabLayout tab to the width of its text, with margin dp on both sides, so the tab
 * indicator is as wide as the text. The work is posted so it runs after the TabLayout has created
 * and laid out its tabs. findText searches each tab view depth-first for its first TextView.
 */
package com.example.jczp.helper;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置 TabLayout 指示器宽度与文字同宽，margin 为每个标签左右留白（dp）
 */
public class IndicatorWidth {

    public static void setIndicatorWidth(final TabLayout tabLayout, final int margin) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // 第一个子控件是放标签的条
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                // The margin is converted once and applied to every tab.
                int marginPx = DensityUtil.dp2px(tabLayout.getContext(), margin);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    TextView textView = findText(tabView);
                    if (textView == null) continue;
                    // Clearing the padding makes the width set below equal the text width rather
                    // than the text plus tab padding.
                    tabView.setPadding(0, 0, 0, 0);
                    int width = textView.getWidth();
                    // Text that has not been laid out reports a width of 0. measure(0, 0) passes
                    // UNSPECIFIED specs, which yields the text's natural width.
                    if (width == 0) {
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    // This cast relies on the tab strip being a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = marginPx;
                    params.rightMargin = marginPx;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    private static TextView findText(View view) {
        // The search is depth-first and returns the first TextView found, or null when there is
        // none; a tab without one is left unchanged.
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
