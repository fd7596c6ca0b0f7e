/*
 * Shows one news post, with a WebView loading the article page for the postId extra and a list
 * below it showing the post's comments, comment count and the user's collect state, all filled in
 * by setData. Changing the sort order and sending a comment or reply each call setData again, so
 * the list is rebuilt from the server response rather than edited in place. replyId and floor are
 * shared between startReply and sendComment. startReply fills them, and sendComment picks the
 * reply endpoint when replyId is non-empty and clears both on success, so the next send is a plain
 * comment again. Collecting flips collectState locally once the server answers.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.CircleCommentNewAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.AndroidBug5497Workaround;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ObservableScrollView;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.CircleDetailNewModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯类帖子详情界面：正文是网页，下面是评论
 */
public class CircleDetailNewActivity extends BaseActivity {

    /**
     * Root layout handed to AndroidBug5497Workaround so the input bar stays above the soft
     * keyboard.
     */
    @BindView(R.id.circleDetailNew_all_view)
    RelativeLayout mRootView;
    @BindView(R.id.circleDetailNew_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.circleDetailNew_text_commentCount)
    TextView mTextCommentCount;
    @BindView(R.id.circleDetailNew_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.circleDetailNew_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.circleDetailNew_scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.circleDetailNew_edit_input)
    EditText mEditInput;
    @BindView(R.id.circleDetailNew_text_collectInput)
    TextView mTextCollectInput;
    @BindView(R.id.circleDetailNew_web_view)
    WebView mWebView;
    @BindView(R.id.circleDetailNew_linear_comment)
    LinearLayout mLinearComment;

    private MyxUtilsHttp xUtils;
    private CircleCommentNewAdapter commentAdapter;
    /**
     * Handed to the adapter when it is constructed; later refreshes go through
     * commentAdapter.updateRes, not through this field.
     */
    private List<CircleDetailNewModel.DataBean.CommentListBean> mData = new ArrayList<>();
    /**
     * postId and postFlag come from the extras written by actionStart and are sent with every
     * request this screen makes.
     */
    private String postId;
    private String postFlag;
    /**
     * "0" 最新，"1" 最热
     */
    private String Sortingtype = "0";
    /**
     * 1 means collected and any other value means not collected; it is set from the detail
     * response and flipped between 0 and 1 after each successful collect request.
     */
    private int collectState;
    /**
     * 回复对象的id和楼层，为空时发送的是对帖子的评论
     */
    private String replyId = "";
    private String floor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail_new);
        // Must run before any @BindView field is used, because the fields are null until bound.
        ButterKnife.bind(this);
        //解决软键盘挡住输入框的问题
        AndroidBug5497Workaround.assistActivity(mRootView);
        // The order matters: initView creates xUtils and commentAdapter, which setData needs for
        // its request and setListener needs to attach the item listener.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("资讯详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");
        postFlag = getIntent().getStringExtra("postFlag");
        // JavaScript is enabled for the article page, and a plain WebViewClient makes links open
        // inside this WebView instead of an external browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(HttpUrl.getInstance().getNewsUrl(postId));
        commentAdapter = new CircleCommentNewAdapter(this, mData, R.layout.item_circle_comment_new);
        mListShow.setAdapter(commentAdapter);
    }

    /**
     * 评论列表和收藏状态
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("postFlag", postFlag);
        map.put("Sortingtype", Sortingtype);
        // Sends postId, postFlag and the current sort order; only getDataList acts, and on failure
        // nothing changes, so the previous list stays on screen.
        xUtils.requestPostHttp(HttpUrl.getInstance().getNewDetail(), map, CircleDetailNewModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                CircleDetailNewModel.DataBean data = ((CircleDetailNewModel) result).getData();
                collectState = data.getCollectState();
                showCollect();
                // For example, a count of 12 shows as "评论(12)".
                mTextCommentCount.setText("评论(" + data.getCommentCount() + ")");
                commentAdapter.updateRes(data.getCommentList());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void showCollect() {
        // Draws the icon at the left of the text: collectState 1 uses collect_press, and any other
        // value uses collect_normal.
        mTextCollectInput.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(collectState == 1 ? R.drawable.collect_press : R.drawable.collect_normal), null, null, null);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the hot button maps to "0", newest. The whole list is
                // then requested again in the new order.
                Sortingtype = checkedId == R.id.circleDetailNew_radio_hot ? "1" : "0";
                setData();
            }
        });
        commentAdapter.setItemClickListener(new CircleCommentNewAdapter.OnItemClickListener() {
            @Override
            public void commentClickListener(int commentPosition, TextView textContent) {
                // Replying to a top-level comment uses that comment's own id, floor and author
                // name.
                CircleDetailNewModel.DataBean.CommentListBean comment = commentAdapter.getData(commentPosition);
                startReply(comment.getCommentId(), comment.getFloor(), comment.getCommentname());
            }

            @Override
            public void replyClickListener(int commentPosition, int replyPosition, LinearLayout linearReply) {
                CircleDetailNewModel.DataBean.CommentListBean comment = commentAdapter.getData(commentPosition);
                // Replying to a reply uses the reply's id and name but the parent comment's floor,
                // so the new reply lands under the same floor.
                CircleDetailNewModel.DataBean.CommentListBean.ReplyContentBean reply = comment.getReplyContent().get(replyPosition);
                startReply(reply.getCommentId(), comment.getFloor(), reply.getCommentname());
            }

            @Override
            public void allReplyClickListener(int position) {
                CircleDetailNewModel.DataBean.CommentListBean comment = commentAdapter.getData(position);
                // Opens the full thread for this comment, identified by its floor and
                // postCommentId.
                CircleCommentDetailActivity.actionStart(CircleDetailNewActivity.this, postId, comment.getFloor(), comment.getPostCommentId());
            }
        });
    }

    /**
     * Stores the reply target and then opens the input bar with hint "回复 name" and the keyboard;
     * the target stays set until a send succeeds.
     */
    private void startReply(String replyId, String floor, String name) {
        this.replyId = replyId;
        this.floor = floor;
        mLinearComment.setVisibility(View.VISIBLE);
        mEditInput.setHint("回复 " + name);
        CommonUtils.newInstance().showInput(mEditInput);
    }

    //收藏、取消收藏
    private void setCollect() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        // Only postId is sent, and the same endpoint serves both collect and uncollect; the local
        // state is flipped whenever the success callback runs.
        xUtils.normalPostHttp(HttpUrl.getInstance().setInformCollect(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    // Shows the server's msg; if the body isn't JSON with a msg, the error is only
                    // logged and the state below still flips.
                    Toast.makeText(CircleDetailNewActivity.this, new JSONObject(result).getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For example, 1 becomes 0 and 0 becomes 1, then the icon is redrawn.
                collectState = collectState == 1 ? 0 : 1;
                showCollect();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * 评论资讯，或回复选中的评论
     */
    private void sendComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("content", content);
        String url = HttpUrl.getInstance().setCircleComment();
        // For example, with replyId "" this posts postId and content to the comment endpoint; with
        // replyId "35" it switches to the reply endpoint and also sends replyId, the current user
        // id as commentId, and floor.
        if (!TextUtils.isEmpty(replyId)) {
            url = HttpUrl.getInstance().setCircleReply();
            map.put("replyId", replyId);
            map.put("commentId", MyApplication.userid);
            map.put("floor", floor);
        }
        xUtils.normalPostHttp(url, map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // On success the input is reset to its default hint and the reply target is
                // cleared, so the next send is a plain comment. The bar and keyboard are then
                // hidden and the list is reloaded to show the new entry.
                mEditInput.setText("");
                mEditInput.setHint(R.string.activity_circle_detail_circleDetail_edit_input_hint);
                replyId = "";
                floor = "";
                mLinearComment.setVisibility(View.GONE);
                CommonUtils.newInstance().hideInput(CircleDetailNewActivity.this);
                setData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * Writes the two extras that initView reads.
     */
    public static void actionStart(Context context, String postId, String postFlag) {
        Intent intent = new Intent(context, CircleDetailNewActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("postFlag", postFlag);
        context.startActivity(intent);
    }

    @OnClick({R.id.circleDetailNew_text_collectInput, R.id.circleDetailNew_text_send, R.id.circleDetailNew_text_commentInput})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circleDetailNew_text_collectInput:
                setCollect();
                break;
            case R.id.circleDetailNew_text_send:
                // Trimmed, so input that is only whitespace counts as empty and is not sent.
                String content = mEditInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, getResources().getString(R.string.hint_send_content), Toast.LENGTH_SHORT).show();
                } else {
                    sendComment(content);
                }
                break;
            case R.id.circleDetailNew_text_commentInput:
                // Opens the bar without touching replyId, so a reply target chosen earlier and not
                // yet sent still applies to the next send.
                mLinearComment.setVisibility(View.VISIBLE);
                CommonUtils.newInstance().showInput(mEditInput);
                break;
        }
    }
}
