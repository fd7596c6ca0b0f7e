// 替身：代替 FlowLayout 库（com.zhy.view.flowlayout）的 TagFlowLayout：按 TagAdapter 生成标签并换行排列，点击切换选中状态并回调
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> mSelected = new HashSet<>();
    private TagAdapter mAdapter;
    private OnTagClickListener mListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        mSelected.clear();
        changeAdapter();
    }

    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View view = mAdapter.getView(this, i, mAdapter.getItem(i));
            view.setSelected(mSelected.contains(i));
            // A click here toggles selection with no limit, while the real layout also honours a
            // maximum selection count.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击切换选中
                    if (!mSelected.remove(position)) {
                        mSelected.add(position);
                    }
                    v.setSelected(mSelected.contains(position));
                    if (mListener != null) {
                        mListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(view);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
