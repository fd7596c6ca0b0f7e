/*
 * First screen of account cancellation. It sets the title, keeps the phone number from the
 * launching intent, and on a tap of the logout text starts LogoutAccountActivity with that phone
 * and closes itself.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

/**
 * 注销账号提示开始注销流程
 */
public class LogoutHintActivity extends BaseActivity {

    @BindView(R.id.logout_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.logout_logout_text)
    TextView mLogoutText;

    /**
     * Only forwarded to the next screen and never displayed here.
     */
    private String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("注销账号");
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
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
     * The "phone" key must match the one initView reads.
     */
    public static void actionStart(Context mContext,String phone) {
        Intent intent = new Intent(mContext, LogoutHintActivity.class);
        intent.putExtra("phone",phone);
        mContext.startActivity(intent);
    }

    private void setData() {

    }

    @OnClick(R.id.logout_logout_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout_logout_text:
                //跳转到开始注销流程页面
                LogoutAccountActivity.actionStart(this,phone);
                // Closing here means back from the next step skips this prompt.
                finish();
                break;
        }
    }
}
