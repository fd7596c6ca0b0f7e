/*
 * Draws each day cell of a month grid for the haibin CalendarView library, choosing the look of
 * each cell from the day's scheme string. onPreviewHook sets the shared circle radius before any
 * cell is drawn. onDrawSelected draws the selected day and onDrawScheme draws marked days;
 * onDrawText then writes the day number on top, in a colour that stays readable over whatever
 * those two drew. Schemes "99" and "98" add the card_label bitmap just below the cell, and "99"
 * gets no filled disc; on selection, "1" gives a red disc and any other scheme a blue one.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.example.jczp.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    /**
     * Radius shared by the selection ring and the scheme discs; it stays 0 until onPreviewHook
     * runs.
     */
    private int mRadius;

    public SimpleMonthView(Context context) {
        super(context);

        //使用软件绘制图层
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        // Decoded once per view and reused for every "99" and "98" cell, so no cell decodes the
        // bitmap while drawing.
        bitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.card_label,null);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply, so for a 100 x 92 cell min is 92, 92 / 5 =
        // 18, and the radius is 36 rather than 36.8.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }
    /**
     * Final and set only in the constructor, so it is never null while drawing.
     */
    private final Bitmap bitmap ;

    /**
     * 在这里绘制选中时的背景，效果会显示在文本之下
     * @param hasScheme 是否有Scheme
     * @return 总是返回 false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        LogUtil.getInstance().e("SimpleMonthView---hasScheme="+hasScheme);
         // Cell centre; unlike the week view, the month view needs the row offset y.
         int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Every selected day first gets a thin black outline ring, whether or not it has a scheme.
        mSelectedPaint.setColor(0xff000000);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        if(hasScheme){
            mSelectedPaint.setStyle(Paint.Style.FILL);
            // A selected "99" day gets only the ring plus the bitmap, with no disc and no number
            // here, so onDrawText draws its number in black.
            if("99".equals(calendar.getScheme())){
                int xx= x + (mItemWidth-bitmap.getWidth())/2;
                int yy= y + mItemHeight;
                // For x=0, y=0, a 100 x 90 cell and a 40 x 30 bitmap, src is (0,-90,40,30) and dst
                // is (30,0,70,120): both are 40 wide and 120 tall, so the mapping is 1:1 and
                // bitmap row 0 lands at y+90, the bottom edge of the cell.
                Rect src=new Rect(0, -mItemHeight, bitmap.getWidth(), bitmap.getHeight());
                Rect dst=new Rect(x + (mItemWidth-bitmap.getWidth())/2, y, xx+bitmap.getWidth(), yy+bitmap.getHeight());
                canvas.drawBitmap(bitmap,src,dst,null);
            }else {
                // Scheme "1" fills the disc with red_text; every other scheme here uses
                // blue_login.
                if("1".equals(calendar.getScheme())){
                    mSelectedPaint.setColor(getResources().getColor(R.color.red_text));
                }else
                    mSelectedPaint.setColor(getResources().getColor(R.color.blue_login));
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                mSelectedPaint.setColor(Color.WHITE);
                float baselineY = mTextBaseLine + y;
                // The number is drawn after the disc so that the filled circle does not cover it.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);

                // "98" keeps the disc and the number and also adds the same bitmap below the cell
                // that "99" uses.
                if("98".equals(calendar.getScheme())){
                    int xx= x + (mItemWidth-bitmap.getWidth())/2;
                    int yy= y + mItemHeight;
                    Rect src=new Rect(0, -mItemHeight, bitmap.getWidth(), bitmap.getHeight());
                    Rect dst=new Rect(x + (mItemWidth-bitmap.getWidth())/2, y, xx+bitmap.getWidth(), yy+bitmap.getHeight());
                    canvas.drawBitmap(bitmap,src,dst,null);
                }
            }
        }
        // Always false; in the base library, this means onDrawScheme is not also called for a
        // selected marked day, which is why this method draws that day's scheme graphics itself.
        return false;
    }

    /**
     * 绘制标记的日期
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        String scheme = calendar.getScheme();
        LogUtil.getInstance().e("日期标志="+scheme);
        // "99" draws only the bitmap, "98" draws the bitmap and a disc, and every other scheme
        // draws only the disc.
        if("99".equals(scheme)){
            int xx= x + (mItemWidth-bitmap.getWidth())/2;
            int yy= y + mItemHeight;
            Rect src=new Rect(0, -mItemHeight, bitmap.getWidth(), bitmap.getHeight());
            Rect dst=new Rect(x + (mItemWidth-bitmap.getWidth())/2, y, xx+bitmap.getWidth(), yy+bitmap.getHeight());
            canvas.drawBitmap(bitmap,src,dst,null);
        }else if("98".equals(scheme)){
            int xx= x + (mItemWidth-bitmap.getWidth())/2;
            int yy= y + mItemHeight;
            Rect src=new Rect(0, -mItemHeight, bitmap.getWidth(), bitmap.getHeight());
            Rect dst=new Rect((mItemWidth-bitmap.getWidth())/2 + x, y, xx+bitmap.getWidth(), yy+bitmap.getHeight());
            canvas.drawBitmap(bitmap,src,dst,null);

            // The disc uses mSchemePaint, which onPreviewHook set to FILL.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
        } else {
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
        }
    }

    /**
     * No per-row setup is needed, so the hook is left empty.
     */
    @Override
    protected void onLoopStart(int x, int y) {

    }

    /**
     * 绘制日期文本
     *
     * @param hasScheme 是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float textY = mTextBaseLine + y;
         // Marked days other than "99" sit on a filled disc and need white text; "99" and unmarked
         // days only have the outline ring, so their text is black.
         if (isSelected){
             if(hasScheme && !"99".equals(calendar.getScheme())){
                 mSelectTextPaint.setColor(Color.WHITE);
             }else {
                 mSelectTextPaint.setColor(Color.BLACK);
             }
             canvas.drawText(String.valueOf(calendar.getDay()),
                     cx,
                     textY,
                     mSelectTextPaint);
         }
        else if (hasScheme) {
            // Only current-month scheme days that are not today use this paint; "99" has no disc.
            mSchemeTextPaint.setColor("99".equals(calendar.getScheme()) ? Color.BLACK : Color.WHITE);
            // Paint priority is today, then current month, then other month, so the scheme colour
            // set above only shows on current-month days that are not today.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    textY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
