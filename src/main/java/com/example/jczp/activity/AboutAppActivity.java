/*
 * Shows an about screen. On creation it binds its views, fills in the version label and posts an
 * empty request for business details. When the response arrives as a parsed BusinessModel, it
 * writes the note, phone, web address and content into the text views. Tapping the phone or web
 * text passes that text to a dialer helper or to a view intent, but only when the text is
 * non-empty. actionStart is how other screens open it.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.BusinessModel;

import org.xutils.common.Callback;

import java.util.HashMap;

public class AboutAppActivity extends BaseActivity {
    @BindView(R.id.about_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.about_text_content)
    TextView mTextContent;
    @BindView(R.id.about_text_version)
    TextView mTextVersion;
    @BindView(R.id.about_text_phone)
    TextView mTextPhone;
    @BindView(R.id.about_text_www)
    TextView mTextWww;
    private MyxUtilsHttp xUtils;
    @BindView(R.id.about_text_title)
    TextView mTextTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Binding must happen before initView and setData, because both write to the annotated
        // fields, which stay null until ButterKnife.bind fills them.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue(getResources().getString(R.string.about_title));
        xUtils = MyxUtilsHttp.getInstance(this);
        // Prefixes the helper's version name with "V", so a version name of 1.2 is shown as V1.2.
        mTextVersion.setText("V" + CommonUtils.newInstance().versionName());
    }

    private void setData() {
        // The request carries no parameters; the map stays empty.
        HashMap<String, Object> shuju = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getBusinessHelper(), shuju, BusinessModel.class, new HttpInterface() {
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }

            // The response arrives already parsed into the class passed to requestPostHttp, which
            // is why the cast to BusinessModel matches that argument.
            @Override
            public void getDataList(Object result) {
                BusinessModel businessModel = (BusinessModel) result;
                // Every text view below reads from this one nested AboutUs object of the response.
                BusinessModel.DataBean.AboutUsBean aboutUs = businessModel.getData().getAboutUs();
                mTextTitle.setText(aboutUs.getNote());
                mTextPhone.setText(aboutUs.getPhone());
                mTextWww.setText(aboutUs.getWebUrl());
                mTextContent.setText(aboutUs.getContentDetail());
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
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AboutAppActivity.class));
    }

    @OnClick({R.id.about_text_phone, R.id.about_text_www})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_text_phone:
                // Checks the text first so that playPhone is never called with an empty string.
                if(!TextUtils.isEmpty(mTextPhone.getText().toString())){
                    CommonUtils.newInstance().playPhone(mTextPhone.getText().toString());
                }
                break;
            case R.id.about_text_www:
                if(!TextUtils.isEmpty(mTextWww.getText().toString())){
                    // Opens the web address through ACTION_VIEW, which lets the system choose an
                    // app that can handle the parsed URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mTextWww.getText().toString())));
                }
                break;
        }
    }
}
