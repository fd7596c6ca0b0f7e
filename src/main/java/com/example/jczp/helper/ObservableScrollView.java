package com.example.jczp.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.jczp.interfaces.OnScrollAlpha;

/**
 * 可监听滑动的 ScrollView，按滑动距离回调透明度（0-1）
 */
public class ObservableScrollView extends ScrollView {
    private OnScrollAlpha onScrollAlpha;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollAlpha(OnScrollAlpha onScrollAlpha) {
        this.onScrollAlpha = onScrollAlpha;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollAlpha != null) {
            //滑动 200dp 时完全不透明
            onScrollAlpha.getScrollAlpha(Math.min(1f, Math.max(0, t) / (float) DensityUtil.dp2px(getContext(), 200)));
        }
    }
}
