/*
 * Displays business-cooperation contact details fetched from the server and lets the user act on
 * them. onCreate binds the views and posts the user's id and token, and the cooperation section of
 * the parsed BusinessModel fills the title, phone, email and content texts. Clicks on the phone
 * and email texts are wired through the generated binding. They read the shown text back, so they
 * act on whatever the server last filled in.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.BusinessModel;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 *  商务合作助手 - 商务合作
 */

public class BusinessCooperationActivity extends BaseActivity {
    @BindView(R.id.business_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.business_text_phone)
    TextView mTextPhone;
    @BindView(R.id.business_text_email)
    TextView mTextEmail;
    @BindView(R.id.business_text_content)
    TextView mTextContent;
    @BindView(R.id.business_text_title)
    TextView mTextTitle;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_cooperation);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.mine_cooperation));
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userid);
        params.put("token",MyApplication.token);
        xUtils.requestPostHttp(HttpUrl.getInstance().getBusinessHelper(), params, BusinessModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            // Receives the object parsed as BusinessModel; until it arrives, the four texts keep
            // their layout defaults.
            @Override
            public void getDataList(Object object) {
                BusinessModel.DataBean.CooperationBean cooperationBean = ((BusinessModel) object).getData().getCooperation();
                mTextTitle.setText(cooperationBean.getNote());
                mTextPhone.setText(cooperationBean.getPhone());
                mTextEmail.setText(cooperationBean.getEmail());
                mTextContent.setText(cooperationBean.getContentDetail());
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
    }

    /**
     * Each case reads the current text of the tapped view rather than a stored model value.
     */
    @OnClick({R.id.business_text_phone, R.id.business_text_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_text_phone://电话
                String phone = mTextPhone.getText().toString();
                // startPhone is inherited, since this class does not declare it.
                startPhone(phone);
                break;
            case R.id.business_text_email://邮箱
                String email = mTextEmail.getText().toString();
                // The mailto URI is built from the shown text, and ACTION_SENDTO limits the
                // handlers to apps that accept that scheme.
                Uri uri = Uri.parse("mailto:"+email);
                Intent intent= new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
                break;
        }
    }

    /**
     * Plain start; no result is expected back.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,BusinessCooperationActivity.class);
        context.startActivity(intent);
    }
}
