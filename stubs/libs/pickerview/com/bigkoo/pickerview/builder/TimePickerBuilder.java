// 替身：代替 PickerView 库（com.bigkoo.pickerview）的 TimePickerBuilder
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * No setType, setDate or setRangDate here, so fields and range stay fixed.
 */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener);
    }
}
