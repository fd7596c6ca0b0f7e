/*
 * Shows one circle comment with its reply list and lets the user post a reply. A caller starts it
 * through actionStart, which puts postId, floor and postCommentId into the Intent. onCreate binds
 * the views, reads those extras in initView, loads the comment in setData and then wires the
 * listeners. Tapping reply on a list item stores that item's comment id in replyId and opens the
 * keyboard. Send posts the trimmed input with replyId and, on success, clears both and reloads
 * only the reply list through refreshData.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.CircleCommentDetailAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.AndroidBug5497Workaround;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ObservableScrollView;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.CircleCommentDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论详情界面
 */
public class CircleCommentDetailActivity extends BaseActivity {

    @BindView(R.id.commentDetail_all_view)
    RelativeLayout mRootView;
    @BindView(R.id.commentDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.commentDetail_scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.commentDetail_circle_header)
    CircleImageView mCircleHeader;
    @BindView(R.id.commentDetail_text_name)
    TextView mTextName;
    @BindView(R.id.commentDetail_text_city)
    TextView mTextCity;
    @BindView(R.id.commentDetail_text_age)
    TextView mTextAge;
    @BindView(R.id.commentDetail_text_content)
    TextView mTextContent;
    @BindView(R.id.commentDetail_text_commentCount)
    TextView mTextCommentCount;
    @BindView(R.id.commentDetail_list_show)
    ScrollViewWithListView mListShow;

    @BindView(R.id.commentDetail_text_collect)
    TextView mTextCollect;
    @BindView(R.id.commentDetail_edit_input)
    EditText mEditInput;
    @BindView(R.id.commentDetail_text_send)
    TextView mTextSend;

    /**
     * Backed by mData; each fetched reply list is handed to it through updateRes.
     */
    private CircleCommentDetailAdapter detailAdapter;
    private MyxUtilsHttp xUtils;
    private String postId;
    private String postCommentId;
    /**
     * Trimmed input text, captured by the send click and read by setCommentAndReply as the content
     * field.
     */
    private String editInput;
    /**
     * Comment id of the reply being answered: null until a list item's reply is tapped, an empty
     * string after a successful send, and sent as replyId in every case.
     */
    private String replyId;
    private String floor;
    /**
     * The same list instance is given to detailAdapter in initView.
     */
    List<CircleCommentDetailModel.DataBean.CommentListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_comment_detail);
        // Must run before any @BindView field is used, because the fields stay null until bound.
        ButterKnife.bind(this);
        //解决软键盘挡住输入框的问题
        AndroidBug5497Workaround.assistActivity(mRootView);
        // Order matters: initView reads the extras and creates detailAdapter, setData needs those
        // ids, and setListener registers on detailAdapter, which would still be null if it ran
        // first.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("评论详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");
        floor = getIntent().getStringExtra("floor");
        postCommentId = getIntent().getStringExtra("postCommentId");
        detailAdapter = new CircleCommentDetailAdapter(this, mData, R.layout.item_circle_comment_detail);
        mListShow.setAdapter(detailAdapter);
    }

    private void setData() {
        // The three ids from the Intent select which comment and floor the server returns.
        Map<String, Object> map = new HashMap<>();
        map.put("postCommentId", postCommentId);
        map.put("postId", postId);
        map.put("floor", floor);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommentDetail(), map, CircleCommentDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                // The result can be cast because requestPostHttp was given
                // CircleCommentDetailModel.class.
                CircleCommentDetailModel model = (CircleCommentDetailModel) result;
                CircleCommentDetailModel.DataBean.CommentInfoBean commentInfo = model.getData().getCommentInfo();
                CommonUtils.newInstance().setPicture(commentInfo.getCommentPath(), R.drawable.logo_blue, mCircleHeader);
                mTextName.setText(commentInfo.getCommentname());
                mTextCity.setText(commentInfo.getCommentCity());
                // Appends the unit to the number, e.g. age 25 shows as "25岁".
                mTextAge.setText(commentInfo.getCommentAge() + "岁");
                mTextContent.setText(commentInfo.getContent());
                List<CircleCommentDetailModel.DataBean.CommentListBean> commentList = model.getData().getCommentList();
                detailAdapter.updateRes(commentList);
                // The count is the size of the returned list, e.g. 3 replies shows "全部评论(3)".
                mTextCommentCount.setText("全部评论(" + commentList.size() + ")");
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        detailAdapter.setItemClickListener(new CircleCommentDetailAdapter.OnItemClickListener() {
            @Override
            public void replyClickListener(int position) {
                // Only remembers whom to reply to; nothing is sent until the send button is
                // pressed.
                replyId = detailAdapter.getItem(position).getCommentId();
                CommonUtils.newInstance().showInput(mEditInput);
            }
        });
    }

    /**
     * Entry point for other screens: the extra keys must match the ones initView reads.
     */
    public static void actionStart(Context context, String postId, String floor, String postCommentId) {
        Intent intent = new Intent(context, CircleCommentDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("floor", floor);
        intent.putExtra("postCommentId", postCommentId);
        context.startActivity(intent);
    }

    @OnClick({R.id.commentDetail_text_collect, R.id.commentDetail_text_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commentDetail_text_collect:
                break;
            case R.id.commentDetail_text_send:
                // Whitespace-only input trims to empty, so TextUtils.isEmpty stops the request.
                editInput = mEditInput.getText().toString().trim();
                if (!TextUtils.isEmpty(editInput)) {
                    setCommentAndReply();
                }
                break;
        }
    }

    private void setCommentAndReply() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("content", editInput);
        map.put("replyId", replyId);
        // The commentId field carries the current user's id from MyApplication.userid, not the
        // comment being answered.
        map.put("commentId", MyApplication.userid);
        map.put("floor", floor);
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleReply(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                mEditInput.setText("");
                // Resets the reply target so the next send is not tied to the previous reply
                // unless another item is tapped.
                replyId = "";
                CommonUtils.newInstance().hideInput(CircleCommentDetailActivity.this);
                refreshData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * Sends the same request as setData but updates only the list and count, leaving the header
     * views as they are.
     */
    private void refreshData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postCommentId", postCommentId);
        map.put("postId", postId);
        map.put("floor", floor);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommentDetail(), map, CircleCommentDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                CircleCommentDetailModel model = (CircleCommentDetailModel) result;
                List<CircleCommentDetailModel.DataBean.CommentListBean> commentList = model.getData().getCommentList();
                detailAdapter.updateRes(commentList);
                mTextCommentCount.setText("全部评论(" + commentList.size() + ")");
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }
}
