// 替身：代替 PickerView 库（com.bigkoo.pickerview）的时间选择器：年、月、日三列，默认今天，确定时回调所选日期
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * No setDate here, so it always opens on today, whereas the real view accepts a preset date.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private final OnTimeSelectListener mListener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        mListener = listener;
        Calendar now = Calendar.getInstance();
        mSelected[0] = now.get(Calendar.YEAR) - START_YEAR;
        mSelected[1] = now.get(Calendar.MONTH);
        mSelected[2] = now.get(Calendar.DAY_OF_MONTH) - 1;
    }

    private Calendar selected(int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + mSelected[0], mSelected[1], day);
        return c;
    }

    @Override
    List<?> items(int level) {
        List<String> list = new ArrayList<>();
        int count = level == 0 ? 201 : level == 1 ? 12 : selected(1).getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < count; i++) {
            list.add(level == 0 ? (START_YEAR + i) + "年" : (i + 1) + (level == 1 ? "月" : "日"));
        }
        return list;
    }

    @Override
    void onSubmit(View v) {
        mListener.onTimeSelect(selected(mSelected[2] + 1).getTime(), v);
    }
}
