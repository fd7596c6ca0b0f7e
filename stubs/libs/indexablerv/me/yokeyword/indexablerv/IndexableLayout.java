// 替身：代替 IndexableRecyclerView 库（me.yokeyword.indexablerv）的 IndexableLayout：列表按实体拼音首字母分组（非字母归入 #），
// 顶部为头部行，右侧索引栏点击字母跳到该组
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private final RecyclerView mRecycler;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private final List<IndexableHeaderAdapter> mHeaders = new ArrayList<>();
    private final List<Object[]> mRows = new ArrayList<>();
    private IndexableAdapter mAdapter;
    /**
     * android.icu.text.Transliterator exists on the platform only from API level 24, so this stub
     * needs that level even where the real library does not.
     */
    private Transliterator mPinyin;
    private boolean mShowOverlay;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setTextSize(40);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setBackgroundColor(0x99000000);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                Object[] row = mRows.get(position);
                return row[0] instanceof IndexableHeaderAdapter ? ((IndexableHeaderAdapter) row[0]).getItemViewType() : (Integer) row[0];
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == TYPE_TITLE) {
                    return mAdapter.onCreateTitleViewHolder(parent);
                } else if (viewType == TYPE_CONTENT) {
                    return mAdapter.onCreateContentViewHolder(parent);
                }
                for (IndexableHeaderAdapter header : mHeaders) {
                    if (header.getItemViewType() == viewType) {
                        return header.onCreateContentViewHolder(parent);
                    }
                }
                throw new IllegalStateException("view type " + viewType);
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final Object[] row = mRows.get(position);
                if (row[0] instanceof IndexableHeaderAdapter) {
                    ((IndexableHeaderAdapter) row[0]).onBindContentViewHolder(holder, row[2]);
                } else if ((Integer) row[0] == TYPE_TITLE) {
                    mAdapter.onBindTitleViewHolder(holder, (String) row[1]);
                } else {
                    mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row[2]);
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mAdapter.mContentClickListener != null) {
                                mAdapter.mContentClickListener.onItemClick(v, (Integer) row[3], holder.getAdapterPosition(), row[2]);
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public void setAdapter(IndexableAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        refresh();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter adapter) {
        mHeaders.add(adapter);
        refresh();
    }

    /**
     * 点击索引栏时在中间显示所选字母
     */
    public void setOverlayStyle_Center() {
        mShowOverlay = true;
    }

    /**
     * 组内保持原顺序（应用只用 0）
     */
    public void setCompareMode(int mode) {
        // The mode value is never read here, whereas in the real library it chooses how entries
        // are sorted within each letter group.
        refresh();
    }

    void refresh() {
        mRows.clear();
        List<String> indexes = new ArrayList<>();
        List<Integer> starts = new ArrayList<>();
        for (IndexableHeaderAdapter header : mHeaders) {
            indexes.add(header.mIndex);
            starts.add(mRows.size());
            if (header.mIndexTitle != null) {
                mRows.add(new Object[]{TYPE_TITLE, header.mIndexTitle, null, -1});
            }
            for (Object item : header.mDatas) {
                mRows.add(new Object[]{header, null, item, -1});
            }
        }
        if (mAdapter != null) {
            if (mPinyin == null) {
                mPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
            }
            // 按拼音首字母分组，# 排在最后
            TreeMap<String, List<Object[]>> groups = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b);
                }
            });
            for (int i = 0; i < mAdapter.mDatas.size(); i++) {
                IndexableEntity entity = (IndexableEntity) mAdapter.mDatas.get(i);
                String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
                entity.setFieldIndexBy(field);
                String pinyin = mPinyin.transliterate(field).replace(" ", "");
                entity.setFieldPinyinIndexBy(pinyin);
                String letter = !pinyin.isEmpty() && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z' ? pinyin.substring(0, 1) : "#";
                if (!groups.containsKey(letter)) {
                    groups.put(letter, new ArrayList<Object[]>());
                }
                groups.get(letter).add(new Object[]{TYPE_CONTENT, pinyin, entity, i});
            }
            for (String letter : groups.keySet()) {
                List<Object[]> group = groups.get(letter);
                indexes.add(letter);
                starts.add(mRows.size());
                mRows.add(new Object[]{TYPE_TITLE, letter, null, -1});
                mRows.addAll(group);
            }
        }
        mRecycler.getAdapter().notifyDataSetChanged();
        mIndexBar.removeAllViews();
        for (int i = 0; i < indexes.size(); i++) {
            final String index = indexes.get(i);
            final int start = starts.get(i);
            TextView text = new TextView(getContext());
            text.setText(index);
            text.setGravity(Gravity.CENTER);
            text.setPadding(12, 2, 12, 2);
            // Index entries here react only to clicks, while the real index bar also follows a
            // finger sliding along it.
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRecycler.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(start, 0);
                    } else {
                        mRecycler.scrollToPosition(start);
                    }
                    if (mShowOverlay) {
                        mOverlay.setText(index);
                        mOverlay.setVisibility(VISIBLE);
                        removeCallbacks(mHideOverlay);
                        postDelayed(mHideOverlay, 500);
                    }
                }
            });
            mIndexBar.addView(text);
        }
    }

    private final Runnable mHideOverlay = new Runnable() {
        @Override
        public void run() {
            mOverlay.setVisibility(GONE);
        }
    };
}
