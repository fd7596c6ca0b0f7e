// 替身：代替 MPAndroidChart 图表库（com.github.mikephil.charting）的 BarChart：保存条形数据并在 onDraw 中画出条形、坐标轴与标签（不支持触摸和缩放）
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BarChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPort = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private BarData mData;
    /**
     * Defaults to true here, while the library's chart starts with the grid background off.
     */
    private boolean mDrawGridBackground = true;
    private boolean mDrawBarShadow;
    private boolean mDrawBorders;
    private int mBorderColor = Color.BLACK;
    private float mPhaseY = 1f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    // 以下触摸、拖拽、缩放设置：此替身的图表不响应手势
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    /**
     * 条形高度从 0 线性增长到实际值
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        // The easing argument is ignored and progress is always linear, whereas the library
        // applies the chosen easing curve.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (maxY == minY) {
            maxY = minY + 1f;
        }
        float text = 10 * mDensity;
        mPaint.setTextSize(text);
        mPaint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float labelSpace = mXAxis.isEnabled() ? text * 2 : 0;
        RectF c = mViewPort.getContentRect();
        c.set(getPaddingLeft() + (mAxisLeft.isEnabled() ? text * 3 : 0), getPaddingTop() + text + (bottom ? 0 : labelSpace),
                getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? text * 3 : 0), getHeight() - getPaddingBottom() - (bottom ? labelSpace : 0));
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(c, mPaint);
        }
        float step = c.width() / (maxX - minX + 1);
        float unit = c.height() / (maxY - minY);
        float zero = c.bottom + minY * unit;
        // Y 轴：轴线、刻度标签与横向网格线
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis == mAxisLeft;
            float x = left ? c.left : c.right;
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            int n = axis.getLabelCount();
            for (int i = 0; i <= n; i++) {
                float v = minY + (maxY - minY) * i / n;
                float y = c.bottom - (v - minY) * unit;
                canvas.drawText(axis.getFormattedLabel(v), left ? x - text / 2 : x + text / 2, y + text / 3, mPaint);
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(c.left, y, c.right, y, mPaint);
                }
            }
        }
        // X 轴：轴线、标签与纵向网格线
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled()) {
            float y = bottom ? c.bottom : c.top;
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(c.left, y, c.right, y, mPaint);
            float every = Math.max(mXAxis.getGranularity(), (float) Math.ceil((maxX - minX + 1) / mXAxis.getLabelCount()));
            for (float v = minX; v <= maxX; v += every) {
                float x = c.left + (v - minX + (mXAxis.isCenterAxisLabelsEnabled() ? every / 2 : 0) + 0.5f) * step;
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(mXAxis.getFormattedLabel(v), x, bottom ? c.bottom + text * 1.4f : c.top - text * 0.6f, mPaint);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, c.top, x, c.bottom, mPaint);
                }
            }
        }
        // 条形（同一 x 的多个数据集并排）
        List<IBarDataSet> sets = mData.getDataSets();
        float width = mData.getBarWidth() * step;
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            List<BarEntry> entries = set.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                float center = c.left + (e.getX() - minX + 0.5f) * step + (i - (sets.size() - 1) / 2f) * width;
                if (mDrawBarShadow) {
                    mPaint.setColor(0x22000000);
                    canvas.drawRect(center - width / 2, c.top, center + width / 2, c.bottom, mPaint);
                }
                float top = zero - e.getY() * unit * mPhaseY;
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(center - width / 2, Math.min(top, zero), center + width / 2, Math.max(top, zero), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setTextSize(set.getValueTextSize() * mDensity);
                    String value = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPort) : String.valueOf(e.getY());
                    canvas.drawText(value, center, Math.min(top, zero) - mDensity * 3, mPaint);
                    mPaint.setTextSize(text);
                }
            }
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(c, mPaint);
        }
    }
}
