/*
 * Shows a ranked list of topics, each row with the topic text and an activity count. The first
 * three positions get distinct leading icons. A row tap is forwarded by position to an optional
 * listener that is null-checked before use.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleListNewModel;

import java.util.List;

/**
 * 圈子第三层的适配器
 */

public class CircleThirdAdapter extends TeachBaseAdapter<CircleListNewModel.DataBean.ListBean.TopicBean> {

    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * The context is stored so bindData can load the rank drawables.
     */
    public CircleThirdAdapter(Context context, List<CircleListNewModel.DataBean.ListBean.TopicBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CircleListNewModel.DataBean.ListBean.TopicBean item, final int position) {
        //标题
        TextView title = (TextView) viewHolder.getView(R.id.itemCircleThird_text_title);
        title.setText(item.getTopic());
        // Positions 0, 1 and 2 map to gambit_one, gambit_two and gambit_three. There is no case
        // for positions 3 and above, so those rows keep whatever start drawable the view already
        // has.
        switch (position) {
            case 0:
                // Relative compound drawables place the icon at the start edge, which follows the
                // layout direction.
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.gambit_one),null,null,null);
                break;
            case 1:
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.gambit_two),null,null,null);
                break;
            case 2:
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.gambit_three),null,null,null);
                break;
        }

        //活跃度的数量
        TextView count = (TextView) viewHolder.getView(R.id.itemCircleThird_text_count);
        // The count is converted to a string so setText does not treat it as a resource id.
        count.setText(item.getActiveCount()+"");

        RelativeLayout linear = (RelativeLayout) viewHolder.getView(R.id.itemCircleThird_relative);
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and taps are ignored until one is set.
                if(itemClickListener != null) {
                    itemClickListener.linearClickListener(position);
                }
            }
        });
    }

    /**
     * 包裹内容区域的点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the position of the tapped topic row.
         */
        void linearClickListener(int position);
    }

    /**
     * 设置对外开放的点击事件接口
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
