/*
 * Binds rows of the newer circle feed, where each ListBean is either a post or a topic block,
 * chosen by getFlag. For a post, getPostFlag picks between a personal layout (avatar, identity,
 * city, age, like button, post-type tag and picture grid) and a platform layout that fills only
 * time, comment and view counts; both layouts then fill title, content and the picture grid. For a
 * topic block, up to three topics go into a nested CircleThirdAdapter list with a participant
 * count and a more button. Every tap is forwarded with the row position to the one
 * OnZanClickListener set by setZanClickListener.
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
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleListNewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/*
*消息圈
* */
public class CircleListNewAdapter extends TeachBaseAdapter<CircleListNewModel.DataBean.ListBean> {

    /**
     * Used for drawables, inflaters, grid managers, the nested adapters and starting
     * BigPictureActivity.
     */
    private Context context ;
    /**
     * Receives the item, like, topic-row and more taps from every row.
     */
    private OnZanClickListener zanClickListener ;
    public CircleListNewAdapter(Context context, List<CircleListNewModel.DataBean.ListBean> list, int resourceId) {
        super(context, list, resourceId);
        this.context = context ;
    }

    /**
     * Each container that depends on the row type is shown or hidden on every bind, since a
     * recycled row may have last shown the other type.
     */
    @Override
    protected void bindData(ViewHolder holder, final CircleListNewModel.DataBean.ListBean data, final int position) {
        // Container of the post layout; taps on it report the row position, and it is hidden for
        // topic rows.
        LinearLayout contentLinear = (LinearLayout) holder.getView(R.id.itemCircleNew_linear_content);
        contentLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zanClickListener.itemClickListener(position);
            }
        });
        //话题
        LinearLayout gambitLinear = (LinearLayout) holder.getView(R.id.itemCircleNew_linear_gambit) ;
        //3图组件
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.itemCircleNew_recycler_view);
        //1代表显示话题，0显示圈信息
        if(data.getFlag() == 0){
            contentLinear.setVisibility(View.VISIBLE);
            gambitLinear.setVisibility(View.GONE);
            //得到头部
            LinearLayout linearHeader = (LinearLayout) holder.getView(R.id.itemCircleNew_linear_header);
            //找到状态1
            LinearLayout linearStateOne = (LinearLayout) holder.getView(R.id.itemCircleNew_linear_stateOne);
            //找到状态2
            LinearLayout linearStateTwo = (LinearLayout) holder.getView(R.id.itemCircleNew_linear_stateTwo);
            //标签1
            LinearLayout linearLabelOne = (LinearLayout) holder.getView(R.id.itemCircleNew_linear_labelOne);
            //地址
            TextView textAddress = (TextView) holder.getView(R.id.itemCircleNew_text_address);
            //话题
            TextView textTopic = (TextView) holder.getView(R.id.itemCircleNew_text_topic);
            //标签2
            TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.itemCircleNew_tag_flow);
            //此时为个人发布的
            if(data.getPostFlag() == 0){
                //状态1
                linearHeader.setVisibility(View.VISIBLE);
                // Post flag 0 is a personal post: the header, the first state bar and the picture
                // grid are shown and the second state bar is hidden.
                linearStateOne.setVisibility(View.VISIBLE);
                linearStateTwo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                //头像
                CircleImageView imageView = (CircleImageView) holder.getView(R.id.itemCircleNew_circle_header) ;
                // Loads the avatar from its path, passing the blue logo drawable as the
                // placeholder resource.
                CommonUtils.newInstance().setPicture(data.getHeadImagePath(),R.drawable.logo_blue,imageView);
                //设置用户圈昵称
                TextView nickName = (TextView) holder.getView(R.id.itemCircleNew_text_name) ;
                nickName.setText(data.getUserName());
                //身份标签
                LinearLayout linearInfo = (LinearLayout) holder.getView(R.id.itemCircleNew_info_linear) ;
                TextView textCompany = (TextView) holder.getView(R.id.itemCircleNew_company_text) ;
                //寻找个人
                if("0".equals(data.getUserType())){
                    // User type "0" shows the personal info block; other values show the company
                    // name, with the verified badge unless isPublish is "0".
                    linearInfo.setVisibility(View.VISIBLE);
                    textCompany.setVisibility(View.GONE);
                }else{
                    linearInfo.setVisibility(View.GONE);
                    textCompany.setVisibility(View.VISIBLE);
                    textCompany.setText(data.getCompanyName());
                    //isPublish 招聘人是否认证 0 未认证 1 已认证
                    if("0".equals(data.getIsPublish())){
                        // Clears the badge explicitly so a recycled row does not keep the one set
                        // for a verified poster.
                        textCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
                    }else{
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ren_zheng);
                        textCompany.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,drawable,null);
                    }
                }
                //城市
                TextView textArea = (TextView) holder.getView(R.id.itemCircleNew_text_area) ;
                // The city is shown as given, so an empty city leaves the field blank.
                textArea.setText(data.getCity());
                //年龄
                TextView textAge = (TextView) holder.getView(R.id.itemCircleNew_text_age) ;
                textAge.setText(data.getAge()+"岁");
                //时间
                TextView textTimeOne = (TextView) holder.getView(R.id.itemCircleNew_text_timeOne) ;
                textTimeOne.setText(CommonUtils.newInstance().disposeDateToContent(data.getPostTime()));
                //浏览
                TextView textLookOne = (TextView) holder.getView(R.id.itemCircleNew_text_lookOne) ;
                // Appending "" turns the value into a String, so setText takes it as text.
                textLookOne.setText(data.getPageView()+"");
                //评论数
                TextView textCommentOne = (TextView) holder.getView(R.id.itemCircleNew_text_commentOne) ;
                textCommentOne.setText(data.getCommentcount()+"");
                //点赞数
                final TextView textZan = (TextView) holder.getView(R.id.itemCircleNew_text_goodOne);
                // Like state 1 shows the pressed icon and 0 the normal icon; any other value
                // leaves the current drawable unchanged.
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
                        // Reports the row position and this row's like view, so the listener can
                        // change that view in place.
                        zanClickListener.zanClickListener(position,textZan);
                    }
                });
                //标签1
                linearLabelOne.setVisibility(View.GONE);
                //地址
                textAddress.setVisibility(View.VISIBLE);
                // The post type is wrapped as the only tag of the second label area.
                List<String> mVisited = new ArrayList<>() ;
                mVisited.add(data.getPostType());
                //标签2
                flowLayout.setAdapter(new TagAdapter<String>(mVisited) {
                    // This position is the tag index and shadows bindData's row position; it is
                    // not used here.
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        LayoutInflater mInflater = LayoutInflater.from(context) ;
                        TextView textView = (TextView) mInflater.inflate(R.layout.item_circle_label,
                                flowLayout,false);
                        textView.setText(s);
                        return textView ;
                    }
                });
                //话题
                if(data.getTopic()==null || TextUtils.isEmpty(data.getTopic().trim())){
                    // A null or whitespace-only topic hides the topic text.
                    textTopic.setVisibility(View.GONE);
                }else{
                    textTopic.setVisibility(View.VISIBLE);
                    textTopic.setText(data.getTopic());
                }
                //地址
                if(data.getPostAddress()==null || TextUtils.isEmpty(data.getPostAddress().trim())){
                    // The address view was made visible above and is hidden again here when the
                    // address is null or blank, so it shows only when there is an address.
                    textAddress.setVisibility(View.GONE);
                }else{
                    textAddress.setVisibility(View.VISIBLE);
                    textAddress.setText(data.getPostAddress());
                }
            }else{//此时为平台发布的
                //状态1、头部去除
                linearHeader.setVisibility(View.GONE);
                // Platform post: the header, first state bar, first label, address and picture
                // grid are hidden, and only time, comments and views in the second state bar are
                // filled.
                linearStateOne.setVisibility(View.GONE);
                linearStateTwo.setVisibility(View.VISIBLE);
                //标签1、地址去除
                linearLabelOne.setVisibility(View.GONE);
                textAddress.setVisibility(View.GONE);
                //3图去除
                recyclerView.setVisibility(View.GONE);
                //时间
                TextView textTime = (TextView) holder.getView(R.id.itemCircleNew_text_time) ;
                textTime.setText(CommonUtils.newInstance().disposeDateToContent(data.getPostTime()));
                //评论数
                TextView textComment = (TextView) holder.getView(R.id.itemCircleNew_text_comment) ;
                textComment.setText(data.getCommentcount()+"");
                //浏览量
                TextView textLook = (TextView) holder.getView(R.id.itemCircleNew_text_look) ;
                textLook.setText(data.getPageView()+"");
            }
            //标题
            TextView textTitle = (TextView) holder.getView(R.id.itemCircleNew_text_title);
            // Title and content are filled for both personal and platform posts; a blank title
            // hides the view, while content is hidden only when null or empty.
            if(data.getPostTitle()==null || TextUtils.isEmpty(data.getPostTitle().trim())){
                textTitle.setVisibility(View.GONE);
            }else{
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(data.getPostTitle());
            }
            //内容
            TextView content = (TextView) holder.getView(R.id.itemCircleNew_text_content) ;
            if(TextUtils.isEmpty(data.getPostContent())){
                content.setVisibility(View.GONE);
            }else{
                content.setVisibility(View.VISIBLE);
            }
            // Set after the visibility change so a recycled view never shows the previous post's
            // text.
            content.setText(data.getPostContent());
            //图片
            final List<String> mPicture = data.getPicturePath() ;
            // One picture gives a 2-column grid and any other count 3 columns; for example, 5
            // pictures fill rows of 3 and 2.
            int size = 3 ;
            if(mPicture.size() == 1){
                size = 2 ;
            }
            GridLayoutManager manager = new GridLayoutManager(context,size);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            // The grid gets a fresh adapter even for platform posts, where it stays hidden.
            RecyclerPictureAdapter recyclerPictureAdapter = new RecyclerPictureAdapter(mPicture,context,mPicture.size());
            recyclerView.setAdapter(recyclerPictureAdapter);
            recyclerPictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
                @Override
                public void imageClickListener(int item) {
                    // Opens the tapped picture's index within this post's picture list.
                    BigPictureActivity.actionStart(context,item,mPicture);
                }
            });
        }else{//话题
            // Topic branch: the post layout is hidden and the topic layout shown.
            contentLinear.setVisibility(View.GONE);
            gambitLinear.setVisibility(View.VISIBLE);
            // Copies at most the first three topics; for example, 5 topics give 3 rows, 2 give 2,
            // and an empty list gives none.
            List<CircleListNewModel.DataBean.ListBean.TopicBean> list = new ArrayList<>() ;
            //最多展示3条话题
            for(int x = 0 ; x < 3 && x < data.getTopicList().size() ; x++){
                list.add(data.getTopicList().get(x)) ;
            }
            //参与人数
            TextView textPeople = (TextView) holder.getView(R.id.itemCircleNew_text_people) ;
            // Shows the participant count followed by a fixed suffix.
            textPeople.setText(data.getHeadCount()+"人参与");
            //列表展示
            ScrollViewWithListView listView = (ScrollViewWithListView) holder.getView(R.id.itemCircleNew_list_show) ;
            // A new CircleThirdAdapter is created on every bind over the truncated list.
            final CircleThirdAdapter adapter = new CircleThirdAdapter(context,list,R.layout.item_circle_third_layout) ;
            listView.setAdapter(adapter);
            adapter.setItemClickListener(new CircleThirdAdapter.OnItemClickListener() {
                @Override
                public void linearClickListener(int position1) {
                    // position1 is the index within the shown topics (0 to 2); it is passed
                    // together with the outer row position.
                    zanClickListener.gambitClickListener(position,position1);
                }
            });
            //查看更多
            TextView textMore = (TextView) holder.getView(R.id.itemCircleNew_text_more) ;
            textMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The more button reports only the row position.
                    zanClickListener.moreClickListener(position);
                }
            });
        }
    }
    public void setZanClickListener(OnZanClickListener zanClickListener) {
        this.zanClickListener = zanClickListener;
    }
    /**
     * zanClickListener and itemClickListener serve post rows; gambitClickListener and
     * moreClickListener serve topic rows.
     */
    public interface OnZanClickListener{
        void zanClickListener(int position,TextView textView);
        void gambitClickListener(int position,int position1);
        void moreClickListener(int position);
        void itemClickListener(int position);
    }
}
