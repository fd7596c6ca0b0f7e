/*
 * Shows a web page in a WebView under a title bar, with both chosen by intent extras that
 * actionStart sets. The title is picked from a string array by the numeric type extra, JavaScript
 * is enabled and the url extra is loaded. The back button finishes the activity.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

/**
 * 网页内容：type 1服务协议 2隐私政策 3积分规则 4奖励说明
 */
public class ServiceContentActivity extends BaseActivity {

    @BindView(R.id.serviceContent_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.serviceContent_web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_content);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        String[] titles = getResources().getStringArray(R.array.activity_service_content_titles);
        // The type extra is a 1-based index held as a string, so type "2" picks titles[1]. A
        // missing or non-numeric type makes parseInt throw, and a value outside 1 to the array
        // length throws an index error.
        mTopTitle.setTitleValue(titles[Integer.parseInt(getIntent().getStringExtra("type")) - 1]);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void actionStart(Context context, String url, String type) {
        Intent intent = new Intent(context, ServiceContentActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
