/*
 * Shows a list of hot topics under a header that reports how many people take part. The whole list
 * comes from one POST request with no parameters and no paging. Pull-down refresh repeats that
 * request and replaces the rows. The back button finishes the screen.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.HotGambitAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.HotGambitModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotGambitActivity extends BaseActivity {

    @BindView(R.id.hotGambit_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.hotGambit_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.hotGambit_list_show)
    ListView mListShow;
    private HotGambitAdapter gambitAdapter;
    private MyxUtilsHttp xUtils;
    private List<HotGambitModel.DataBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_gambit);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    /**
     * Kept as fields so the reply callback can fill the header after it has been added to the
     * list.
     */
    private TextView headerTextTitle;
    private TextView headerTextPeople;

    private void initView() {
        mTopTitle.setTitleValue("热议话题");
        mTopTitle.setRightImageOneValue(R.drawable.share);
        mTopTitle.setLineGone();
        xUtils = MyxUtilsHttp.getInstance(this);

        // The header is inflated with no parent and added before setAdapter, an order that older
        // ListView versions require for header views.
        View view = LayoutInflater.from(this).inflate(R.layout.item_header_hot_gambit, null);
        headerTextTitle = view.findViewById(R.id.headerHot_title);
        headerTextPeople = view.findViewById(R.id.headerHot_people);
        mListShow.addHeaderView(view);
        gambitAdapter = new HotGambitAdapter(this, mData, R.layout.item_hot_gambit_layout);
        mListShow.setAdapter(gambitAdapter);
    }

    private void setData() {
        // An empty parameter map; the full list arrives in a single reply.
        HashMap<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getGambitList(), params, HotGambitModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object data) {
                HotGambitModel model = (HotGambitModel) data;
                // Written into the header as a count followed by fixed text, e.g. 12 gives
                // "12人正在参与".
                final int headCount = model.getHeadCount();
                headerTextPeople.setText(headCount + "人正在参与");

                List<HotGambitModel.DataBean> list = model.getData();
                // Replaces the rows instead of appending, since each request returns the whole
                // list.
                gambitAdapter.updateRes(list);

                // The spinner is cleared on success and on error so a refresh never stays stuck;
                // the check avoids a call during the first load.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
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
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-runs the same single request.
                setData();
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HotGambitActivity.class);
        context.startActivity(intent);
    }
}
