// 替身：代替 PickerView 库（com.bigkoo.pickerview）的条件选择回调
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
