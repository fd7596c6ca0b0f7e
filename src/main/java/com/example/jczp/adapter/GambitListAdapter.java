/*
 * Binds each post of a topic's detail list into a TeachBaseAdapter row. The row holds the author
 * header, the title and content, a grid of pictures, a single post-type tag, the topic and address
 * lines, and view, comment and like counters. Nested adapters are rebuilt per row:
 * RecyclerPictureAdapter for the pictures and a TagAdapter for the tag. Picture taps open
 * BigPictureActivity directly. Like taps are forwarded to an OnZanClickListener registered with
 * setZanClickListener, together with the row's like TextView.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.BigPictureActivity;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.GambitDetailModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GambitListAdapter extends TeachBaseAdapter<GambitDetailModel.DataBean.PostListBean> {

    /**
     * Kept for resources, inflation, nested adapters and starting BigPictureActivity from inside
     * the bind callbacks.
     */
    private Context context;
    private OnZanClickListener zanClickListener;

    public GambitListAdapter(Context context, List<GambitDetailModel.DataBean.PostListBean> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, GambitDetailModel.DataBean.PostListBean item, final int position) {
        CircleImageView headImage = holder.getView(R.id.itemGambitDetail_circle_header);
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), R.mipmap.ic_launcher, headImage);
        TextView nameText = holder.getView(R.id.itemGambitDetail_text_name);
        nameText.setText(item.getUserName());
        TextView timeText = holder.getView(R.id.itemGambitDetail_text_time);
        timeText.setText(CommonUtils.newInstance().disposeDateToContent(item.getPostTime()));
        LinearLayout infoLinear = holder.getView(R.id.itemGambitDetail_info_linear); // 年龄城市LinearLayout
        TextView companyText = holder.getView(R.id.itemGambitDetail_company_text);   //企业TextView
        // User type "0" shows the age/city block. Any other value shows the company name instead,
        // with the ren_zheng drawable at the end unless isPublish is "0".
        if ("0".equals(item.getUserType())) {
            infoLinear.setVisibility(View.VISIBLE);
            companyText.setVisibility(View.GONE);
        } else {
            infoLinear.setVisibility(View.GONE);
            companyText.setVisibility(View.VISIBLE);
            companyText.setText(item.getCompanyName());
            if ("0".equals(item.getIsPublish())) {
                // Cleared explicitly because a recycled row may still carry the drawable from an
                // earlier published company.
                companyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.ren_zheng);
                companyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
        }
        TextView cityText = holder.getView(R.id.itemGambitDetail_text_city);
        // An empty or null city shows the fixed text 火星 rather than a blank field.
        if (TextUtils.isEmpty(item.getCity())) {
            cityText.setText("火星");
        } else {
            cityText.setText(item.getCity());
        }
        TextView ageText = holder.getView(R.id.itemGambitDetail_text_age);
        ageText.setText(item.getAge() + "岁");
        TextView titleText = holder.getView(R.id.itemGambitDetail_text_title);
        // The title is trimmed only for the emptiness test, so a whitespace-only title such as "
        // " hides the view, while a real title is shown untrimmed.
        if (TextUtils.isEmpty(item.getPostTitle().trim())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(item.getPostTitle());
        }
        TextView contentText = holder.getView(R.id.itemGambitDetail_text_content);
        if (TextUtils.isEmpty(item.getPostContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden, so the view never keeps a previous row's
        // content.
        contentText.setText(item.getPostContent());

        RecyclerView pictureRecycler = holder.getView(R.id.itemGambitDetail_recycler_view);  //照片RecyclerView
        final List<String> mPicture = item.getPicturePath();
        // A single picture uses 2 columns and any other count uses 3. For example, 1 picture fills
        // one of two cells and 4 pictures fill two rows of 3.
        int num = mPicture.size() == 1 ? 2 : 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, num);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        pictureRecycler.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the inner grid does not scroll by itself and the outer list
        // scrolls instead.
        pictureRecycler.setNestedScrollingEnabled(false);
        RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture, context, mPicture.size());
        pictureRecycler.setAdapter(pictureAdapter);
        pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                //查看大图
                BigPictureActivity.actionStart(context, position, mPicture);
            }
        });

        TagFlowLayout flowLayout = holder.getView(R.id.itemGambitDetail_tag_flow);   //FlowLayout
        final TextView topicText = holder.getView(R.id.itemGambitDetail_text_topic);
        final TextView addressText = holder.getView(R.id.itemGambitDetail_text_address);

        List<String> mList = new ArrayList<>();
        // The flow layout always shows exactly one tag, the post type.
        mList.add(item.getPostType());
        flowLayout.setAdapter(new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_circle_label, flowLayout, false);
                textView.setText(s);
                return textView;
            }
        });
        // Topic and address are null-checked before trim; a null, empty or whitespace-only value
        // hides the line.
        if (item.getTopic() == null || TextUtils.isEmpty(item.getTopic().trim())) {
            topicText.setVisibility(View.GONE);
        } else {
            topicText.setVisibility(View.VISIBLE);
            topicText.setText(item.getTopic());
        }
        if (item.getPostAddress() == null || TextUtils.isEmpty(item.getPostAddress().trim())) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setVisibility(View.VISIBLE);
            addressText.setText(item.getPostAddress());
        }
        TextView lookText = holder.getView(R.id.itemGambitDetail_text_look);  //浏览
        // Concatenating with "" turns the numeric counts into text for setText.
        lookText.setText("" + item.getPageView());
        TextView commentText = holder.getView(R.id.itemGambitDetail_text_comment);
        commentText.setText("" + item.getCommentcount());
        final TextView zanText = holder.getView(R.id.itemGambitDetail_text_good);
        // Only like states 1 and 0 change the icon. Any other value leaves whatever drawable the
        // recycled view last had.
        if (item.getLikeState() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.zan_press);
            zanText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (item.getLikeState() == 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.zan);
            zanText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        zanText.setText("" + item.getLikeCount());
        zanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Precondition: setZanClickListener must have been called before a like is tapped.
                // The TextView is handed over so the listener can update its icon and count in
                // place.
                zanClickListener.zanClickListener(position, zanText);
            }
        });
    }

    /**
     * 点赞
     */
    public interface OnZanClickListener {
        void zanClickListener(int position, TextView zanText);
    }

    public void setZanClickListener(OnZanClickListener zanClickListener) {
        this.zanClickListener = zanClickListener;
    }
}
