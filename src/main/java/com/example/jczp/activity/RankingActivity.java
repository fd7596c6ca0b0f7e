/*
 * Shows a ranking list loaded from the server and lets the user pull to reload it. initView builds
 * the adapter over mData before setData sends the first request, so the adapter exists when the
 * reply arrives. The refresh listener calls setData again. A parsed reply passes its data to the
 * adapter and stops the refresh spinner; an error only stops the spinner.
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
import com.example.jczp.adapter.RankingAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.RankingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 排行榜
 */

public class RankingActivity extends BaseActivity {

    @BindView(R.id.ranking_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.ranking_list_show)
    ListView mListShow;
    @BindView(R.id.ranking_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MyxUtilsHttp xUtils;

    /**
     * Backing list given to the adapter at construction; results reach the adapter through
     * updateRes rather than by editing this list here.
     */
    private List<RankingModel.DataBean> mData = new ArrayList<>();
    private RankingAdapter rankingAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView(){
        mTopTitle.setTitleValue("排行榜");
        xUtils = MyxUtilsHttp.getInstance(this);
        rankingAdapter = new RankingAdapter(this,mData,R.layout.item_ranking_layout);
        mListShow.setAdapter(rankingAdapter);

        mSwipeRefresh.setItemCount(2000);
    }

    private void setData(){
        // The request carries no parameters, but an empty map is still passed.
        HashMap<String,Object> params = new HashMap<>();
        // requestPostHttp is given RankingModel.class, and the list is updated in getDataList,
        // which receives the object built from it. getSuccess gets the raw string and leaves it
        // unused.
        xUtils.requestPostHttp(HttpUrl.getInstance().getRanking(), params, RankingModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String s) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // The spinner is stopped only when it is showing, which covers both the first load
                // from onCreate and a pull-to-refresh.
                if(mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getDataList(Object object) {
                // The cast relies on the object having been built from the RankingModel.class
                // passed above.
                RankingModel model = (RankingModel) object;
                List<RankingModel.DataBean> dataBeen = model.getData();

                rankingAdapter.updateRes(dataBeen);
                if(mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingActivity.this.finish();
            }
        });

        // Pull-to-refresh re-runs the same parameterless request; no paging or offset is kept
        // between calls.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context,RankingActivity.class);
        context.startActivity(intent);
    }


}
