/*
 * Shows exchange records in a pull-to-refresh list. onCreate binds the views, attaches
 * ExchangeRecordAdapter and loads once with setData. After that, data reloads only when the user
 * pulls to refresh. Each load posts an empty parameter map to the exchange-record URL and passes
 * the parsed order list to the adapter.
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
import com.example.jczp.adapter.ExchangeRecordAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.ExchangeRecordModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity {

    private MyxUtilsHttp xUtils;
    /**
     * Starts as the empty list given to recordAdapter. Loaded data reaches the adapter through
     * updateRes.
     */
    private List<ExchangeRecordModel.DataBean.OrderListBean> mData = new ArrayList<>();
    private ExchangeRecordAdapter recordAdapter;

    @BindView(R.id.exchangeRecord_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.exchangeRecord_list_view)
    ListView mListView;
    @BindView(R.id.exchangeRecord_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        ButterKnife.bind(this);
        initView();
        // Loading here instead of in onResume means returning to this screen does not fetch again.
        // Only pull-to-refresh does.
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("兑换记录");
        xUtils = MyxUtilsHttp.getInstance(this);

        recordAdapter = new ExchangeRecordAdapter(this, mData, R.layout.item_exchange_record);
        mListView.setAdapter(recordAdapter);

        mSwipeRefresh.setItemCount(2000);
    }

    private void setData() {
        // No parameters are added, so the request carries an empty map.
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getExchangeRecord(), map, ExchangeRecordModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                // getDataList casts its argument to ExchangeRecordModel, the class passed to
                // requestPostHttp.
                List<ExchangeRecordModel.DataBean.OrderListBean> models = ((ExchangeRecordModel) data).getData().getOrderList();
                recordAdapter.updateRes(models);
                // The spinner is stopped only if it is showing. The first load from onCreate
                // starts without it.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the spinner is turned off unconditionally and the list keeps its
                // previous rows.
                mSwipeRefresh.setRefreshing(false);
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
    }

    /**
     * No extras are needed because the request has no parameters.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ExchangeRecordActivity.class);
        context.startActivity(intent);
    }
}
