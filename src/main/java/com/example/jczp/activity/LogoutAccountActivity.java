/*
 * Second step of account cancellation. It shows the masked phone number, lets the user request an
 * SMS code while a 60-second countdown runs on the get-code text, and asks for confirmation in a
 * dialog. After confirmation it posts the phone and code to the account-logout endpoint and then
 * closes every activity and logs out. The phone comes from the actionStart extra. codeValue is
 * written by isLogout and read by setAccountLogout, so the check always runs before the request.
 * Each code request creates its own countdown, and a request error or a non-"0" response stops it
 * early.
 */
package com.example.jczp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CountDownTimerUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注销账号
 */
public class LogoutAccountActivity extends BaseActivity {

    @BindView(R.id.logoutAccount_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.logoutAccount_phone_text)
    TextView mPhoneText;
    @BindView(R.id.logoutAccount_codeShow_edit)
    EditText mCodeShowEdit;
    @BindView(R.id.logoutAccount_codeGet_text)
    TextView mCodeGetText;
    @BindView(R.id.logoutAccount_logout_text)
    TextView mLogoutText;

    private MyxUtilsHttp xUtils;

    /**
     * From the "phone" extra; if it is null or empty, the code request is blocked.
     */
    private String phone;
    /**
     * Set only by isLogout and read later, after the user confirms the dialog.
     */
    private String codeValue;
    /**
     * Replaced on each get-code tap; the callbacks of requestCodeHttp act on whichever timer is
     * current when they run.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_account);
        ButterKnife.bind(this);
        // initView sets xUtils and phone, and both must exist before any click handler runs.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("注销账号");
        xUtils = MyxUtilsHttp.getInstance(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        mPhoneText.setText("已向你手机"+ CommonUtils.newInstance().gonePhone(phone)+"发送验证码");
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
        Intent intent = new Intent(mContext, LogoutAccountActivity.class);
        intent.putExtra("phone",phone);
        mContext.startActivity(intent);
    }

    private void setData() {

    }

    @OnClick({R.id.logoutAccount_codeGet_text, R.id.logoutAccount_logout_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.logoutAccount_codeGet_text:
                // TextUtils.isEmpty is true for both null and "", so a missing extra shows the
                // setting_hint_phone toast.
                if (!TextUtils.isEmpty(phone)) {
                    // 60000 ms total with a 1000 ms interval gives sixty one-second ticks on
                    // mCodeGetText; the countdown starts before the request is sent.
                    mCountDownTimerUtils = new CountDownTimerUtils(mCodeGetText, 60000, 1000);
                    mCountDownTimerUtils.start();
                    requestCodeHttp();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.setting_hint_phone), Toast.LENGTH_SHORT).show();
                }
                break;
            //注销账号
            case R.id.logoutAccount_logout_text:
                // Only a non-empty code opens the confirmation dialog; cancelling just dismisses
                // it.
                if (isLogout()) {
                    MyShowDialog.chooseDialog(this, "是否注销该账号？", new SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog alertDialog) {
                            alertDialog.dismiss();
                            setAccountLogout();
                        }

                        @Override
                        public void returnCancel(AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    private boolean isLogout() {
        // Trimming makes input of only spaces count as empty.
        codeValue = mCodeShowEdit.getText().toString().trim();
        if (TextUtils.isEmpty(codeValue)) {
            Toast.makeText(this, "验证码没有值", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void requestCodeHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("codeToken", CommonUtils.newInstance().base64());
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPhoneCode(), params, new NormalInterface() {
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Calls onFinish directly to reach the finished state without waiting out the 60
                // s, then cancel stops any remaining ticks.
                mCountDownTimerUtils.onFinish();
                mCountDownTimerUtils.cancel();
            }

            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    // Any code other than "0", for example "1", shows msg and ends the countdown;
                    // "0" lets it keep running.
                    if (!"0".equals(code)) {//获取验证码失败
                        Toast.makeText(LogoutAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                        mCountDownTimerUtils.onFinish();
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.cancel();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * 注销账号
     */
    private void setAccountLogout() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        // Sends the trimmed code captured by isLogout, not the current contents of the field.
        params.put("verifyCode", codeValue);
        xUtils.normalPostHttp(HttpUrl.getInstance().getAccountLogout(), params, new NormalInterface() {
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getSuccess(String result) {
                CommonUtils.newInstance().disposeJson(result);
                // Runs after disposeJson no matter what the response contains.
                CommonUtils.newInstance().closeAllActivityAndLogout();
            }

        });
    }

}
