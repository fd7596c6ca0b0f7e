/*
 * Loads a payment address, passed in as an intent extra, into a web view with JavaScript, DOM
 * storage, file access, zoom and geolocation turned on. Any navigation the page tries to make is
 * not loaded in place; instead the web view's current address is handed to an external VIEW
 * intent.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.helper.LogUtil;

public class MemberWebViewActivity extends com.example.jczp.activity.BaseActivity {

    @BindView(R.id.memberWebView_web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_web_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The address comes only from the "payUrl" extra that actionStart puts in the intent.
        String payUrl = getIntent().getStringExtra("payUrl");
        LogUtil.getInstance().e("支付网址=" + payUrl);
        mWebView.loadUrl(payUrl);
        WebSettings settings = mWebView.getSettings();
        //支持Js代码
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setBuiltInZoomControls(true);//设置支持缩放
        settings.setCacheMode(2);//设置缓存模式
        settings.setDomStorageEnabled(true);//开启DOM storage API功能
        settings.setGeolocationEnabled(true);//开启地理定位
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // The branch only logs details of the hit test and the addresses; the intent below
                // is started whether or not it runs.
                if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == 0) {
                    Log.e("TAG", "重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                    Log.e("TAG", "GetURL: " + view.getUrl() + "\n" + "getOriginalUrl()" + view.getOriginalUrl());
                    Log.e("TAG", "URL: " + url);
                }
                // The intent is built from view.getUrl(), the page currently shown in the web
                // view, not from the url argument being navigated to.
                Intent intent= new Intent("android.intent.action.VIEW",
                        Uri.parse(view.getUrl()));
                startActivity(intent);
                // Returning true tells the web view that the navigation has been handled, so it
                // does not load the new address itself.
                return true;
            }
        });
    }

    public static void actionStart(Context context, String payUrl) {
        Intent intent = new Intent(context, MemberWebViewActivity.class);
        intent.putExtra("payUrl", payUrl);
        context.startActivity(intent);
    }
}
