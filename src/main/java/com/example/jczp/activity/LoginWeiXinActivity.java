/*
 * Collects a phone number to bind to a WeChat or QQ login. The number is checked locally with
 * MyPhoneState.isPhone and then posted to the phone-code endpoint with a codeToken. A response
 * code of "0" sends the phone, the returned verifyCode, a login-type code and the untouched
 * content to VerifyActivity, and this screen closes. actionStart puts the content and type extras
 * on the intent, and setView reads them back in onCreate.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyPhoneState;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录的时候需要绑定的微信手机号
 */
public class LoginWeiXinActivity extends Activity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.login_weixin_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.login_weixin_button_login)
    Button mButtonLogin;
    /**
     * Set in setView; requestHttp depends on it, so setView must run before any click is handled.
     */
    private MyxUtilsHttp xUtils;
    /**
     * The "type" extra: "QQ" selects the QQ code, and any other value, null included, selects the
     * WeChat code.
     */
    private String type;
    /**
     * Binding data from the caller, passed on to VerifyActivity unchanged.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wei_xin);
        // Has to follow setContentView, or the bound ids would not yet exist in the view tree.
        ButterKnife.bind(this);
        setView();
    }

    private void setView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        type = intent.getStringExtra("type");
    }


    @OnClick(R.id.login_weixin_button_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_weixin_button_login:
                String phoneValue = mEditPhone.getText().toString();
                // An invalid number shows the phone_code string and sends no request.
                if (MyPhoneState.isPhone(phoneValue)) {
                    requestHttp(phoneValue);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.phone_code), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void requestHttp(final String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("codeToken", CommonUtils.newInstance().base64());
        xUtils.normalPostHttp(HttpUrl.getInstance().getPhoneCode(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                LogUtil.getInstance().e("请求成功=" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // Only "0" navigates onward; any other code falls through to the msg toast
                    // below.
                    if ("0".equals(code)) {
                        JSONObject jsonObject = obj.getJSONObject("data");
                        String verifyCode = jsonObject.getString("verifyCode");
                        //3微信登录,4qq登录
                        String type1 = "QQ".equals(type) ? "4" : "3";
                        // Example: type "WeChat" or null gives "3", and type "QQ" gives "4".
                        VerifyActivity.actionStart(LoginWeiXinActivity.this, phone, verifyCode,
                                type1, content);
                        // Closing here means back from the verify screen skips this form.
                        finish();
                    }
                    // Runs for success and failure alike, so the server's msg is always shown. A
                    // missing "msg", "data" or "verifyCode" throws JSONException, and the catch
                    // below skips the rest of this block.
                    Toast.makeText(LoginWeiXinActivity.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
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
     * @param mActivity 调用该页面的其他页面
     * @param content   微信或者qq需要绑定的数据
     * @param type      类型为 QQ 还是 WeChat
     */
    public static void actionStart(Context mActivity, String content, String type) {
        // The extra keys must match the ones setView reads.
        Intent intent = new Intent(mActivity, LoginWeiXinActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

}
