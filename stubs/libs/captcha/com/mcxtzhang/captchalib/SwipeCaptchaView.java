// 替身：代替 SwipeCaptcha 库（com.mcxtzhang.captchalib）的 SwipeCaptchaView：图片上随机位置挖出缺口，滑块横向移动，
// 松手时滑块与缺口的距离在容差内即匹配成功；设置 captcha.gap 时缺口的横坐标（像素）取其值
package com.mcxtzhang.captchalib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

public class SwipeCaptchaView extends ImageView {
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;
    private final float mTolerance;
    private int mGapX = -1;
    private int mGapY;
    private int mSwipe;
    private OnCaptchaMatchCallback mCallback;

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Gap size and match tolerance are fixed at 40dp and 3dp and attrs is not read, whereas
        // the library takes these from its captcha attributes.
        mSize = (int) (40 * density);
        mTolerance = 3 * density;
        mPaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCaptcha();
    }

    /**
     * 放置缺口（横坐标取 captcha.gap 设置，未设置时随机），滑块回到最左
     */
    public void createCaptcha() {
        if (getWidth() < mSize * 2 || getHeight() < mSize) {
            return;
        }
        String gap = System.getProperty("captcha.gap");
        mGapX = gap != null ? Integer.parseInt(gap) : mSize + mRandom.nextInt(getWidth() - mSize * 2 + 1);
        mGapY = mRandom.nextInt(getHeight() - mSize + 1);
        resetCaptcha();
    }

    public void resetCaptcha() {
        mSwipe = 0;
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - mSize);
    }

    public void setCurrentSwipeValue(int value) {
        mSwipe = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public void matchCaptcha() {
        if (mCallback == null) {
            return;
        }
        if (mGapX >= 0 && Math.abs(mSwipe - mGapX) <= mTolerance) {
            mCallback.matchSuccess(this);
        } else {
            mCallback.matchFailed(this);
        }
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGapX < 0) {
            return;
        }
        // 缺口
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xAA000000);
        // The gap is a plain square here rather than the library's puzzle-piece outline.
        canvas.drawRect(mGapX, mGapY, mGapX + mSize, mGapY + mSize, mPaint);
        // 滑块：显示缺口处的图片内容
        mPaint.setColor(0x66FFFFFF);
        canvas.drawRect(mSwipe, mGapY, mSwipe + mSize, mGapY + mSize, mPaint);
        canvas.save();
        canvas.clipRect(mSwipe, mGapY, mSwipe + mSize, mGapY + mSize);
        canvas.translate(mSwipe - mGapX, 0);
        super.onDraw(canvas);
        canvas.restore();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mSwipe, mGapY, mSwipe + mSize, mGapY + mSize, mPaint);
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }
}
