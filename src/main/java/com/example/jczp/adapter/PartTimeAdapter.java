/*
 * Binds part-time job posts to rows: name, pay with wage type, post type, working time and
 * address. A last field shows either a distance or a formatted add time, depending on the post's
 * part type. A tap on the deliver view sends the row position to the listener set with
 * setItemClickListener.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.PartTimeModel;

import java.util.List;

public class PartTimeAdapter extends TeachBaseAdapter<PartTimeModel.DataBean.PostsBean> {
    private Context context;
    /**
     * Null until setItemClickListener is called, and a tap before then does nothing.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void itemClickListener(int position);
    }

    public PartTimeAdapter(Context context, List<PartTimeModel.DataBean.PostsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PartTimeModel.DataBean.PostsBean postsBean, int position) {
        TextView mTextName = (TextView) holder.getView(R.id.item_part_time_name);
        TextView mTextPrice = (TextView) holder.getView(R.id.item_part_time_price);
        TextView mTextPartType = (TextView) holder.getView(R.id.itemPart_text_partType);

        TextView mTextDeliver = (TextView) holder.getView(R.id.item_part_time_deliver);
        // Replaced on every bind, so a recycled row reports the position it shows now.
        mTextDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(position);
                }
            }
        });

        TextView mTextDate = (TextView) holder.getView(R.id.item_part_time_date);
        TextView mTextTime = (TextView) holder.getView(R.id.item_part_time_time);
        TextView mTextArea = (TextView) holder.getView(R.id.item_part_text_area);

        mTextName.setText(postsBean.getPostName());


        // Example: money 100 with wage type X gives the text "100元/X".
        String finalPrice = postsBean.getPostMoney() + "元/" + postsBean.getWageType();
        mTextPrice.setText(finalPrice);

        mTextPartType.setText(postsBean.getPostTypeName());

        String morningStart = postsBean.getDailyDate();


        mTextDate.setText("工作时间：" + morningStart);

        String partType = postsBean.getPartType();
        // Only posts whose part type equals "附近" show a distance. Any other value, including null,
        // shows the add time, because equals is called on the literal.
        if ("附近".equals(partType)) {
            CommonUtils commonUtils = CommonUtils.newInstance();
            // The distance is divided by 1000 and shown with a km suffix. If the formatted value
            // parses back to 0.0, the raw distance is shown with an m suffix instead. Assuming
            // figureFormat rounds to the "0.0" pattern, 30 gives 0.03, which formats to 0.0, so
            // the row reads "30.0m", while 1500 reads "1.5km".
            double singleDistance = Double.valueOf(postsBean.getDistance()) / 1000;
            String afterFigure = commonUtils.figureFormat(singleDistance, "0.0");
            if (Double.valueOf(afterFigure) == 0.0) {
                double distance = Double.valueOf(postsBean.getDistance());
                String finalDis = commonUtils.figureFormat(distance, "0.0");
                mTextTime.setText(finalDis + "m");
            } else {
                mTextTime.setText(afterFigure + "km");
            }
        } else {
            CommonUtils commonUtils = CommonUtils.newInstance();
            // Non-distance posts show their add time, formatted by disposeDateToContent.
            String date = commonUtils.disposeDateToContent(postsBean.getAddTime());
            mTextTime.setText(date);
        }
        mTextArea.setText(postsBean.getPostAddress());
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
