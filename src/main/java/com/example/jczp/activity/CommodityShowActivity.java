/*
 * Shows the points shop: a two-column grid whose adapter carries a header with the user's avatar,
 * sex label, nickname and points, plus a footer. onCreate binds the views, then initView builds
 * the grid, adapter and header, then setListener wires the listeners. setListener registers on the
 * adapter that initView creates, so the two must keep that order. setData fetches user info and
 * the product list on every onResume and on each swipe-to-refresh. Its callback fills the header
 * and hands the list to the adapter. The title's right text opens the exchange record screen, and
 * tapping a product opens its detail screen by id.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.CommodityShowAdapter;
import com.example.jczp.helper.BaseRecyclerAdapter;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.EndlessRecyclerOnScrollListener;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CommodityShowModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商城
 * CommodityShowActivity
 */
public class CommodityShowActivity extends BaseActivity {
    @BindView(R.id.commodityShow_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.commodityShow_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.commodityShow_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Shared HTTP helper, fetched in initView and used by each setData request.
     */
    private MyxUtilsHttp xUtils;
    private CommodityShowAdapter commodityShowAdapter;
    //头布局
    private View mHeaderView, mFooterView;
    //头像、性别、名字、积分
    private ImageView mImageHeader, mImageSex;
    /**
     * These header views are found in initView and written by setData's callback; onCreate runs
     * before the first onResume, so they are set before the first response arrives.
     */
    private TextView mTextName, mTextIntegral;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_commodity_show);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the list and points again each time the
        // screen returns to the foreground.
        setData();
    }

    private void initView() {
        mTopTitle.setTitleValue("积分商城");
        mTopTitle.setRightTextValue("兑换记录");
        mTopTitle.setLineGone();
        xUtils = MyxUtilsHttp.getInstance(this);

        // Span count 2 puts two grid cells in each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        commodityShowAdapter = new CommodityShowAdapter();
        mRecyclerView.setAdapter(commodityShowAdapter);

        // attachToRoot is false, so the RecyclerView only supplies layout params and the adapter
        // decides where the header and footer are placed.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_commodity_layout, mRecyclerView, false);
        mFooterView = LayoutInflater.from(this).inflate(R.layout.view_footer, mRecyclerView, false);
        commodityShowAdapter.setHeaderView(mHeaderView);
        commodityShowAdapter.setFooterView(mFooterView);

        // These ids live in the header layout, not the activity's content view, so they are looked
        // up on mHeaderView rather than bound with @BindView.
        mImageHeader = mHeaderView.findViewById(R.id.commodityHeader_image_header);
        mImageSex = mHeaderView.findViewById(R.id.commodityHeader_image_sex);
        mTextName = mHeaderView.findViewById(R.id.commodityHeader_text_name);
        mTextIntegral = mHeaderView.findViewById(R.id.commodityHeader_text_integral);
    }

    private void setData() {
        // The product list request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getProductList(), params, CommodityShowModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String s) {

            }

            @Override
            public void getDataList(Object o) {
                // The cast holds because CommodityShowModel.class is the type passed to
                // requestPostHttp for parsing.
                CommodityShowModel getData = (CommodityShowModel) o;
                CommodityShowModel.DataBean.UserInfoBean userInfo = getData.getData().getUserInfo();

                CommonUtils.newInstance().setPicture(userInfo.getHeadImagePath(), R.drawable.logo_blue, mImageHeader);
                // Only the exact string "男" (male) selects boy_label; any other value, including
                // null, shows girl_label.
                if ("男".equals(userInfo.getSex())) {
                    mImageSex.setImageResource(R.drawable.boy_label);
                } else {
                    mImageSex.setImageResource(R.drawable.girl_label);
                }
                mTextName.setText(userInfo.getNickname());
                // Appending "" turns the value into a String, so setText shows it as text; an int
                // passed on its own would be read as a string resource id.
                mTextIntegral.setText(userInfo.getIntegral() + "");

                List<CommodityShowModel.DataBean.ListBean> mDataList = getData.getData().getList();
                // The whole parsed list goes to the adapter on each load, whether the call came
                // from onResume or from a refresh.
                commodityShowAdapter.updateDatas((ArrayList) mDataList);

                // A successful response stops the refresh spinner. getError stops it as well;
                // requestPostHttp never calls getCancelled.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // On failure the spinner is stopped here too, so a failed pull-to-refresh doesn't
                // keep spinning.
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
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeRecordActivity.actionStart(CommodityShowActivity.this);
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh runs the same request as onResume.
                setData();

            }
        });

        commodityShowAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The clicked position is handed to the adapter's getItem to find the product.
                CommodityShowModel.DataBean.ListBean listBean = commodityShowAdapter.getItem(position);
                // The product id is turned into a String because
                // CommodityDetailActivity.actionStart takes the id as text.
                CommodityDetailActivity.actionStart(CommodityShowActivity.this, listBean.getId() + "");
            }
        });


        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Starts this screen from any Context with no extras; the screen loads its own data in
     * onResume.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CommodityShowActivity.class);
        context.startActivity(intent);
    }
}
