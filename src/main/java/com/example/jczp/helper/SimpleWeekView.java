/*
 * Draws each day cell of a single-week row for the haibin CalendarView library, with the same
 * circle radius and colours as the month view. onPreviewHook sets the radius, onDrawSelected and
 * onDrawScheme draw the ring and discs, and onDrawText writes the day number. This view has no
 * bitmap handling; scheme "1" and any other scheme differ only in the colour of the selected disc.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.example.jczp.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    /**
     * Shared by the ring and the discs; set in onPreviewHook before drawing.
     */
    private int mRadius;

    public SimpleWeekView(Context context) {
        super(context);
        //使用软件绘制图层
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    @Override
    protected void onPreviewHook() {
        // Example: a 120 x 80 cell gives min 80, then 80 / 5 = 16, times 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // A week view has one row, so the vertical centre and baseline carry no row offset.
        int cy = mItemHeight / 2;
        mSelectedPaint.setColor(0xff000000);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        if(hasScheme){
            mSelectedPaint.setStyle(Paint.Style.FILL);
            // Red disc for scheme "1" and blue for any other scheme, drawn over the black outline
            // ring.
            if("1".equals(calendar.getScheme())){
                mSelectedPaint.setColor(getResources().getColor(R.color.red_text));
            }else
                mSelectedPaint.setColor(getResources().getColor(R.color.blue_login));
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            mSelectedPaint.setColor(Color.WHITE);
            float baselineY = mTextBaseLine;
            // The number is drawn over the filled disc so that it stays visible.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        }
        // Returning false means the base view does not also call onDrawScheme for a selected
        // marked day.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Marked, unselected days get only a filled disc, whatever their scheme value.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The local copy shadows the field; this view needs no per-row offset.
        float mTextBaseLine = this.mTextBaseLine ;
        int cx = x + mItemWidth / 2;
         if (isSelected)
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine,
                    mSelectTextPaint);

        else if (hasScheme) {
            mSchemeTextPaint.setColor(Color.WHITE);
            // Today uses mCurDayTextPaint; both branches of the inner choice use mSchemeTextPaint,
            // so the white set above applies to every other marked day.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        } else {
            // Other-month days use mCurMonthTextPaint here, like current-month days.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }
}
