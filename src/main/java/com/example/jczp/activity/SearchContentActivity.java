/*
 * Lists search results page by page for the content extra, filtered by MyApplication.locationCity.
 * setData(number) requests one page, and on success it replaces the list for page 1 or appends for
 * later pages, then records page and allPages. Pull-to-refresh asks for page 1, and load-more asks
 * for page + 1 only while page is below allPages. Tapping a row opens the job detail, and the
 * adapter's benefit and deliver buttons pass the row's id to CommonUtils helpers.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.HomeSearchAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.HomeSearchModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果列表
 */
public class SearchContentActivity extends BaseActivity {

    @BindView(R.id.searchContent_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.searchContent_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.searchContent_list_view)
    ListView mListView;

    private MyxUtilsHttp xUtils;
    private HomeSearchAdapter searchAdapter;
    private List<HomeSearchModel.DataBean.ListBean> mData = new ArrayList<>();
    private String content;
    /**
     * page is the last page loaded successfully, starting at 1. allPages stays 0 until the first
     * response, so a load-more before then just stops with a hint.
     */
    private int page = 1, allPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content);
        ButterKnife.bind(this);
        initView();
        setData(1);
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        content = getIntent().getStringExtra("content");
        mTopTitle.setTitleValue(content);
        searchAdapter = new HomeSearchAdapter(this, mData, R.layout.item_home_search);
        mListView.setAdapter(searchAdapter);
        mSwipeRefresh.setItemCount(10);
    }

    /**
     * 按关键字和城市请求第 number 页，第1页替换列表，其余追加
     */
    private void setData(final int number) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("city", MyApplication.locationCity);
        // The page number is sent as a string, for example "2".
        map.put("page", number + "");
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeSearch(), map, HomeSearchModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Both indicators are stopped on failure; page is unchanged, so the next load-more
                // asks for the same page again.
                mSwipeRefresh.setRefreshing(false);
                mSwipeRefresh.setLoading(false);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object bean) {
                HomeSearchModel.DataBean data = ((HomeSearchModel) bean).getData();
                allPages = data.getAllPages();
                // page moves only after a successful response, so it always names the last page
                // actually shown.
                page = number;
                if (number == 1) {
                    searchAdapter.updateRes(data.getList());
                } else {
                    searchAdapter.addRes(data.getList());
                }
                mSwipeRefresh.setRefreshing(false);
                mSwipeRefresh.setLoading(false);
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
                setData(1);
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with page 2 and allPages 3 this requests page 3; with page 3 and
                // allPages 3 it stops the loading view and shows the no-more hint.
                if (page < allPages) {
                    setData(page + 1);
                } else {
                    mSwipeRefresh.setLoading(false);
                    Toast.makeText(SearchContentActivity.this, getResources().getString(R.string.download_more_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 加载中的底部视图和提示行不打开详情
                if (position < searchAdapter.getCount() && searchAdapter.getData(position).getFlag() != 1) {
                    HomeSearchModel.DataBean.ListBean bean = searchAdapter.getData(position);
                    // The numeric id is passed as a string together with the row's postFlag.
                    JobDetailActivity.actionStart(SearchContentActivity.this, bean.getId() + "", bean.getPostFlag());
                }
            }
        });
        searchAdapter.setItemClickListener(new HomeSearchAdapter.OnItemClickListener() {
            @Override
            public void benefitClickListener(int position) {
                // Uses the tapped row's id to fetch and show its benefit explanation.
                CommonUtils.newInstance().getBenefitExplain(SearchContentActivity.this, searchAdapter.getData(position).getId() + "");
            }

            @Override
            public void deliverClickListener(int position) {
                HomeSearchModel.DataBean.ListBean bean = searchAdapter.getData(position);
                // Passes the row's id, postType and postFlag to the deliver-count helper.
                CommonUtils.newInstance().getPostDeliverCount(SearchContentActivity.this, bean.getId() + "", bean.getPostType(), bean.getPostFlag());
            }
        });
    }

    /**
     * The content extra becomes both the search keyword and the screen title in initView.
     */
    public static void actionStart(Context context, String content) {
        Intent intent = new Intent(context, SearchContentActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
