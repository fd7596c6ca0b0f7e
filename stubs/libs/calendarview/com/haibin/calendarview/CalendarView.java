// 替身：代替 CalendarView 日历库（com.haibin.calendarview）的 CalendarView：星期栏与按月翻页的月视图，标记日期，选日期与翻月回调。
// 月视图类由布局属性 month_view（不带命名空间）给出类名
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {
    /**
     * Page range is fixed at 1900 to 2099; the library narrows it with min_year and max_year
     * attributes, which this stub never reads.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private final Calendar mToday = new Calendar();
    private final ViewPager mPager;
    private final String mMonthViewClass;
    private final List<Calendar> mSchemes = new ArrayList<>();
    Calendar mSelected;
    private OnMonthChangeListener mMonthChangeListener;
    private OnDateSelectedListener mDateSelectedListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMonthViewClass = attrs.getAttributeValue(null, "month_view");
        java.util.Calendar now = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8")); // the phone's Beijing time
        mToday.setYear(now.get(java.util.Calendar.YEAR));
        mToday.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mToday.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        LinearLayout week = new LinearLayout(context);
        // The week bar always starts on Sunday; the library can move the start with its
        // week_start_with attribute, which this stub ignores.
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(w);
            text.setGravity(Gravity.CENTER);
            week.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (MAX_YEAR - MIN_YEAR + 1) * 12;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthView view = newMonthView();
                view.mParent = CalendarView.this;
                view.mItems = monthDays(MIN_YEAR + position / 12, position % 12 + 1);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(pageOf(mToday), false);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12, month = position % 12 + 1;
                if (mMonthChangeListener != null) {
                    mMonthChangeListener.onMonthChange(year, month);
                }
                if (pageOf(mSelected) != position) {
                    // 翻到本月时选中今天，其他月份选中 1 号
                    Calendar day = new Calendar();
                    day.setYear(year);
                    day.setMonth(month);
                    day.setDay(year == mToday.getYear() && month == mToday.getMonth() ? mToday.getDay() : 1);
                    select(day, false);
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private MonthView newMonthView() {
        try {
            return (MonthView) Class.forName(mMonthViewClass).getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("month_view " + mMonthViewClass, e);
        }
    }

    private static int pageOf(Calendar c) {
        return (c.getYear() - MIN_YEAR) * 12 + c.getMonth() - 1;
    }

    /**
     * 一个月的六周，从 1 号所在周的周日开始
     */
    private List<Calendar> monthDays(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            day.setCurrentDay(day.sameDay(mToday));
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    Calendar schemeOf(Calendar day) {
        for (Calendar s : mSchemes) {
            if (s.sameDay(day)) {
                return s;
            }
        }
        return null;
    }

    void onDayClick(Calendar day) {
        select(day, true);
        if (pageOf(day) != mPager.getCurrentItem()) {
            mPager.setCurrentItem(pageOf(day));
        }
    }

    private void select(Calendar day, boolean isClick) {
        mSelected = day;
        redraw();
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(day, isClick);
        }
    }

    private void redraw() {
        for (int i = 0; i < mPager.getChildCount(); i++) {
            mPager.getChildAt(i).invalidate();
        }
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    /**
     * 替换全部标记日期
     */
    public void setSchemeDate(List<Calendar> schemes) {
        mSchemes.clear();
        mSchemes.addAll(schemes);
        redraw();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
