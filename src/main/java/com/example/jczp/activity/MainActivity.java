package com.example.jczp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.DictionaryModel;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页面：底部导航（首页、圈子、打卡、消息、我的）
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    //其他页面通过它关闭当前主页
    public static Activity context;

    private TextView[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        mTabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_circle),
                findViewById(R.id.main_tab_card), findViewById(R.id.main_tab_message), findViewById(R.id.main_tab_mine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        selectTab(tabOf(getIntent().getStringExtra("from")));
        getDictionary();
    }

    //from: "circle" 圈子，"card" 打卡，其余（""、"home"、"login"）首页
    private int tabOf(String from) {
        if ("circle".equals(from)) {
            return 1;
        } else if ("card".equals(from)) {
            return 2;
        }
        return 0;
    }

    private void selectTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                selectTab(i);
            }
        }
    }

    //字典数据（学历、职位、薪资、举报类型等），供各页面使用
    private void getDictionary() {
        Map<String, Object> map = new HashMap<>();
        MyxUtilsHttp.getInstance(this).requestPostHttp(HttpUrl.getInstance().getDictionary(), map, DictionaryModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object dataList) {
                MyApplication.dictionaryModel = (DictionaryModel) dataList;
            }
        });
    }

    public static void actionStart(Context context, String from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
