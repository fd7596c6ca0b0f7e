/*
 * Lets the user bind a WeChat or Alipay account. The type, nickname and WeChat openid arrive as
 * intent extras, and initView reshapes one shared layout for the chosen type. The bind button
 * validates the input before posting it. isOk copies the field texts into member strings that
 * bindWeiXinAli then sends, so the post must follow a successful isOk. When the server reply
 * parses, the activity returns RESULT_OK to the caller that started it for a result with request
 * code 7.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  修改绑定微信/支付宝
 */

public class BindActivity extends BaseActivity {

    @BindView(R.id.bind_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.bind_real_name)
    EditText mRealName;
    @BindView(R.id.bind_account_name)
    TextView mAccountName;
    @BindView(R.id.bind_weixin_nick)
    TextView mWeixinNick;
    @BindView(R.id.bind_ali_account)
    EditText mAliAccount;
    @BindView(R.id.bind_text_hint)
    TextView mTextHint;
    @BindView(R.id.bind_text_bind)
    TextView mTextBind;

    private MyxUtilsHttp xUtils;
    /**
     * Read once from the extras in initView; type picks the layout branch and is also sent in the
     * request.
     */
    private String type,nickName,weixinOpenId;
    /**
     * Snapshots of the input views taken by isOk and read afterwards by bindWeiXinAli.
     */
    private String mRealValue,mNickValue,mAccountValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        type = getIntent().getStringExtra("type");
        nickName = getIntent().getStringExtra("nickName");
        weixinOpenId = getIntent().getStringExtra("weixinOpenId");
        // A type other than WECHAT or ALIPAY leaves the layout's defaults untouched; the nickname
        // view and the Alipay account field are made visible only in their own branch.
        if ("WECHAT".equals(type)){
            mTopTitle.setTitleValue(getResources().getString(R.string.bind_title_weixin));
            mRealName.setHint(getResources().getString(R.string.bind_hint_name_weixin));
            mAccountName.setText(getResources().getString(R.string.bind_name_nick));
            mWeixinNick.setVisibility(View.VISIBLE);
            mWeixinNick.setText(nickName);
            mTextHint.setText(getResources().getString(R.string.bind_hint_weixin));
        } else if ("ALIPAY".equals(type)){
            mTopTitle.setTitleValue(getResources().getString(R.string.bind_title_ali));
            mRealName.setHint(getResources().getString(R.string.bind_hint_name_ali));
            mAccountName.setText(getResources().getString(R.string.bind_account_ali));
            mAliAccount.setVisibility(View.VISIBLE);
            mAliAccount.setHint(getResources().getString(R.string.bind_hint_account_ali));
            mTextHint.setText(getResources().getString(R.string.bind_hint_ali));
        }
    }

    private void setData() {

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when validation passes, and that same check fills the
                // value fields the request reads.
                if (isOk()){
                    bindWeiXinAli(type);
                }
            }
        });
    }

    /**
     * Reads all three inputs even when their views are hidden. It then checks the real name for
     * every type and the account only for ALIPAY. For example, WECHAT with a name and a blank
     * account passes, while ALIPAY with a blank account shows a toast and returns false.
     */
    private boolean isOk(){
        mRealValue = mRealName.getText().toString();
        mNickValue = mWeixinNick.getText().toString();
        mAccountValue = mAliAccount.getText().toString();
        if (TextUtils.isEmpty(mRealValue)){
            Toast.makeText(this, getResources().getString(R.string.hint_real_name), Toast.LENGTH_SHORT).show();
            return false;
        } else if ("ALIPAY".equals(type)&& TextUtils.isEmpty(mAccountValue)){
            Toast.makeText(this, getResources().getString(R.string.hint_account_name), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //绑定微信支付宝
    private void bindWeiXinAli(String type){
        // Both the WeChat and the Alipay keys are always sent. The real name fills both real-name
        // keys, and the keys for the other type carry whatever their hidden views hold.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userid);
        params.put("token",MyApplication.token);
        params.put("type", type);
        params.put("wechatOpenid",weixinOpenId);
        params.put("wechatRealName", mRealValue);
        params.put("wechatNickname", mNickValue);
        params.put("alipayAccount", mAccountValue);
        params.put("alipayRealName", mRealValue);
        xUtils.normalPostHttp(HttpUrl.getInstance().bindWeiXinAli(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Success depends only on the reply parsing as JSON that has a msg string. If
                    // parsing fails or msg is missing, the JSONException is caught and printed,
                    // and the screen stays open with no toast.
                    object.getString("msg");
                    Toast.makeText(BindActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // Signals success to the caller that started this screen for a result; the
                    // intent carries no extras.
                    setResult(RESULT_OK,intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * The caller's onActivityResult must match request code 7; the three strings become the extras
     * that initView reads.
     */
    public static void actionStart(Activity activity, String type,String nickName,String weixinOpenId){
        Intent intent = new Intent(activity, BindActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("nickName",nickName);
        intent.putExtra("weixinOpenId",weixinOpenId);
        activity.startActivityForResult(intent,7);
    }
}
