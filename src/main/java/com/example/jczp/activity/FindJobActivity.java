/*
 * Runs a chat-style job search. Each round posts the inputs collected so far to the job endpoint:
 * tapped labels, typed texts, a click type and the located city. It then appends the server's
 * reply message, refreshes the horizontal label strip and, when postings come back, appends them
 * as one more chat entry. Tapping a label or the send button adds a "send" bubble, records the
 * input and starts the next round, but only after the previous round has reported back through the
 * ifReturn flag. The reset text in the title clears every collected input and restarts from the
 * first round.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.FindJobAdapter;
import com.example.jczp.adapter.JobSelectAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.AndroidBug5497Workaround;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.FindJobModel;
import com.example.jczp.model.FindJobTwoModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 *   找工作页面
 */

public class FindJobActivity extends BaseActivity {

    @BindView(R.id.findJob_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.all_evaluate_root_view)
    RelativeLayout mRootView;
    @BindView(R.id.findJob_edit_input)
    EditText mEditInput;
    @BindView(R.id.findJob_text_send)
    TextView mTextSend;
    @BindView(R.id.findJob_recycler_chat)
    RecyclerView mRecyclerChat;
    @BindView(R.id.findJob_recycler_select)
    RecyclerView mRecyclerSelect;
    private MyxUtilsHttp xUtils;

    /**
     * Chat entries handed to the chat adapter, tagged "receive", "recycler" or "send" by the code
     * below; entries are only appended here, so each notifyItemInserted uses size - 1.
     */
    private List<FindJobModel> mChatData = new ArrayList<>();
    /**
     * Labels shown in the strip; replaced by reference with each reply's label list, so a tapped
     * position indexes the latest labels.
     */
    private List<FindJobTwoModel.DataBean.LabelBean> mLabelData = new ArrayList<>();

    private JobSelectAdapter selectAdapter;
    private FindJobAdapter jobAdapter;

    /**
     * Request inputs that grow across rounds until reset: tapped labels go to dictList and typed
     * texts to contentList. onclickType is "0" after a label tap or a reset and "1" after typed
     * text; e.g. a tap followed by typing "x" sends one label, ["x"] and "1".
     */
    private List<FindJobTwoModel.DataBean.LabelBean> dictList = new ArrayList<>();
    private List<String> contentList = new ArrayList<>();
    private String onclickType = "0";

    /**
     * Gate for user input: it starts false, so nothing is accepted until the first request reports
     * success, error or cancellation. The label and send handlers close it before sending, so only
     * one round runs at a time.
     */
    private boolean ifReturn = false;
    /**
     * Filled once from the strip's measured width in the pre-draw listener and passed to the
     * label-strip animation.
     */
    private int mSelectHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_job);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(mRootView);

        // Order matters: the adapters must exist before setData can feed them and before
        // setListener registers on selectAdapter.
        initView();
        setData();
        setListener();

    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.find_job));
        mTopTitle.setRightTextValue(getResources().getString(R.string.find_job_reset));

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mRecyclerSelect.setLayoutManager(mLinearLayoutManager);
        selectAdapter = new JobSelectAdapter(mLabelData);
        mRecyclerSelect.setAdapter(selectAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        jobAdapter = new FindJobAdapter(mChatData,this);
        mRecyclerChat.setLayoutManager(mLayoutManager);
        mRecyclerChat.setAdapter(jobAdapter);
    }

    private void setData() {
        Map<String,Object> map = new HashMap<>();
        map.put("dictList",dictList);
        map.put("contentList",contentList);
        map.put("onclickType",onclickType);
        map.put("city",MyApplication.locationCity);
        // The reply is parsed into FindJobTwoModel and handed to getDataList; the other callbacks
        // only reopen the ifReturn gate.
        xUtils.requestPostHttp(HttpUrl.getInstance().getNewFindJob(), map, FindJobTwoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String s) {
                ifReturn = true;
            }

            @Override
            public void getDataList(Object o) {

                //找工作对话框
                FindJobModel firstModel = new FindJobModel();
                firstModel.setFrom("receive");
                FindJobTwoModel jobTwoModel = (FindJobTwoModel) o;
                firstModel.setReceiveContent(jobTwoModel.getData().getDataMsg());
                mChatData.add(firstModel);
                jobAdapter.notifyItemInserted(mChatData.size() - 1);

                //标签数据集合
                mLabelData = jobTwoModel.getData().getLabel();
                selectAdapter.updateData(mLabelData);
                //标签数据出来的动画效果
                CommonUtils.newInstance().translateAnimation(mRecyclerSelect,mSelectHeight);

                //职位信息数据
                List<FindJobTwoModel.DataBean.PostsBean> mPosts = jobTwoModel.getData().getPosts();
                // All postings go into a single "recycler" entry; with none, only the message
                // entry is added, and either way the chat scrolls to the newest entry.
                if (mPosts.size() > 0){

                    FindJobModel secondModel = new FindJobModel();
                    secondModel.setFrom("recycler");
                    secondModel.setPosts(mPosts);
                    mChatData.add(secondModel);
                    jobAdapter.notifyItemInserted(mChatData.size() - 1);

                    LogUtil.getInstance().e("职位信息=" + new Gson().toJson(mChatData));

                    mRecyclerChat.scrollToPosition(mChatData.size() - 1);
                }
                else {
                    mRecyclerChat.scrollToPosition(mChatData.size() - 1);
                }

            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                ifReturn = true;
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {
                ifReturn = true;
            }
        });

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the inputs and the chat before setData makes the next request look like
                // the first one.
                dictList.clear();
                contentList.clear();
                onclickType = "0";
                jobAdapter.removeAllData();
                setData();
            }
        });
        selectAdapter.setSelectListener(new JobSelectAdapter.OnSelectListener() {
            @Override
            public void selectListener(int position) {
                // Taps that arrive while a round is pending are dropped, and closing the gate
                // before the request stops a second tap from starting another.
                if (ifReturn){
                    ifReturn = false;
                    String dictName = mLabelData.get(position).getDictName();
                    refreshRecycler("send",dictName);
                    dictList.add(mLabelData.get(position));
                    onclickType = "0";
                    setData();
                }
            }
        });
        mRecyclerSelect.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this run once, and returning true lets the
                // frame draw.
                mRecyclerSelect.getViewTreeObserver().removeOnPreDrawListener(this);
                mSelectHeight = mRecyclerSelect.getWidth();
                return true;
            }
        });

    }

    /**
     * Appends a user bubble of the given type with the text, notifies the adapter of the one new
     * row and scrolls to it.
     */
    private void refreshRecycler(String from, String content) {
        FindJobModel secondModel = new FindJobModel();
        secondModel.setFrom(from);
        secondModel.setSendContent(content);
        mChatData.add(secondModel);
        jobAdapter.notifyItemInserted(mChatData.size() - 1);
        mRecyclerChat.scrollToPosition(mChatData.size() - 1);
    }

    //启动方法
    public static void actionStart(Context context){
        Intent intent = new Intent(context,FindJobActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.findJob_text_send)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.findJob_text_send){
            String content = mEditInput.getText().toString();
            // Empty input only shows a hint toast; non-empty input while a round is pending is
            // ignored and stays in the box.
            if (!TextUtils.isEmpty(content)){
                if (ifReturn){
                    // Once accepted, the box is cleared, the text is shown and kept in
                    // contentList, and onclickType switches to "1" before the next request.
                    ifReturn = false;
                    //发送内容，刷新RecyclerView
                    mEditInput.setText("");
                    refreshRecycler("send",content);
                    contentList.add(content);
                    onclickType = "1";
                    setData();
                }
            }else {
                Toast.makeText(this, getResources().getString(R.string.hint_chat_send), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
