package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.GroupShareInfoModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团找工作详情页
 */

public class GroupWorkDetailActivity extends BaseActivity {

    @BindView(R.id.groupWorkDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.groupWorkDetail_web_view)
    WebView mWebView;
    /**
     * Null until setData's response arrives; every share path checks it first.
     */
    private GroupShareInfoModel.DataBean shareInfo;
    private String postId;

    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_work_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setLineGone();
        mTopTitle.setRightImageOneValue(R.drawable.group_share);

        String webUrl = getIntent().getStringExtra("webUrl");
        mWebView.loadUrl(webUrl);

        xUtils = MyxUtilsHttp.getInstance(this);
        postId = getIntent().getStringExtra("postId");

        WebSettings webSetting = mWebView.getSettings();
        // JavaScript and DOM storage are turned on so the page's scripts can run and keep local
        // storage.
        webSetting.setJavaScriptEnabled(true);
        //设置执行Javascript解析window.open()
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(false);//设置是否可以缩放
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//去掉缓存
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);//是否使用地理位置
    }

    /**
     * Requests share data with flag "1"; failures and cancellation are ignored, which leaves
     * shareInfo null and keeps sharing off.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("flag", "1");
        xUtils.requestPostHttp(HttpUrl.getInstance().getGroupShareInfo(), map, GroupShareInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object bean) {
                shareInfo = ((GroupShareInfoModel) bean).getData();
            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors onKeyDown: go back in web history first, and close only when there is no
                // history left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the share data arrives are ignored.
                if (shareInfo == null) return;
                CommonUtils.newInstance().shareInfo(GroupWorkDetailActivity.this, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
            }
        });

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.getInstance().e("shouldOverrideUrlLoading---url="+url);
                // Without share data, share URLs still return true so the WebView does not try to
                // open the custom scheme, while other URLs load normally; the wechat check also
                // matches wechatTimeLine URLs, since those contain it.
                if (shareInfo == null) return url.contains("share://QQ") || url.contains("share://wechat") || url.contains("share://Qzone");
                if (url.contains("share://QQ")){
                    CommonUtils.newInstance().setThirdShare(GroupWorkDetailActivity.this, SHARE_MEDIA.QQ, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
                    return true;
                }else if (url.contains("share://wechat") && !url.contains("share://wechatTimeLine")){
                    CommonUtils.newInstance().setThirdShare(GroupWorkDetailActivity.this, SHARE_MEDIA.WEIXIN, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
                    return true;
                }else if (url.contains("share://wechatTimeLine")){
                    CommonUtils.newInstance().setThirdShare(GroupWorkDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
                    return true;
                }else if (url.contains("share://Qzone")){
                    CommonUtils.newInstance().setThirdShare(GroupWorkDetailActivity.this, SHARE_MEDIA.QZONE, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
                    return true;
                }else {
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                LogUtil.getInstance().e("shouldOverrideUrlLoading---request="+url);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (shareInfo == null) return url.contains("share://QQ") || url.contains("share://wechat") || url.contains("share://Qzone");
                    if (url.contains("share://QQ")){
                        CommonUtils.newInstance().setThirdShare(GroupWorkDetailActivity.this, SHARE_MEDIA.QQ, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
                        return true;
                    }else if (url.contains("share://wechat") && !url.contains("share://wechatTimeLine")){
                        CommonUtils.newInstance().setThirdShare(GroupWorkDetailActivity.this, SHARE_MEDIA.WEIXIN, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
                        return true;
                    }else if (url.contains("share://wechatTimeLine")){
                        CommonUtils.newInstance().setThirdShare(GroupWorkDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
                        return true;
                    }else if (url.contains("share://Qzone")){
                        CommonUtils.newInstance().setThirdShare(GroupWorkDetailActivity.this, SHARE_MEDIA.QZONE, shareInfo.getWebUrl(), shareInfo.getLogoPath(), shareInfo.getTitle(), shareInfo.getNote());
                        return true;
                    }else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page's own title replaces the bar title as pages load.
                mTopTitle.setTitleValue(title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning false from this and the next two callbacks lets the WebView handle
                // alert, confirm and prompt itself; they only log.
                LogUtil.getInstance().e("onJsAlert=");
                return false;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                LogUtil.getInstance().e("onJsConfirm=");
                return false;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                LogUtil.getInstance().e("onJsPrompt=");
                return false;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while web history remains, so the activity closes
        // only from the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            //网页可以后退时返回上一个页面
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The extra names must match those read in initView; webUrl is the full address loaded, and
     * postId keys the share request.
     */
    public static void actionStart(Context context, String webUrl, String postId){
        Intent intent = new Intent(context, GroupWorkDetailActivity.class);
        intent.putExtra("webUrl",webUrl);
        intent.putExtra("postId",postId);
        context.startActivity(intent);
    }

}
