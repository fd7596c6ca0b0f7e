/*
 * Lists job posts in a RecyclerView. Each row shows post name, type, pay with wage type, company
 * and district, plus welfare tags in a TagFlowLayout, and a tap on the row opens JobDetailActivity
 * for that post. updateData brings in a new result set by clearing and refilling the list the
 * adapter holds, which is the same object the constructor got, then redraws every row.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.JobDetailActivity;
import com.example.jczp.model.FindJobTwoModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShowJobAdapter extends RecyclerView.Adapter<ShowJobAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's argument; updateData clears this list in place, so the
     * caller's list changes too and must allow clear and addAll.
     */
    private List<FindJobTwoModel.DataBean.PostsBean> mData = new ArrayList<>();
    private Context context;

    public ShowJobAdapter(List<FindJobTwoModel.DataBean.PostsBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @NonNull
    @Override
    public ShowJobAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_find_job_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShowJobAdapter.ViewHolder viewHolder, int i) {
        // postsBean is final so the click handler opens the post bound here, not whatever the
        // recycled holder shows later.
        final FindJobTwoModel.DataBean.PostsBean postsBean = mData.get(i);
        viewHolder.workName.setText(postsBean.getPostName());
        viewHolder.workType.setText(postsBean.getPostType());
        // For example, money "5000" and wage type "day" give "5000/day".
        viewHolder.workPrice.setText(postsBean.getPostMoney() + "/" + postsBean.getWageType());

        viewHolder.moneyCompany.setText(postsBean.getCompanyName());
        viewHolder.moneyLocation.setText(postsBean.getDistrict());

        // Starts empty so a post with no welfare text gets no tags.
        List<String> postLabel = new ArrayList<>();
        if (!TextUtils.isEmpty(postsBean.getWelfare())) {
            // For example, "insurance,meals" becomes two tags. String.split drops trailing empty
            // strings, so a trailing comma adds nothing, but "a,,b" gives an empty middle tag.
            postLabel = Arrays.asList(postsBean.getWelfare().split(","));
        }
        // A new TagAdapter is set on each bind because the holder's flow layout may still show
        // another post's tags.
        viewHolder.flowLayout.setAdapter(new TagAdapter<String>(postLabel) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the TextView is returned to the TagAdapter
                // instead of being added to the flow layout here.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label, viewHolder.flowLayout, false);
                textView.setText(s);
                return textView;
            }
        });

        viewHolder.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the id into the string the activity takes.
                JobDetailActivity.actionStart(context, postsBean.getId() + "", postsBean.getPostFlag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * postsList must be a different object from the adapter's own list; if it were the same,
     * clear() would empty it before addAll copies from it, leaving no rows.
     */
    public void updateData(List<FindJobTwoModel.DataBean.PostsBean> postsList) {
        this.mData.clear();
        this.mData.addAll(postsList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView workName;
        TextView workType;
        TextView workPrice;
        TextView moneyCompany;
        TextView moneyLocation;
        TagFlowLayout flowLayout;
        LinearLayout linearItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            workName = itemView.findViewById(R.id.item_work_name);
            workType = itemView.findViewById(R.id.itemFind_text_type);
            workPrice = itemView.findViewById(R.id.item_work_price);
            moneyCompany = itemView.findViewById(R.id.item_work_company);
            moneyLocation = itemView.findViewById(R.id.item_work_location);
            flowLayout = itemView.findViewById(R.id.item_work_label);
            linearItem = itemView.findViewById(R.id.item_findJob_linear);
        }
    }

    public interface OnSelectListener {
        void selectListener(int position);
    }

    private OnSelectListener selectListener;

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
