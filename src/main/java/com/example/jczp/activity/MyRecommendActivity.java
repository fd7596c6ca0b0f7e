/*
 * Shows the user's recommendation summary and a refreshable list of recommended entries.
 * actionStart passes four summary strings as extras. initView copies them into the header text
 * views, creates the adapter over mData and attaches it to the list. setData posts to the
 * recommend URL with an empty parameter map and hands the parsed entries to the adapter, and
 * pulling down on the swipe view repeats the request. The refresh spinner is stopped on success or
 * error, while the cancel callback leaves it alone.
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
import com.example.jczp.adapter.MyRecommendAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.MyRecommendModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class MyRecommendActivity extends BaseActivity {

    /**
     * Filled from intent extras in initView. Any extra the caller omitted stays null, and setText
     * then shows empty text.
     */
    private String haveMoney, allMoney, allPeople, postNum;
    private MyxUtilsHttp xUtils;
    /**
     * Empty list the adapter starts from, so the list shows nothing until the first response
     * arrives.
     */
    private List<MyRecommendModel.DataBean> mData = new ArrayList<>();
    @BindView(R.id.myRecommend_top_title)TopTitleView mTopTitle;
    @BindView(R.id.myRecommend_text_getMoney)TextView mTextGetMoney;
    @BindView(R.id.myRecommend_text_allMoney)TextView mTextAllMoney;
    @BindView(R.id.myRecommend_text_allPeople)TextView mTextAllPeople;
    @BindView(R.id.myRecommend_text_havePeople)TextView mTextHavePeople;
    @BindView(R.id.myRecommend_list_show)ListView mListShow;
    @BindView(R.id.myRecommend_swipe_refresh)SwipeRefreshView mSwipeRefresh;

    private MyRecommendAdapter recommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommend);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView(){
        mTopTitle.setTitleValue("我的推荐");
        mTopTitle.setLineGone();
        haveMoney = getIntent().getStringExtra("haveMoney");
        allMoney = getIntent().getStringExtra("allMoney");
        allPeople = getIntent().getStringExtra("allPeople");
        postNum = getIntent().getStringExtra("postNum");

        mTextGetMoney.setText(haveMoney);
        mTextAllMoney.setText(allMoney);
        mTextAllPeople.setText(allPeople);
        mTextHavePeople.setText(postNum);
        xUtils = MyxUtilsHttp.getInstance(this);

        //适配器，每个条目的样式
        recommendAdapter = new MyRecommendAdapter(this, mData, R.layout.item_my_recommend);
        mListShow.setAdapter(recommendAdapter);
        mSwipeRefresh.setItemCount(2000);
    }

    private void setData(){
        Map<String, Object> data = new HashMap<>();
        // Sends no parameters of its own. getDataList receives the result as an Object and casts
        // it to MyRecommendModel, the class passed here.
        xUtils.requestPostHttp(HttpUrl.getInstance().getMyRecommend(), data, MyRecommendModel.class, new HttpInterface(){
            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Stops the spinner so a failed pull-to-refresh does not stay stuck in the
                // refreshing state.
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                List<MyRecommendModel.DataBean> list = ((MyRecommendModel) data).getData();
                // Runs for the first load as well as every refresh, each time handing the adapter
                // the newest list.
                recommendAdapter.updateRes(list);
                if (mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRecommendActivity.this.finish();
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull repeats the same request. The spinner is turned off again in the
                // success or error callback.
                setData();
            }
        });
    }

    /**
     * The four strings become extras read back in initView under the same keys. No NEW_TASK flag
     * is set, so callers pass an Activity context.
     */
    public static void actionStart(Context context, String haveMoney, String allMoney, String allPeople,
                                   String postNum){
        Intent intent = new Intent(context, MyRecommendActivity.class);
        intent.putExtra("haveMoney", haveMoney);
        intent.putExtra("allMoney", allMoney);
        intent.putExtra("allPeople", allPeople);
        intent.putExtra("postNum", postNum);
        context.startActivity(intent);
    }

}
