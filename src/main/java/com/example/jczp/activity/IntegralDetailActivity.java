/*
 * Shows a pull-to-refresh list of integral detail entries loaded by a POST request. onCreate binds
 * the views. initView then sets the title, the shared HTTP helper and an adapter over mData.
 * setData posts an empty parameter map and hands the list from the parsed IntegralDetailModel to
 * the adapter. Each pull on the refresh view runs setData again, and both the data and error
 * callbacks stop the refresh indicator.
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
import com.example.jczp.adapter.IntegralDetailAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.IntegralDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.integralDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.integralDetail_list_show)
    ListView mListShow;
    @BindView(R.id.integralDetail_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    private MyxUtilsHttp xUtils;
    private IntegralDetailAdapter detailAdapter;
    /**
     * Backing list given to the adapter when it is built; the list from each response reaches the
     * adapter through updateRes, and this field is never written to directly.
     */
    private List<IntegralDetailModel.DataBean.ListBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        // Binding must come after setContentView and before initView, because the bound view
        // fields stay null until it runs.
        ButterKnife.bind(this);
        initView();
        // initView must run first, since the request callbacks use xUtils and detailAdapter.
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("积分明细");
        xUtils = MyxUtilsHttp.getInstance(this);
        detailAdapter=new IntegralDetailAdapter(this,mData,R.layout.item_integral_detail);
        mListShow.setAdapter(detailAdapter);
    }

    private void setData() {
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getIntegralDetail(), map, IntegralDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String s) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Stops the refresh indicator only when one is showing, so the first load and a
                // pulled refresh can share this callback.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object o) {
                // The response arrives already parsed into the class passed to requestPostHttp, so
                // this cast matches that argument.
                IntegralDetailModel model = (IntegralDetailModel) o;
                List<IntegralDetailModel.DataBean.ListBean> list = model.getData().getList();
                detailAdapter.updateRes(list);
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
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
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the same request, and the list shown is whatever the latest
                // response passes to updateRes.
                setData();
            }
        });
    }

    /**
     * Starts this screen with a plain intent carrying no extras, since the request needs no
     * parameters.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        context.startActivity(intent);
    }
}
