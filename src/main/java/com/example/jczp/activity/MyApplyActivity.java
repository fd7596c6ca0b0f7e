/*
 * Lists the user's report entries fetched from the server, with pull-to-refresh and a call button
 * on each row. onCreate binds the views, sets up the adapter, requests the list and then registers
 * listeners. Each refresh reruns the same request, and its callback replaces the adapter's rows,
 * shows or hides an empty-state hint, and stops the refresh spinner.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.MyApplyAdapter;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.MyApplyModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplyActivity extends BaseActivity {

    @BindView(R.id.myApply_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.myApply_list_view)
    ListView mListView;
    @BindView(R.id.myApply_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.myApply_hintInfo_text)
    TextView mHintInfoText;

    /**
     * Starts with mData as its rows; each server response is then handed over through updateRes.
     */
    private MyApplyAdapter applyAdapter;
    private MyxUtilsHttp xUtils;
    private List<MyApplyModel.ListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply);
        ButterKnife.bind(this);

        // initView must come first because it creates xUtils, which setData needs, and the
        // adapter, which setListener attaches a listener to.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("我的报道");
        xUtils = MyxUtilsHttp.getInstance(this);
        applyAdapter = new MyApplyAdapter(this, mData, R.layout.item_my_apply);
        mListView.setAdapter(applyAdapter);
    }

    private void setData() {
        // 向服务器获取数据
        HashMap<String, Object> map = new HashMap<>();
        // The request has no parameters, so every refresh asks for the same list.
        xUtils.requestPostHttp(HttpUrl.getInstance().getGroupReportList(), map, MyApplyModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object objmodel) {
                MyApplyModel model = (MyApplyModel) objmodel;
                List<MyApplyModel.ListBean> list = model.getList();
                // The hint appears only when the server returns an empty list, and it is hidden
                // again once rows arrive.
                if (list.size() == 0) {
                    mHintInfoText.setVisibility(View.VISIBLE);
                } else {
                    mHintInfoText.setVisibility(View.GONE);
                }
                applyAdapter.updateRes(list);

                // Stops the spinner only if a pull started it; the first load from onCreate leaves
                // the refresh state alone.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the current rows stay in place and only the spinner is stopped, so
                // the user can pull again.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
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
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        applyAdapter.setLayoutClickListener(new MyApplyAdapter.OnLayoutClickListener() {
            @Override
            public void playPhoneClickListener(int position) {
                // Finds the row from the position the adapter reports and dials the phone number
                // stored on that row.
                MyApplyModel.ListBean item = applyAdapter.getData(position);
                String postPhone = item.getPostPhone();
                CommonUtils.newInstance().playPhone(postPhone);
            }
        });
    }

    /**
     * 启动活动
     */
    public static void actionStart(Context context) {
        // Passes no extras, because this screen reads nothing from its caller.
        Intent intent = new Intent(context, MyApplyActivity.class);
        context.startActivity(intent);
    }
}
