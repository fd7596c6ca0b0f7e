/*
 * Binds one message-circle post to each list row for a TeachBaseAdapter subclass. bindData fills
 * the avatar, name, relative time, identity block, city, age, title, content, picture grid,
 * post-type tag, topic, address, views, comments and like count from one ListBean. Row taps and
 * like taps are not handled here: they are forwarded with the row position to the single
 * OnZanClickListener given to setZanClickListener, so the owner sets it before rows can be tapped.
 * Tapping a picture opens BigPictureActivity with that picture's index and the post's whole
 * picture list.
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
import com.example.jczp.model.CircleTypeModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/*
*消息圈
* */
public class CircleListAdapter extends TeachBaseAdapter<CircleTypeModel.DataBean.ListBean> {

    /**
     * Kept from the constructor for loading drawables, building grid managers and inflaters, and
     * starting BigPictureActivity.
     */
    private Context context ;
    /**
     * The one receiver for every row's item and like taps; setZanClickListener replaces it rather
     * than adding another.
     */
    private OnZanClickListener zanClickListener ;
    public CircleListAdapter(Context context, List<CircleTypeModel.DataBean.ListBean> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context ;
    }

    /**
     * Runs each time a row is shown, so every view whose visibility, icon or text can differ
     * between posts is set on both sides of each branch; the listeners capture the position at
     * bind time.
     */
    @Override
    protected void bindData(ViewHolder holder, CircleTypeModel.DataBean.ListBean data, final int position) {
        LinearLayout linear = (LinearLayout) holder.getView(R.id.item_circle_linear) ;
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports only the row position; the listener looks the post up itself.
                zanClickListener.itemClickListener(position);
            }
        });
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.item_circle_header) ;
        // Loads the avatar from its path, passing the launcher icon as the placeholder resource.
        CommonUtils.newInstance().setPicture(data.getHeadImagePath(),R.mipmap.ic_launcher,imageView);
        //设置用户圈昵称
        TextView nickName = (TextView) holder.getView(R.id.item_circle_name) ;
        nickName.setText(data.getUserName());
        //设置时间
        TextView time = (TextView) holder.getView(R.id.item_circle_time) ;
        time.setText(CommonUtils.newInstance().disposeDateToContent(data.getPostTime()));
        //身份标签
        LinearLayout linearInfo = (LinearLayout) holder.getView(R.id.item_info_linear) ;
        TextView textCompany = (TextView) holder.getView(R.id.item_company_text) ;
        // User type "0" shows the personal info block; any other value, null included, shows the
        // company name instead.
        if("0".equals(data.getUserType())){//寻找个人
            linearInfo.setVisibility(View.VISIBLE);
            textCompany.setVisibility(View.GONE);
        }else{
            linearInfo.setVisibility(View.GONE);
            textCompany.setVisibility(View.VISIBLE);
            textCompany.setText(data.getCompanyName());
            //isPublish 招聘人是否认证 0 未认证 1 已认证
            if("0".equals(data.getIsPublish())){
                // Clears the badge explicitly because a recycled row may still carry the one set
                // for a verified poster.
                textCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            }else{
                Drawable drawable = context.getResources().getDrawable(R.drawable.ren_zheng);
                textCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,drawable,null);
            }
        }
        //判断城市
        TextView area = (TextView) holder.getView(R.id.item_circle_area) ;
        if(TextUtils.isEmpty(data.getCity())){
            // A null or empty city falls back to a fixed placeholder label instead of a blank
            // field.
            area.setText("火星");
        }else{
            area.setText(data.getCity());
        }
        //年龄
        TextView age = (TextView) holder.getView(R.id.item_circle_age) ;
        age.setText(data.getAge()+"岁");
        //标题
        TextView textTitle = (TextView) holder.getView(R.id.itemCircle_text_title);
        // A null or whitespace-only title hides the view, whereas the content below is only
        // checked for null or empty, so whitespace-only content stays visible.
        if(data.getPostTitle()==null || TextUtils.isEmpty(data.getPostTitle().trim())){
            textTitle.setVisibility(View.GONE);
        }else{
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(data.getPostTitle());
        }
        //内容
        TextView content = (TextView) holder.getView(R.id.item_circle_content) ;
        if(TextUtils.isEmpty(data.getPostContent())){
            content.setVisibility(View.GONE);
        }else{
            content.setVisibility(View.VISIBLE);
        }
        // Text is set even when the view is hidden, so a recycled view never keeps another post's
        // content.
        content.setText(data.getPostContent());
        //图片
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_circle_recycler);
        final List<String> mPicture = data.getPicturePath() ;
        // Column count: a single picture gets a 2-column grid with wider cells, while 0, 2 or more
        // pictures use 3 columns; for example, 4 pictures fill one row of 3 and one of 1.
        int size = 3 ;
        if(mPicture.size() == 1){
            size = 2 ;
        }
        GridLayoutManager manager = new GridLayoutManager(context,size);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Leaves scrolling to the outer list so the nested grid does not take scroll gestures from
        // it.
        recyclerView.setNestedScrollingEnabled(false);
        // A new picture adapter is built on every bind and given the list's length.
        RecyclerPictureAdapter recyclerPictureAdapter = new RecyclerPictureAdapter(mPicture,context,mPicture.size());
        recyclerView.setAdapter(recyclerPictureAdapter);
        recyclerPictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int item) {
                // mPicture is final, so this callback opens the picture list of the post bound at
                // that time.
                BigPictureActivity.actionStart(context,item,mPicture);
            }
        });
        //标签
        TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.item_circle_tag_flow);
        // The tag layout takes a list, so the single post type is wrapped in a one-element list.
        List<String> mVisited = new ArrayList<>() ;
        mVisited.add(data.getPostType());
        flowLayout.setAdapter(new TagAdapter<String>(mVisited) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LayoutInflater mInflater = LayoutInflater.from(context) ;
                TextView textView = (TextView) mInflater.inflate(R.layout.item_circle_label,
                        flowLayout,false);
                textView.setText(s);
                return textView ;
            }
        });
        //地址
        TextView textAddress = (TextView) holder.getView(R.id.item_circle_text_address);
        //话题
        TextView textTopic = (TextView) holder.getView(R.id.item_circle_text_topic);
        //话题
        if(data.getTopic()==null || TextUtils.isEmpty(data.getTopic().trim())){
            textTopic.setVisibility(View.GONE);
        }else{
            textTopic.setVisibility(View.VISIBLE);
            textTopic.setText(data.getTopic());
        }
        //地址
        if(data.getPostAddress()==null || TextUtils.isEmpty(data.getPostAddress().trim())){
            textAddress.setVisibility(View.GONE);
        }else{
            textAddress.setVisibility(View.VISIBLE);
            textAddress.setText(data.getPostAddress());
        }
        //浏览量
        TextView textLook = (TextView) holder.getView(R.id.item_circle_look);
        textLook.setText(data.getPageView());
        //评论数
        TextView textComment = (TextView) holder.getView(R.id.item_circle_comment);
        textComment.setText(data.getCommentcount()+"");
        //点赞数
        final TextView textZan = (TextView) holder.getView(R.id.item_circle_good);
        // Like state 1 shows the pressed icon and 0 the normal icon; any other value leaves the
        // current drawable unchanged.
        if(data.getLikeState() == 1){//点过了
            Drawable drawable = context.getResources().getDrawable(R.drawable.zan_press);
            textZan.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }else if(data.getLikeState() == 0){
            Drawable drawable = context.getResources().getDrawable(R.drawable.zan);
            textZan.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
        textZan.setText(data.getLikeCount()+"");
        textZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the like TextView together with the position, so the listener can
                // change that view in place.
                zanClickListener.zanClickListener(position,textZan);
            }
        });
    }
    public void setZanClickListener(OnZanClickListener zanClickListener) {
        this.zanClickListener = zanClickListener;
    }
    /**
     * Callbacks to the owner: zanClickListener for the like view, itemClickListener for taps on
     * the row body.
     */
    public interface OnZanClickListener{
        void zanClickListener(int position,TextView textView);
        void itemClickListener(int position);
    }
}
