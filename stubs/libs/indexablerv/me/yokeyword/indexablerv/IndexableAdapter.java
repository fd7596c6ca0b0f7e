// 替身：代替 IndexableRecyclerView 库（me.yokeyword.indexablerv）的 IndexableAdapter：实体列表，子类创建并绑定索引标题与内容的 ViewHolder
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    List<T> mDatas = new ArrayList<>();
    OnItemContentClickListener<T> mContentClickListener;
    IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * 设置数据后按索引字母重新分组
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        if (mLayout != null) {
            mLayout.refresh();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition 在 setDatas 列表中的位置
         * @param currentPosition  在显示列表中的位置
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
