/*
 * Shows a list of companies fetched for a latitude and longitude that the caller passes in.
 * actionStart puts lat and lng into the Intent. onCreate binds the views and then runs three steps
 * in order: initView reads those extras and attaches an adapter over the shared mData list,
 * setData posts the coordinates through MyxUtilsHttp and gives the parsed companies to the
 * adapter, and setListener wires the title-bar buttons and row taps. Tapping a row opens the
 * company's detail screen by its id, and the right title icon opens MapWorkNextActivity.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.CollectorCompanyAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CollectorCompanyModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 企业列表
 */

public class MapCompanyActivity extends BaseActivity {

    @BindView(R.id.mapCompany_top_title)
    TopTitleView mTopTitle;        //title头部布局
    @BindView(R.id.mapCompany_list_show)
    ListView mListShow;      //展示列表
    @BindView(R.id.mapCompany_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * Built in initView over mData. The request callback replaces its rows through updateRes, and
     * the click listener reads rows back by position.
     */
    private CollectorCompanyAdapter companyAdapter;

    /**
     * Copied from the launching Intent and sent unchanged in the request body. It is null if the
     * caller left the extra out.
     */
    private String lat;
    private String lng;

    private MyxUtilsHttp xUtils;

    /**
     * Backing list given to the adapter when it is built. It starts empty, so the list shows
     * nothing until a response arrives.
     */
    private List<CollectorCompanyModel.DataBean.CompaniesBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_company);
        // Binding has to happen after setContentView, because initView and setListener use the
        // bound views and would find them null otherwise.
        ButterKnife.bind(this);
        // initView must run before setData, since setData uses xUtils, lat, lng and
        // companyAdapter, which are all assigned there.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils=MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.map_title));
        mTopTitle.setRightImageOneValue(R.drawable.show_map);

        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");

        companyAdapter=new CollectorCompanyAdapter(this,mData,R.layout.item_company_list);
        mListShow.setAdapter(companyAdapter);

        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setItemCount(2000);
    }

    private void setData() {
        // The request body holds exactly two keys, lat and lng, both the raw strings from the
        // Intent.
        Map<String,Object> map=new ArrayMap<>();
        map.put("lat",lat);
        map.put("lng",lng);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMapCompany(), map, CollectorCompanyModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                // The cast depends on MyxUtilsHttp delivering an instance of the class given as
                // the third argument of requestPostHttp.
                List<CollectorCompanyModel.DataBean.CompaniesBean> mList = ((CollectorCompanyModel) result).getData().getCompanies();

                companyAdapter.updateRes(mList);
            }

            // Errors and cancellation are left empty, so the list keeps whatever rows it already
            // had.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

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
                MapCompanyActivity.this.finish();
            }
        });

        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //地图展示
                MapWorkNextActivity.actionStart(MapCompanyActivity.this);
            }
        });

        //列表点击监听-去往详情
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row's index in the adapter. That row's id is the only
                // value passed on to the detail screen.
                CollectorCompanyModel.DataBean.CompaniesBean itemBean=companyAdapter.getData(position);
                int companyId=itemBean.getId();
                CompanyDetailActivity.actionStart(MapCompanyActivity.this,companyId);
            }
        });
    }

    /**
     * Entry point for callers. Both coordinates travel as strings under the same keys that
     * initView reads back.
     */
    public static void actionStart(Context context, String lat,String lng){
        Intent intent=new Intent(context,MapCompanyActivity.class);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        context.startActivity(intent);
    }
}
