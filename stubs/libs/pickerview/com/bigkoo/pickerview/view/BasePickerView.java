// 替身：代替 PickerView 库（com.bigkoo.pickerview）的选择器弹窗：最多三列联动列表，取消/确定按钮
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * Shows options as up to three ListViews in a plain Dialog rather than the library's scrolling
 * wheels, and offers only show(), with no dismiss() or isShowing().
 */
public abstract class BasePickerView {
    final int[] mSelected = new int[3];
    private final ListView[] mLists = new ListView[3];
    private final Dialog mDialog;

    BasePickerView(Context context) {
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        final Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        final Button submit = new Button(context);
        submit.setId(android.R.id.button1);
        submit.setText("确定");
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == submit) {
                    onSubmit(v);
                }
                mDialog.dismiss();
            }
        };
        cancel.setOnClickListener(click);
        submit.setOnClickListener(click);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        LinearLayout lists = new LinearLayout(context);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mLists[i] = new ListView(context);
            mLists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mLists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 后面几列保持原来的位置（超出新列表时取最后一项），如同库的默认设置
                    mSelected[level] = position;
                    refresh(level + 1);
                }
            });
            // 第一列 android 的 list，第二、三列 android 的 option2、option3
            mLists[i].setId(i == 0 ? android.R.id.list : context.getResources().getIdentifier("option" + (i + 1), "id", "android"));
            lists.addView(mLists[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(lists);
        mDialog.setContentView(root);
    }

    /**
     * 第 level 列的数据（取决于前几列的选中位置），null 表示该列不用
     */
    abstract List<?> items(int level);

    abstract void onSubmit(View v);

    void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<?> data = items(i);
            mLists[i].setVisibility(data == null ? View.GONE : View.VISIBLE);
            if (data == null) {
                continue;
            }
            mSelected[i] = Math.max(Math.min(mSelected[i], data.size() - 1), 0);
            mLists[i].setAdapter(new ArrayAdapter<Object>(mDialog.getContext(), android.R.layout.simple_list_item_single_choice, data.toArray()));
            if (!data.isEmpty()) {
                mLists[i].setItemChecked(mSelected[i], true);
                mLists[i].setSelection(mSelected[i]);
            }
        }
    }

    public void show() {
        refresh(0);
        mDialog.show();
    }
}
