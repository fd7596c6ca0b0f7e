/*
 * Lists hot companies under a header banner and fetches them page by page through POST requests. A
 * pull-down refresh reloads page 1 and replaces the adapter contents. A load-more pull requests
 * the next page and appends it. The page and allPages fields are shared by both paths and decide
 * when paging stops. Tapping a row opens the company detail screen with that company's id.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.adapter.CollectorCompanyAdapter;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CollectorCompanyModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门企业
 */
public class HotCompanyActivity extends BaseActivity {

    @BindView(R.id.hot_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.hot_list_show)
    ListView mListShow;
    @BindView(R.id.hot_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MyxUtilsHttp xUtils;
    private CollectorCompanyAdapter companyAdapter;
    /**
     * Handed to the adapter once at creation; later content arrives only through updateRes and
     * addRes.
     */
    private List<CollectorCompanyModel.DataBean.CompaniesBean> mData = new ArrayList<>();
    private BGABanner mBGABanner;

    /**
     * The last page requested; load-more increments it before sending and rolls it back when a
     * request yields nothing.
     */
    private int page = 1;
    /**
     * Page count reported by the server; it starts at 1 until the first reply replaces it.
     */
    private int allPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_company);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.work_company));
        // The header occupies list position 0, which the item click handler skips over.
        View header = LayoutInflater.from(this).inflate(R.layout.view_header_benefit_one, null);
        mListShow.addHeaderView(header);
        mSwipeRefresh.setItemCount(31);
        mBGABanner = (BGABanner) header.findViewById(R.id.benefit_bga_banner);

        companyAdapter = new CollectorCompanyAdapter(this, mData, R.layout.item_company_list);
        mListShow.setAdapter(companyAdapter);
    }

    /**
     * Used for both the first load and pull-down refresh. Resetting page here makes the next
     * load-more ask for page 2.
     */
    private void setData() {
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page","1");
        xUtils.requestPostHttp(HttpUrl.getInstance().getHotCompany(), params,
                CollectorCompanyModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object object) {
                        CollectorCompanyModel model = (CollectorCompanyModel) object;
                        // A code of "0" means success; any other code shows the server message and
                        // leaves the list as it was.
                        if (model.getCode().equals("0")) {
                            allPages = model.getData().getAllPages();
                            final List<CollectorCompanyModel.DataBean.BannerBean> bannerBean = model.getData().getBanner();
                            // The banner is set only when the reply carries entries, so an empty
                            // banner list keeps whatever banner was shown before.
                            if (bannerBean.size() != 0) {
                                mBGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                                    @Override
                                    public void fillBannerItem(BGABanner banner, ImageView view, String s, int position) {
                                        CommonUtils.newInstance().setBannerPicture(s,view);
                                    }
                                });
                                // The URL and title lists are built in parallel, each image
                                // getting an empty caption; for example, 3 banner entries give 3
                                // URLs and 3 "" titles.
                                List<String> url = new ArrayList<>();
                                List<String> title = new ArrayList<>();
                                for (int i = 0; i < bannerBean.size(); i++) {
                                    url.add(bannerBean.get(i).getImageurl());
                                    title.add("");
                                }
                                mBGABanner.setData(url,title);
                            }
                            List<CollectorCompanyModel.DataBean.CompaniesBean> companiesBeans = model.getData().getCompanies();
                            // Replaces the list contents, so a refresh drops any pages appended
                            // earlier.
                            companyAdapter.updateRes(companiesBeans);
                        } else {
                            Toast.makeText(HotCompanyActivity.this,model.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        // Runs after both outcomes so the spinner from a user refresh always
                        // stops; the check skips the call on the initial load, when no refresh is
                        // running.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // A failed request also stops the spinner, or it would keep spinning.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getSuccess(String result) {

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
                // Reuses the first-page load, which resets the paging state.
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page advances before the request. For example, with allPages 3 and page 2, page
                // 3 is requested; if it comes back empty or fails, page drops back to 2 so the
                // next pull retries it.
                page = page + 1;
                if (page<=allPages){
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("page",page+"");
                    xUtils.requestPostHttp(HttpUrl.getInstance().getHotCompany(), params,
                            CollectorCompanyModel.class, new HttpInterface() {
                                @Override
                                public void getDataList(Object object) {
                                    CollectorCompanyModel model = (CollectorCompanyModel) object;
                                    // Updated from every reply so a change in the server's page
                                    // count takes effect on the next pull.
                                    allPages = model.getData().getAllPages();
                                    List<CollectorCompanyModel.DataBean.CompaniesBean> companiesBeans = model.getData().getCompanies();
                                    if (companiesBeans.size()>0) {
                                        companyAdapter.addRes(companiesBeans);
                                    } else {
                                        page = page - 1;
                                    }
                                    // Clears the loading flag so a later scroll can trigger
                                    // load-more again.
                                    mSwipeRefresh.setLoading(false);
                                }

                                @Override
                                public void getError(Throwable ex, boolean isOnCallback) {
                                    page = page - 1;
                                    mSwipeRefresh.setLoading(false);
                                }

                                @Override
                                public void getCancelled(Callback.CancelledException cex) {

                                }

                                @Override
                                public void getSuccess(String result) {

                                }
                            });
                }else{
                    Toast.makeText(HotCompanyActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mSwipeRefresh.setLoading(false);
                }
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so rows are shifted by one; tapping the first
                // company (position 1) reads adapter item 0.
                if (position < 1) {
                    return;
                }
                CollectorCompanyModel.DataBean.CompaniesBean companiesBean  = companyAdapter.getData(position - 1);
                int hotCompanyId = companiesBean.getId();
                CompanyDetailActivity.actionStart(HotCompanyActivity.this, hotCompanyId);
            }
        });
    }

    /**
     * Launch helper with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HotCompanyActivity.class);
        context.startActivity(intent);
    }
}
