/*
 * Draws five stars and turns the touch position into a whole-star rating from 1 to 5. onTouchEvent
 * stores the new rating and calls invalidate. onDraw then fills the stars below the rating, and
 * the listener hears only real changes.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分控件：5 颗星，点击或滑动选择星数（最少 1 颗）
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private float rating = 1;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mStar = new Path();
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 30 dp per star wide and 30 dp high. resolveSize gives way to exact or
        // tighter limits from the parent.
        int size = DensityUtil.dp2px(getContext(), 30);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // The radius is 45% of the smaller of cell width and view height, so each star fits its
        // cell.
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2, cy = getHeight() / 2f;
            mStar.reset();
            for (int k = 0; k < 10; k++) {
                // Ten vertices 36 degrees apart, starting straight up. They alternate between the
                // outer radius and 40% of it for the inner points.
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float len = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (len * Math.cos(angle)), y = cy + (float) (len * Math.sin(angle));
                if (k == 0) mStar.moveTo(x, y);
                else mStar.lineTo(x, y);
            }
            mStar.close();
            // Star i is filled while i < rating: a rating of 3 fills indexes 0, 1 and 2.
            mPaint.setColor(i < rating ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(mStar, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Example: a width of 500 gives cells of 100, and x = 250 yields 2 + 1 = 3 stars. The
            // clamp keeps touches past either edge within 1 to 5.
            int count = (int) (event.getX() / (getWidth() / (float) STAR_COUNT)) + 1;
            count = Math.max(1, Math.min(STAR_COUNT, count));
            if (count != rating) {
                rating = count;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(rating);
                }
            }
            // Returning true for DOWN keeps the later MOVE and UP events coming, so dragging
            // changes the rating.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
