/*
 * Shows the user's browsing record of job posts in a list with pull-to-refresh. onCreate binds the
 * views, builds the adapter over an empty list and posts the request at once. The parsed
 * HomeModel's posts go to the adapter, and any refresh spinner stops. Pulling down repeats the
 * same request, while load-more only clears its loading flag after two seconds without fetching
 * anything. Tapping a row opens the job detail, and the adapter's deliver and benefit callbacks
 * pass the post's id to shared helpers.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.WorkFragmentAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.HomeModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的-浏览记录页面
 */

public class BrowseRecordActivity extends BaseActivity {

    @BindView(R.id.browse_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.browse_list_show)
    ListView mListShow;
    @BindView(R.id.browse_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private WorkFragmentAdapter browseAdapter;
    /**
     * Starts empty and is handed to the adapter; loaded posts reach the adapter later through
     * updateRes.
     */
    private List<HomeModel.DataBean.PostsBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_record);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.mine_recorder));
        // The placeholder footer adds one list row beyond the adapter's items; the item click
        // handler filters it out.
        mListShow.addFooterView(LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null));
        mSwipeRefresh.setItemCount(31);
        browseAdapter = new WorkFragmentAdapter(this, mData, R.layout.item_work_list);
        mListShow.setAdapter(browseAdapter);
    }

    /**
     * Serves both the first load and pull-to-refresh; the error and data callbacks stop the
     * spinner only if it is showing.
     */
    private void setData() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId",MyApplication.userid);
        params.put("token",MyApplication.token);
        params.put("flag","1");
        xUtils.requestPostHttp(HttpUrl.getInstance().getRecord(), params, HomeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getDataList(Object object) {
                List<HomeModel.DataBean.PostsBean> posts = ((HomeModel)object).getData().getPosts();
                browseAdapter.updateRes(posts);
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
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
        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        //上拉加载
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No further page is requested; the delay only keeps the loading state for two
                // seconds before clearing it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefresh.setLoading(false);
                    }
                }, 2000);
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past getCount belong to the footer. With 5 posts, position 5 is
                // the footer and is ignored.
                if (position >= browseAdapter.getCount()) {
                    return;
                }
                HomeModel.DataBean.PostsBean postsBean = browseAdapter.getData(position);
                // The numeric id is passed as a string by concatenating it with an empty string.
                JobDetailActivity.actionStart(BrowseRecordActivity.this,postsBean.getId()+"",postsBean.getPostFlag());
            }
        });
        // These callbacks come from controls inside each row, separate from the row click above,
        // and read the post through getItem.
        browseAdapter.setItemClickListener(new WorkFragmentAdapter.OnItemClickListener() {
            @Override
            public void deliverClickListener(int position) {
                String postId = browseAdapter.getItem(position).getId() + "";//工作id
                String postType = browseAdapter.getItem(position).getPostType();//直聘/悬赏
                String postFlag = browseAdapter.getItem(position).getPostFlag();//判断正职/兼职工作
                CommonUtils.newInstance().getPostDeliverCount(BrowseRecordActivity.this,postId,postType,postFlag);
            }

            @Override
            public void benefitClickListener(int position) {
                String postId = browseAdapter.getItem(position).getId() + "";
                CommonUtils.newInstance().getBenefitExplain(BrowseRecordActivity.this,postId);
            }
        });
    }

    /**
     * Plain start; no result is expected back.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,BrowseRecordActivity.class);
        context.startActivity(intent);
    }
}
