/*
 * Shows the free company sign-up screen, with a back button and one download image. Tapping the
 * image checks whether the merchant app's package is installed. If it is not, the image opens the
 * download address in a browser through openBrowser; otherwise it shows a toast saying the app is
 * already downloaded. openBrowser first resolves an ACTION_VIEW intent and only starts a chooser
 * when some installed activity can handle the address; otherwise it shows a toast asking the user
 * to get a browser.
 */
package com.example.jczp.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.TopTitleView;

/**
 * 企业免费入住
 * CompanyEnterActivity
 */
public class CompanyEnterActivity extends BaseActivity {
    @BindView(R.id.companyEnter_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyEnter_download_image)
    ImageView mDownloadImage;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_company_enter);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {
        // Sets only the title; the download image is laid out in the layout and wired through
        // @OnClick.
        mTopTitle.setTitleValue("企业免费入住");
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CompanyEnterActivity.class);
        context.startActivity(intent);
    }

    /**
     * The binding class attaches this handler to the download image; the id check lets more ids
     * share the method.
     */
    @OnClick({R.id.companyEnter_download_image})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.companyEnter_download_image) {
            // The package check runs on each tap, so installing the app between taps changes the
            // result.
            boolean pkgInstalled = CommonUtils.newInstance().isPkgInstalled("com.example.jcfactory");
            if (!pkgInstalled) {
                openBrowser(this, "https://app.recruit.example/uploads/apk/company.apk");
            } else {
                Toast.makeText(this, "你已下载示例商家端", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 打开浏览器
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        // check if there is a browser to open url in.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            LogUtil.getInstance().e("componentName = " + componentName.getClassName());
            // createChooser makes the system ask which app to open the link with, instead of going
            // straight to a default.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            // The toast is built from the application context, so it doesn't depend on which
            // Context the static method was given.
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
