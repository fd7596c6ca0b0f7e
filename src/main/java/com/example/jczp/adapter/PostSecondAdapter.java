/*
 * Shows second-level post categories as rows that toggle on and off independently; a selected row
 * shows its select icon and red text. changeSelect flips one row in the model list, redraws the
 * list and reports whether any row is still selected.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.PostNewModel;

import java.util.List;

public class PostSecondAdapter extends TeachBaseAdapter<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> {
    private Context context;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void itemClickListener(int position, TextView mTextName);
    }

    public PostSecondAdapter(Context context, List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean childrenBean, int position) {
        final TextView mTextName = (TextView) holder.getView(R.id.postNew_text_second);
        ImageView mImageSelect = (ImageView) holder.getView(R.id.postNew_image_secondSelect);

        mTextName.setText(childrenBean.getDictName());
        if (childrenBean.isSelect()) {
            mImageSelect.setVisibility(View.VISIBLE);
            mTextName.setTextColor(context.getResources().getColor(R.color.red_text));
        } else {
            mImageSelect.setVisibility(View.GONE);
            mTextName.setTextColor(context.getResources().getColor(R.color.black_text));
        }

        // No null check here: setItemClickListener must be called before rows can be tapped.
        mTextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClickListener(position, mTextName);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Example: with row 0 selected and row 1 not, changeSelect(0) clears row 0 and returns false,
     * since no row is left selected. A second call selects row 0 again and returns true.
     */
    public boolean changeSelect(int changePosition) {
        List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> selectData = getAllData();
        boolean select = selectData.get(changePosition).isSelect();
        if (select) {
            selectData.get(changePosition).setSelect(false);
        } else {
            selectData.get(changePosition).setSelect(true);
        }
        // The redraw comes before the scan. The scan only reads the model, so this order does not
        // change the result.
        notifyDataSetChanged();

        boolean isSelect = false;
        for (int i = 0; i < selectData.size(); i++) {
            if (selectData.get(i).isSelect()) {
                isSelect = true;
            }
        }

        return isSelect;
    }
}
