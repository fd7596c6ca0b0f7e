/*
 * Shows a list of cities fetched from the server and returns the tapped one to the caller.
 * onCreate binds the views, and initView creates the HTTP helper and an adapter over an initially
 * empty list. setData posts the user id and token and pushes the response's cities into that
 * adapter. setListener wires back navigation and item taps. A tap puts the city's short name under
 * the "city" extra, sets RESULT_OK and finishes; actionStart is the entry point that expects this
 * result.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.CityListAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CityListModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityListActivity extends BaseActivity {

    @BindView(R.id.city_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.city_list_show)
    ScrollViewWithListView mListShow;

    private MyxUtilsHttp xUtils;

    private List<CityListModel.DataBean.CitiesBean> mCity = new ArrayList<>();
    private CityListAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        // Binding must come before initView, which uses mTopTitle and mListShow.
        ButterKnife.bind(this);
        initView();
        // setData relies on the xUtils and cityAdapter that initView creates, so the order of
        // these calls matters.
        setData();
        setListener();

    }

    /**
     * 初始化控件
     */
    private void initView(){
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.city_title));
        cityAdapter = new CityListAdapter(this,mCity,R.layout.item_city_layout);
        mListShow.setAdapter(cityAdapter);
    }

    /**
     * 设置数据
     */
    private void setData(){
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.userid);
        param.put("token",MyApplication.token);
        xUtils.requestPostHttp(HttpUrl.getInstance().getJobCity(), param, CityListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                CityListModel model = (CityListModel) object;
                List<CityListModel.DataBean.CitiesBean> data = model.getData().getCities();
                // The list stays empty until this callback runs; the error, cancel and raw-success
                // callbacks leave it as it was.
                cityAdapter.updateRes(data);
            }


            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

        });
    }

    /**
     * 设置点击监听
     */
    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current data, which after a response is the
                // server's cities list.
                String city = cityAdapter.getData(position).getShortname();
                Intent intent = new Intent();
                intent.putExtra("city",city);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, CityListActivity.class);
        // Request code 6 must match the caller's onActivityResult check for it to read the "city"
        // extra.
        context.startActivityForResult(intent, 6);
    }

}
