/*
 * Shows one circle post with its pictures, tag, counters and comment list. It also handles liking,
 * collecting, sharing, reporting, deleting one's own comments, and posting comments or replies.
 * onCreate binds views, then loads the post and the share data in two independent requests.
 * postInfo and postShare stay null until their responses arrive, and the click handlers check for
 * that. The replyId and floor fields switch sendComment between a post comment and a reply, and
 * both are reset after a successful send. After a delete or a send, setData reloads the whole post
 * and comment list.
 */
package com.example.jczp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.CircleDetailAdapter;
import com.example.jczp.adapter.DialogReportAdapter;
import com.example.jczp.adapter.RecyclerPictureAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.AndroidBug5497Workaround;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.ObservableScrollView;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.example.jczp.model.CircleDetailModel;
import com.example.jczp.model.DictionaryModel;
import com.example.jczp.model.ShareInfoModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子帖子详情界面（帖子、评论和回复）
 */
public class CircleDetailActivity extends BaseActivity {

    @BindView(R.id.circleDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.circleDetail_circle_image)
    CircleImageView mCircleImage;
    @BindView(R.id.circleDetail_text_name)
    TextView mTextName;
    @BindView(R.id.circleDetail_text_city)
    TextView mTextCity;
    @BindView(R.id.circleDetail_text_age)
    TextView mTextAge;
    @BindView(R.id.circleDetail_text_date)
    TextView mTextDate;
    @BindView(R.id.circleDetail_text_content)
    TextView mTextContent;
    @BindView(R.id.circleDetail_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.circleDetail_tag_flow)
    TagFlowLayout mTagFlow;
    @BindView(R.id.circleDetail_text_comment)
    TextView mTextComment;
    @BindView(R.id.circleDetail_text_good)
    TextView mTextGood;
    @BindView(R.id.circleDetail_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.circleDetail_edit_input)
    EditText mEditInput;
    @BindView(R.id.circleDetail_text_send)
    TextView mTextSend;
    @BindView(R.id.circleDetail_text_topic)
    TextView mTextTopic;
    @BindView(R.id.circleDetail_text_address)
    TextView mTextAddress;
    @BindView(R.id.all_evaluate_root_view)
    RelativeLayout mRootView;
    @BindView(R.id.circleDetail_scroll_view)
    ObservableScrollView mScrollView;
    @BindView(R.id.circleDetail_text_look)
    TextView mTextLook;
    @BindView(R.id.circleDetail_text_title)
    TextView mTextTitle;
    @BindView(R.id.circleDetail_text_collectInput)
    TextView mTextCollect;
    @BindView(R.id.circleDetail_info_linear)
    LinearLayout mInfoLinear;
    @BindView(R.id.circleDetail_company_text)
    TextView mCompanyText;

    /**
     * The shared HTTP helper, created in initView; every request on this page goes through it.
     */
    private MyxUtilsHttp xUtils;
    private CircleDetailAdapter detailAdapter;
    /**
     * Starts as the empty list handed to the adapter; later comment lists reach the adapter
     * through detailAdapter.updateRes.
     */
    private List<CircleDetailModel.DataBean.CommentListBean> mData = new ArrayList<>();
    /**
     * Stays null until the first detail response, and the like, avatar, send and collect handlers
     * do nothing before then.
     */
    private CircleDetailModel.DataBean.PostInfoBean postInfo;
    /**
     * Stays null until getShareInfo's response; the share button does nothing until then.
     */
    private ShareInfoModel.DataBean postShare;
    /**
     * Report reason labels in the same order as reports, so a tapped row position selects the
     * matching dictionary entry in reportDialog.
     */
    private List<String> mReport = new ArrayList<>();
    private List<DictionaryModel.DataBean.ChatReport> reports = new ArrayList<>();
    /**
     * Read from the "postId" intent extra and sent with every request on this page.
     */
    private String postId;
    /**
     * 回复对象的id和楼层，为空时发送的是对帖子的评论
     */
    private String replyId = "";
    private String floor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        //解决软键盘挡住输入框的问题
        AndroidBug5497Workaround.assistActivity(mRootView);
        // Order matters here. initView creates xUtils and reads postId before setData and
        // getShareInfo use them, and it creates detailAdapter before setListener registers on it.
        initView();
        setData();
        getShareInfo();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("详情");
        mTopTitle.setRightImageTwoValue(R.drawable.report);
        mTopTitle.setRightImageThreeValue(R.drawable.share);
        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");
        // When the dictionary data is absent, both report lists stay empty and the report sheet
        // shows no reason rows.
        if (MyApplication.dictionaryModel.getData() != null) {
            reports = MyApplication.dictionaryModel.getData().getChatReport();
            for (int i = 0; i < reports.size(); i++) {
                mReport.add(reports.get(i).getDictName());
            }
        }
        detailAdapter = new CircleDetailAdapter(this, mData, R.layout.item_circle_comment);
        mListShow.setAdapter(detailAdapter);
        // Scrolling is left to the outer ObservableScrollView, so the picture grid does not scroll
        // on its own inside it.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 帖子详情和评论列表
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleDetail(), map, CircleDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                CircleDetailModel model = (CircleDetailModel) result;
                // The post header and the comment list both come from this one response, so a
                // single setData call refreshes both.
                postInfo = model.getData().getPostInfo();
                showPost();
                detailAdapter.updateRes(model.getData().getCommentList());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void showPost() {
        CommonUtils.newInstance().setPicture(postInfo.getHeadImagePath(), R.mipmap.ic_launcher, mCircleImage);
        mTextName.setText(postInfo.getUserName());
        //个人显示城市年龄，公司显示公司名称
        if ("0".equals(postInfo.getUserType())) {
            mInfoLinear.setVisibility(View.VISIBLE);
            mCompanyText.setVisibility(View.GONE);
        } else {
            mInfoLinear.setVisibility(View.GONE);
            mCompanyText.setVisibility(View.VISIBLE);
            mCompanyText.setText(postInfo.getCompanyName());
            // isPublish "0" shows no badge. Any other value, null included, adds the ren_zheng
            // drawable at the end of the company name.
            Drawable drawable = "0".equals(postInfo.getIsPublish()) ? null : getResources().getDrawable(R.drawable.ren_zheng);
            mCompanyText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        }
        // An empty or null city shows the placeholder "火星" rather than a blank field.
        mTextCity.setText(TextUtils.isEmpty(postInfo.getCity()) ? "火星" : postInfo.getCity());
        mTextAge.setText(postInfo.getAge() + "岁");
        mTextDate.setText(CommonUtils.newInstance().disposeDateToContent(postInfo.getPostTime()));
        showText(mTextTitle, postInfo.getPostTitle());
        showText(mTextContent, postInfo.getPostContent());
        showText(mTextTopic, postInfo.getTopic());
        showText(mTextAddress, postInfo.getPostAddress());
        //图片
        final List<String> mPicture = postInfo.getPicturePath() == null ? new ArrayList<String>() : postInfo.getPicturePath();
        // A single picture gets a two-column grid, which gives it a larger cell. Any other count,
        // zero included, uses three columns; for example, four pictures fill two rows of three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, mPicture.size() == 1 ? 2 : 3));
        RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture, this, mPicture.size());
        mRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                // The same list backs both the grid and the viewer, so the tapped position opens
                // the same picture.
                BigPictureActivity.actionStart(CircleDetailActivity.this, position, mPicture);
            }
        });
        //标签
        mTagFlow.setAdapter(new TagAdapter<String>(Collections.singletonList(postInfo.getPostType())) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(CircleDetailActivity.this).inflate(R.layout.item_circle_label, mTagFlow, false);
                textView.setText(s);
                return textView;
            }
        });
        mTextLook.setText(postInfo.getPageView());
        mTextComment.setText(postInfo.getCommentcount() + "");
        mTextGood.setText(postInfo.getLikeCount() + "");
        // likeState 1 means liked and selects the pressed icon; collectState follows the same
        // 1-means-active rule on the next line.
        mTextGood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(postInfo.getLikeState() == 1 ? R.drawable.zan_press : R.drawable.zan), null, null, null);
        mTextCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(postInfo.getCollectState() == 1 ? R.drawable.collect_press : R.drawable.collect_normal), null, null, null);
    }

    //内容为空时隐藏
    private void showText(TextView textView, String value) {
        // Whitespace-only values count as empty, so "  " hides the view just as null does.
        if (value == null || TextUtils.isEmpty(value.trim())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    /**
     * 获取分享信息
     */
    private void getShareInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getNewShareUrl(), map, ShareInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                postShare = ((ShareInfoModel) result).getData();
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
        mTopTitle.setRightImageTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty postCommentId makes the report target the post itself rather than a
                // comment.
                reportDialog("");
            }
        });
        mTopTitle.setRightImageThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is skipped silently until the share info has loaded.
                if (postShare != null) {
                    CommonUtils.newInstance().shareInfo(CircleDetailActivity.this, postShare.getWebUrl(), postShare.getLogoPath(),
                            postShare.getTitle(), postShare.getNote());
                }
            }
        });
        mTextGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postInfo != null) {
                    setCircleZan();
                }
            }
        });
        detailAdapter.setCommentItemListener(new CircleDetailAdapter.OnCommentItemListener() {
            @Override
            public void commentItemListener(int commentPosition, TextView textContent) {
                // commentPosition indexes the adapter's current data, which setData replaces on
                // each reload.
                final CircleDetailModel.DataBean.CommentListBean comment = detailAdapter.getData(commentPosition);
                //自己的评论可以删除，别人的评论可以回复和举报
                if (MyApplication.userid.equals(comment.getCommentId())) {
                    MyShowDialog.chooseDialog(CircleDetailActivity.this, "确定删除这条评论吗？", new SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();
                            deleteComment(comment.getPostCommentId());
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    listDialog(Arrays.asList("回复", "举报"), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                // Replying to a top-level comment stores its commentId and its own
                                // floor, and puts the author's name in the hint.
                                startReply(comment.getCommentId(), comment.getFloor(), comment.getCommentname());
                            } else {
                                reportDialog(comment.getPostCommentId());
                            }
                        }
                    });
                }
            }

            @Override
            public void replyItemListener(int commentPosition, int replyPosition, LinearLayout linearReply) {
                CircleDetailModel.DataBean.CommentListBean comment = detailAdapter.getData(commentPosition);
                CircleDetailModel.DataBean.CommentListBean.ReplyContentBean reply = comment.getReplyContent().get(replyPosition);
                // A reply to a reply uses the reply author's commentId and name but the parent
                // comment's floor, so the new reply stays under that floor.
                startReply(reply.getCommentId(), comment.getFloor(), reply.getCommentname());
            }
        });
    }

    private void startReply(String replyId, String floor, String name) {
        // These fields send the next sendComment to the reply endpoint until a send succeeds and
        // clears them.
        this.replyId = replyId;
        this.floor = floor;
        mEditInput.setHint("回复 " + name);
        CommonUtils.newInstance().showInput(mEditInput);
    }

    /**
     * 底部列表弹框，点击一项后关闭
     */
    private void listDialog(final List<String> items, final AdapterView.OnItemClickListener itemClickListener) {
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_report_layout, 1, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                view.findViewById(R.id.dialog_report_text_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ListView mListDialog = (ListView) view.findViewById(R.id.dialog_report_list_show);
                mListDialog.setAdapter(new DialogReportAdapter(CircleDetailActivity.this, items, R.layout.item_text_layout));
                mListDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The sheet is dismissed before forwarding, so the caller's action runs
                        // with it already closed. The position is passed through unchanged and
                        // indexes the items list.
                        dialog.dismiss();
                        itemClickListener.onItemClick(parent, view, position, id);
                    }
                });
            }
        });
    }

    /**
     * 举报帖子（postCommentId 为空）或评论
     */
    private void reportDialog(final String postCommentId) {
        listDialog(mReport, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = new HashMap<>();
                map.put("postId", postId);
                map.put("postCommentId", postCommentId);
                // Sends the dictionary id of the chosen reason, not its label, using the shared
                // order of mReport and reports.
                map.put("reportContent", reports.get(position).getId() + "");
                xUtils.normalPostHttp(HttpUrl.getInstance().setCircleReport(), map, new NormalInterface() {
                    @Override
                    public void getSuccess(String result) {
                        showMsg(result);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
            }
        });
    }

    private void showMsg(String result) {
        try {
            // Shows the server's "msg" field; a response without it is only logged, and no toast
            // appears.
            Toast.makeText(this, new JSONObject(result).getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //删除评论
    private void deleteComment(String postCommentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("postCommentId", postCommentId);
        xUtils.normalPostHttp(HttpUrl.getInstance().deleteCircleComment(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                showMsg(result);
                // Reloads the post and comments so the deleted comment and the updated counts
                // appear.
                setData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * 点赞、取消点赞，数量以服务器返回的为准
     */
    private void setCircleZan() {
        // The state is read before the request, and the success branch flips it. For example, 1
        // becomes 0 and the plain zan icon is shown.
        final int likeState = postInfo.getLikeState();
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                postInfo.setLikeState(likeState == 1 ? 0 : 1);
                mTextGood.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(likeState == 1 ? R.drawable.zan : R.drawable.zan_press), null, null, null);
                try {
                    // The displayed count and the stored count come from data.likeCount in the
                    // response; if parsing fails, the count text keeps its earlier value.
                    int likeCount = new JSONObject(result).getJSONObject("data").getInt("likeCount");
                    mTextGood.setText(likeCount + "");
                    postInfo.setLikeCount(likeCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    //收藏、取消收藏
    private void setCollect() {
        // Toggled on success in the same way as the like. For example, collectState 0 becomes 1
        // with the collect_press icon, after the server's msg is shown.
        final int collectState = postInfo.getCollectState();
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.normalPostHttp(HttpUrl.getInstance().setInformCollect(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                showMsg(result);
                postInfo.setCollectState(collectState == 1 ? 0 : 1);
                mTextCollect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(collectState == 1 ? R.drawable.collect_normal : R.drawable.collect_press), null, null, null);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * 评论帖子，或回复选中的评论
     */
    private void sendComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("content", content);
        String url = HttpUrl.getInstance().setCircleComment();
        // A non-empty replyId switches to the reply endpoint and adds replyId, the current user's
        // id as commentId, and floor. Otherwise only postId and content go to the comment
        // endpoint.
        if (!TextUtils.isEmpty(replyId)) {
            url = HttpUrl.getInstance().setCircleReply();
            map.put("replyId", replyId);
            map.put("commentId", MyApplication.userid);
            map.put("floor", floor);
        }
        xUtils.normalPostHttp(url, map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // Clears the text, restores the default hint and empties the reply target, so the
                // next send is a plain comment again; then it reloads the list.
                mEditInput.setText("");
                mEditInput.setHint(R.string.activity_circle_detail_circleDetail_edit_input_hint);
                replyId = "";
                floor = "";
                CommonUtils.newInstance().hideInput(CircleDetailActivity.this);
                setData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    public static void actionStart(Context context, String postId, String from) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        // onCreate reads this extra as the postId used by every request.
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @OnClick({R.id.circleDetail_circle_image, R.id.circleDetail_text_send, R.id.circleDetail_text_collectInput})
    public void onViewClicked(View view) {
        // Every target below needs the loaded post, so clicks that arrive before setData's
        // response are ignored, sending included.
        if (postInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.circleDetail_circle_image:
                // Opens the avatar alone in the big picture viewer at index 0.
                BigPictureActivity.actionStart(this, 0, Collections.singletonList(postInfo.getHeadImagePath()));
                break;
            case R.id.circleDetail_text_send:
                // The input is trimmed, so whitespace-only text is rejected with a toast below and
                // nothing is sent.
                String content = mEditInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, getResources().getString(R.string.hint_send_content), Toast.LENGTH_SHORT).show();
                } else {
                    sendComment(content);
                }
                break;
            case R.id.circleDetail_text_collectInput:
                setCollect();
                break;
        }
    }
}
