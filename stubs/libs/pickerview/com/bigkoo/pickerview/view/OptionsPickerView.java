// 替身：代替 PickerView 库（com.bigkoo.pickerview）的条件选择器：一到三级联动选项，确定时回调选中位置
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * No setNPicker for unlinked columns and no two-argument setSelectOptions, both of which the real
 * view has.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        mListener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        refresh(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        refresh(0);
    }

    @Override
    List<?> items(int level) {
        int a = mSelected[0], b = mSelected[1];
        switch (level) {
            case 0:
                return mOptions1;
            case 1:
                return mOptions2 == null || a >= mOptions2.size() ? null : mOptions2.get(a);
            default:
                return mOptions3 == null || a >= mOptions3.size() || b >= mOptions3.get(a).size() ? null : mOptions3.get(a).get(b);
        }
    }

    @Override
    void onSubmit(View v) {
        mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
    }
}
