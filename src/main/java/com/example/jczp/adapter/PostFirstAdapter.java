/*
 * Shows first-level post categories. Each row either looks checked (red text, blue background,
 * checked icon) or plain, with a select icon when that item's select flag is set. changeBackground
 * makes one row the only checked one, and changeSelect records one row's select flag. Both change
 * the model list from getAllData. A tap sends the position and the name view to the listener.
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

public class PostFirstAdapter extends TeachBaseAdapter<PostNewModel.DataBean.PostsBean.ChildrenBeanX> {
    private Context context;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void itemClickListener(int position, TextView mTextName);
    }

    public PostFirstAdapter(Context context, List<PostNewModel.DataBean.PostsBean.ChildrenBeanX> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostNewModel.DataBean.PostsBean.ChildrenBeanX childrenBeanX, int position) {
        final TextView mTextName = (TextView) holder.getView(R.id.postNew_text_first);
        ImageView mImageChecked = (ImageView) holder.getView(R.id.postNew_image_firstChecked);
        ImageView mImageSelect = (ImageView) holder.getView(R.id.postNew_image_firstSelect);

        mTextName.setText(childrenBeanX.getDictName());
        // A checked row hides the select icon even if its select flag is set. The select icon
        // appears only on unchecked rows whose flag is set.
        if (childrenBeanX.isChecked()) {
            mTextName.setTextColor(context.getResources().getColor(R.color.red_text));
            mTextName.setBackgroundColor(context.getResources().getColor(R.color.blue_background));
            mImageChecked.setVisibility(View.VISIBLE);
            mImageSelect.setVisibility(View.GONE);
        } else {
            mTextName.setTextColor(context.getResources().getColor(R.color.black_text));
            mTextName.setBackgroundColor(context.getResources().getColor(R.color.white));
            mImageChecked.setVisibility(View.GONE);
            if (childrenBeanX.isSelect()) {
                mImageSelect.setVisibility(View.VISIBLE);
            } else {
                mImageSelect.setVisibility(View.GONE);
            }
        }

        // The listener is called with no null check, so setItemClickListener must run before any
        // row can be tapped.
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
     * Single choice: afterwards only the row at changePosition is checked, and a position outside
     * the list leaves every row unchecked. notifyDataSetChanged then redraws all rows.
     */
    public void changeBackground(int changePosition) {
        List<PostNewModel.DataBean.PostsBean.ChildrenBeanX> changeData = getAllData();
        for (int i = 0; i < changeData.size(); i++) {
            if (changePosition == i) {
                changeData.get(i).setChecked(true);
            } else {
                changeData.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the model: the row shows the new flag the next time it is bound, for example
     * after changeBackground redraws the list. An out-of-range position throws from get.
     */
    public void changeSelect(int position, boolean selectFlag) {
        List<PostNewModel.DataBean.PostsBean.ChildrenBeanX> selectData = getAllData();
        selectData.get(position).setSelect(selectFlag);
    }
}
