/*
 * Shows the current user's salary records and opens one in SalaryDetailActivity when tapped.
 * setData posts userId and token from MyApplication to the salary list URL and receives a parsed
 * QuerySalaryModel. Code "0" with a non-empty list replaces the adapter data and hides the hint,
 * an empty list shows the hint, and any other code shows the server message. Pull-to-refresh calls
 * setData again, and both the success and error callbacks stop the refresh spinner.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.QuerySalaryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 工资查询的activity
 */

public class QuerySalaryActivity extends BaseActivity {

    @BindView(R.id.salary_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.salary_list_show)
    ListView mListShow;
    @BindView(R.id.salary_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.salary_text_hint)
    TextView mTextHint;

    private QuerySalaryAdapter salaryAdapter;
    /**
     * Initial backing list for the adapter; later results arrive through updateRes, and taps read
     * rows back with getData.
     */
    private List<QuerySalaryModel.DataBean.SalaryBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_salary);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.mine_salary));
        salaryAdapter = new QuerySalaryAdapter(this, mData, R.layout.item_salary_layout);
        mListShow.setAdapter(salaryAdapter);
        mSwipeRefresh.setItemCount(2000);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        xUtils.requestPostHttp(HttpUrl.getInstance().getSalaryList(), map, QuerySalaryModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object model) {
                QuerySalaryModel salaryModel = (QuerySalaryModel) model;
                // Success is the string "0"; any other code shows the server's msg instead of
                // touching the list.
                if (salaryModel.getCode().equals("0")) {
                    List<QuerySalaryModel.DataBean.SalaryBean> mList = salaryModel.getData().getSalary();
                    // An empty list only makes the hint visible; the adapter's data is not
                    // replaced.
                    if (mList.size() > 0) {
                        salaryAdapter.updateRes(mList);
                        mTextHint.setVisibility(View.GONE);
                    } else {
                        mTextHint.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(QuerySalaryActivity.this, salaryModel.getMsg(), Toast.LENGTH_SHORT).show();
                }

                // Stops the spinner only when a pull started it, so the first load from onCreate
                // leaves it alone.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // On a failed request the list and hint stay as they were; only the spinner is
                // stopped.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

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
                // Re-runs the same request; a non-empty result replaces the list through
                // updateRes.
                setData();
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                QuerySalaryModel.DataBean.SalaryBean bean = salaryAdapter.getData(i);
                // Turns the record id into a string by concatenation because actionStart takes a
                // String; for example id 12 becomes "12".
                String id = bean.getId()+"";
                SalaryDetailActivity.actionStart(QuerySalaryActivity.this, id);
            }
        });
    }

    /**
     * Needs no extras; the user comes from MyApplication.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, QuerySalaryActivity.class);
        context.startActivity(intent);
    }
}
