/*
 * Binds each entry of a personal circle list into one row, switching between a reply layout
 * (myType 2) and a post layout for the text, the pictures and the visible sections. Pictures come
 * from item.getPicturePath() and feed a nested grid backed by RecyclerPictureAdapter. The same
 * list is reused for the reply thumbnail and for the full-screen viewer. Like and delete taps pass
 * only the row position to the listener set through setDeleteMessageListener, which must be set
 * before any tap. A tap on the row itself opens one of two detail activities, chosen by postFlag.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.BigPictureActivity;
import com.example.jczp.activity.CircleDetailActivity;
import com.example.jczp.activity.CircleDetailNewActivity;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CircleTypeModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人圈子
 */

public class CirclePersonAdapter extends TeachBaseAdapter<CircleTypeModel.DataBean.ListBean> {

    /**
     * Kept from the constructor so that bindData can load drawables, inflate tag views and start
     * activities.
     */
    private Context context;
    /**
     * Receives like and delete taps. The click handlers call it without a null check, so it has to
     * be assigned before the list is shown.
     */
    private OnDeleteMessageListener deleteMessageListener;

    public CirclePersonAdapter(Context context, List<CircleTypeModel.DataBean.ListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }


    /**
     * Rows are recycled, so every view whose text or visibility changes in any branch is set again
     * in every branch. Otherwise a row would keep another item's state.
     */
    @Override
    protected void bindData(ViewHolder viewHolder, final CircleTypeModel.DataBean.ListBean item, final int position) {
        //点击进入圈子详情
        LinearLayout linearParent = (LinearLayout) viewHolder.getView(R.id.circlePerson_linear_all);
        linearParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A postFlag of 0 opens the older detail screen with the fixed "circlee" tag. Any
                // other flag opens the new screen and passes the flag as a string.
                if(item.getPostFlag() == 0){    //普通帖子
                    CircleDetailActivity.actionStart(context, item.getPostId()+"", "circlee");
                } else {  //话题帖子
                    CircleDetailNewActivity.actionStart(context, item.getPostId()+"", item.getPostFlag()+"");
                }
            }
        });

        //圈子列表相关
        CircleImageView header = (CircleImageView) viewHolder.getView(R.id.item_circle_header);
        CommonUtils.newInstance().setPicture(item.getHeadImagePath(), R.mipmap.ic_launcher, header);
        TextView name = (TextView) viewHolder.getView(R.id.item_circle_name);          //姓名
        TextView time = (TextView) viewHolder.getView(R.id.item_circle_time);          //时间
        TextView area = (TextView) viewHolder.getView(R.id.item_circle_area);          //地区
        // An empty city shows the fixed placeholder "火星" rather than a blank label.
        if(TextUtils.isEmpty(item.getCity())) {
            area.setText("火星");
        } else {
            area.setText(item.getCity());
        }
        TextView age = (TextView) viewHolder.getView(R.id.item_circle_age);            //年龄
        age.setText(item.getAge()+"岁");
        TextView title = (TextView) viewHolder.getView(R.id.itemCirclePerson_text_title);     //标题
        TextView content = (TextView) viewHolder.getView(R.id.item_circle_content);    //内容

        // In reply mode the name, time and body come from the comment fields. In post mode they
        // come from the poster and post fields.
        if(item.getMyType() == 2) {     //回复时展示的信息
            name.setText(item.getCommentName());
            time.setText(CommonUtils.newInstance().disposeDateToContent(item.getCommentTime()));
            content.setText(item.getContent());
            if(TextUtils.isEmpty(item.getContent())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
        } else {     //发布的帖子
            // Topic posts of myType 4 never show the body text, even when postContent is present.
            if(item.getMyType() == 4 && item.getPostFlag() == 1){
                content.setVisibility(View.GONE);
            } else {
                content.setText(item.getPostContent());
                if(TextUtils.isEmpty(item.getPostContent())) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setVisibility(View.VISIBLE);
                }
            }
            name.setText(item.getUserName());
            time.setText(CommonUtils.newInstance().disposeDateToContent(item.getPostTime()));
        }

        TextView lookCount = (TextView) viewHolder.getView(R.id.item_circle_look);    //浏览量
        lookCount.setText(item.getPageView());
        TextView comment = (TextView) viewHolder.getView(R.id.item_circle_comment);   //评论数
        // The count is concatenated with "" so that setText receives a string. An int would be
        // read as a resource id.
        comment.setText(item.getCommentcount()+"");
        final TextView good = (TextView) viewHolder.getView(R.id.item_circle_good);   //点赞
        good.setText(item.getLikeCount()+"");
        // Only states 1 and 0 set an icon. Any other value leaves the drawable that the recycled
        // view already has.
        if(item.getLikeState()==1) {
            good.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.zan_press),null,null,null);
        } else if(item.getLikeState()==0){
            good.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.zan),null,null,null);
        }
        //点赞
        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the TextView itself so the listener can update the count and icon in
                // place after the like request.
                deleteMessageListener.goodClickListener(position,good);
            }
        });

        //回复的控件
        LinearLayout replyAllLinear = (LinearLayout) viewHolder.getView(R.id.itemCircle_linear_all_reply);    //回复的
        TextView replyName = (TextView) viewHolder.getView(R.id.itemCircle_text_name_reply);              //回复的姓名
        TextView replyContent = (TextView) viewHolder.getView(R.id.itemCircle_text_content_reply);         //回复的内容
        ImageView replyImage = (ImageView) viewHolder.getView(R.id.itemCircle_image_content_reply);        //回复的图片

        //照片集合
        RecyclerView recycler = (RecyclerView) viewHolder.getView(R.id.item_circle_recycler);
        final List mPicture = item.getPicturePath();

        //判断图集的数量
        int viewCount;
        // A single picture uses a 2-column grid so that it appears wider. For example, 1 picture
        // gives 2 columns, and 4 pictures give 3 columns with two rows.
        if(mPicture.size() == 1) {
            viewCount = 2;
        } else {
            viewCount = 3;
        }

        // A new layout manager and a new picture adapter are built on every bind. This replaces
        // whatever the recycled row held before.
        GridLayoutManager manager = new GridLayoutManager(context,viewCount);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // Nested scrolling is disabled so the inner grid does not scroll separately from the outer
        // list.
        recycler.setNestedScrollingEnabled(false);
        RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture, context,mPicture.size());
        recycler.setAdapter(pictureAdapter);
        pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int imagePosition) {
                // The viewer gets the tapped index together with the whole picture list, so it can
                // page through all of the images.
                BigPictureActivity.actionStart(context,imagePosition, mPicture);
            }
        });

        //判断是回复还是正常显示
        if(item.getMyType() == 2) {
            replyAllLinear.setVisibility(View.VISIBLE);         //回复的布局显示
            recycler.setVisibility(View.GONE);                  //帖子图片隐藏
            title.setVisibility(View.GONE);                     //帖子标题隐藏
            // For topic posts (postFlag 1) the quote shows only the post title. The name line and
            // the thumbnail are hidden.
            if(item.getPostFlag() == 1) {
                replyContent.setText(item.getPostTitle());
                replyName.setVisibility(View.GONE);
                replyImage.setVisibility(View.GONE);
            } else {
                replyContent.setText(item.getPostContent());         //回复的内容显示
                replyName.setText(item.getPostTitle());

                //控制回复人姓名的显示隐藏
                if(TextUtils.isEmpty(item.getUserName())) {
                    replyName.setVisibility(View.GONE);
                } else {
                    replyName.setVisibility(View.VISIBLE);
                }
                //回复的时候，传递的图片的集合存在，显示
                if(mPicture.size() > 0) {
                    replyImage.setVisibility(View.VISIBLE);
                    //回复布局的图片
                    CommonUtils.newInstance().setPicture((String) mPicture.get(0), R.mipmap.ic_launcher, replyImage);
                }else {
                    replyImage.setVisibility(View.GONE);
                }
            }
        } else {
            replyAllLinear.setVisibility(View.GONE);   //回复的布局不显示
            recycler.setVisibility(View.VISIBLE);      //帖子图片显示
            title.setVisibility(View.VISIBLE);         //帖子标题显示
        }

        //判断帖子的标题是否存在
        if(item.getPostTitle()==null || TextUtils.isEmpty(item.getPostTitle().trim())){
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getPostTitle());
        }

        //删除发布的圈子
        TextView delete = (TextView) viewHolder.getView(R.id.item_circle_text_delete);
        // The delete button appears only for myType 1. Every other type hides it, although the
        // listener is still attached.
        if(item.getMyType() != 1) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessageListener.deleteMessageListener(position);
            }
        });


        //标签
        final TagFlowLayout flowLayout = (TagFlowLayout) viewHolder.getView(R.id.item_circle_tag_flow); //标签流式布局
        // The tag flow always holds exactly one tag, the post type.
        List<String> list= new ArrayList<>();
        list.add(item.getPostType());
        TagAdapter tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated against the flow layout with attachToRoot false, so its
                // layout params apply and the flow layout adds the view itself.
                TextView inflate  = (TextView) LayoutInflater.from(context).inflate(R.layout.item_circle_label, flowLayout, false);
                inflate.setText(s);  //标签
                return inflate;
            }
        };
        flowLayout.setAdapter(tagAdapter);



        //话题
        TextView addressText = (TextView) viewHolder.getView(R.id.item_circle_text_address);     //圈子位置
        TextView topicText = (TextView) viewHolder.getView(R.id.item_circle_text_topic);         //圈子话题
        if(item.getTopic() == null || TextUtils.isEmpty(item.getTopic().trim())) {
            topicText.setVisibility(View.GONE);
        } else {
            topicText.setVisibility(View.VISIBLE);
            topicText.setText(item.getTopic());
        }
        if(item.getPostAddress() == null || TextUtils.isEmpty(item.getPostAddress().trim())) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setVisibility(View.VISIBLE);
            addressText.setText(item.getPostAddress());
        }

        //判断是否存在时间
        TextView postTime = (TextView) viewHolder.getView(R.id.itemCirclePerson_text_time);
        if(item.getPostTime() != null && !TextUtils.isEmpty(item.getPostTime())) {
            // This time label is filled when postTime is non-empty and cleared otherwise.
            postTime.setText(CommonUtils.newInstance().disposeDateToContent(item.getPostTime()));
        } else {
            postTime.setText("");
        }
        //评论
        TextView postComment = (TextView) viewHolder.getView(R.id.itemCirclePerson_text_comment);
        // Also shows the comment count and page views in the alternate info row used by the state
        // layouts below.
        postComment.setText(item.getCommentcount()+"");
        //浏览量
        TextView postLook = (TextView) viewHolder.getView(R.id.itemCirclePerson_text_look);
        postLook.setText(item.getPageView()+"");
        //状态布局
        LinearLayout linearInfo = (LinearLayout) viewHolder.getView(R.id.itemCirclePerson_linear_info);
        LinearLayout linearStateOne = (LinearLayout) viewHolder.getView(R.id.itemCirclePerson_linear_stateOne);
        LinearLayout linearStateTwo = (LinearLayout) viewHolder.getView(R.id.itemCirclePerson_linear_stateTwo);

        // Three display states. Topic posts in list mode (myType 4, postFlag 1) show only
        // stateTwo. Topic replies (myType 2, postFlag 1) show info and stateOne without tags. All
        // other cases show info, stateOne and the tag flow.
        if(item.getMyType() == 4 && item.getPostFlag() == 1){ //话题圈子，隐藏信息栏和标签
            linearInfo.setVisibility(View.GONE);
            linearStateOne.setVisibility(View.GONE);
            linearStateTwo.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
        } else if (item.getMyType() == 2 && item.getPostFlag() == 1){  //圈子回复，话题圈子，标签隐藏
             linearInfo.setVisibility(View.VISIBLE);
             linearStateOne.setVisibility(View.VISIBLE);
             linearStateTwo.setVisibility(View.GONE);
             flowLayout.setVisibility(View.GONE);
        } else {
            linearInfo.setVisibility(View.VISIBLE);
            linearStateOne.setVisibility(View.VISIBLE);
            linearStateTwo.setVisibility(View.GONE);
            flowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除圈子的监听
     */
    public interface OnDeleteMessageListener {
        /**
         * Called with the adapter position of the row whose delete button was tapped.
         */
        void deleteMessageListener(int position);

        /**
         * Called with the position and the like TextView of the tapped row.
         */
        void goodClickListener(int position,TextView view);
    }

    public void setDeleteMessageListener(OnDeleteMessageListener messageListener) {
        this.deleteMessageListener = messageListener;
    }
}
