/*
 * Shows a pull-to-refresh list of comments for either a company or a job, chosen by the "from" and
 * "id" extras that actionStart puts on the Intent. onCreate binds the views, reads the extras and
 * attaches the adapter. onResume calls setData, which posts to the company or job comment endpoint
 * and hands the parsed message list to the adapter. The title bar's right-hand text opens
 * PostEvaluateActivity behind a login check, and coming back from that screen runs onResume again,
 * which reloads the list.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.JobCommentAdapter;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.OnLoginListener;
import com.example.jczp.model.JobDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateListActivity extends BaseActivity {
    private String replyUrl;
    private JobCommentAdapter jobAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Starts as the empty list given to jobAdapter. Loaded data reaches the adapter through
     * updateRes.
     */
    private List<JobDetailModel.DataBean.MsgListBean> mCommentData = new ArrayList<>();
    /**
     * Both values come from the launching Intent. from selects the endpoint and request key, and
     * id is sent as that key's value and forwarded to PostEvaluateActivity.
     */
    private String from, id;

    @BindView(R.id.evaluate_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.evaluate_list_show)
    ListView mListShow;
    @BindView(R.id.evaluate_swipe_view)
    SwipeRefreshView mSwipeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalute_list);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the list every time the screen returns to
        // the foreground, for example after an evaluation is posted.
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");

        mTopTitle.setTitleValue(getResources().getString(R.string.evaluate_title));
        mTopTitle.setRightTextValue("发布评价");

        jobAdapter = new JobCommentAdapter(this, mCommentData, R.layout.item_job_comment);
        mListShow.setAdapter(jobAdapter);
    }

    /**
     * For from "company" it posts companyId=id to the company comment URL, and for "job" it posts
     * postId=id to the job comment URL.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        if ("company".equals(from)) {
            replyUrl = HttpUrl.getInstance().getCompanyComment();
            map.put("companyId", id);
        } else if ("job".equals(from)) {
            replyUrl = HttpUrl.getInstance().getJobComment();
            map.put("postId", id);
        }
        // getDataList casts its argument to JobDetailModel, the class passed here.
        xUtils.requestPostHttp(replyUrl, map, JobDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getDataList(Object data) {
                List<JobDetailModel.DataBean.MsgListBean> models = ((JobDetailModel) data).getData().getMsgList();
                jobAdapter.updateRes(models);
                // The spinner shows only when the user has pulled to refresh. Loads started from
                // onResume leave it off, so it is stopped only if it is active.
                if (mSwipeView.isRefreshing()) {
                    mSwipeView.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failure stops the spinner and leaves the current list unchanged.
                if (mSwipeView.isRefreshing()) {
                    mSwipeView.setRefreshing(false);
                }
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
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posting screen opens only from the ifLogin callback, after startLogin's
                // login check.
                CommonUtils.newInstance().startLogin(new OnLoginListener() {
                    @Override
                    public void ifLogin() {
                        PostEvaluateActivity.actionStart(EvaluateListActivity.this, from, id);
                    }
                });
            }
        });
        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    public static void actionStart(Context context, String from, String id) {
        Intent intent = new Intent(context, EvaluateListActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
