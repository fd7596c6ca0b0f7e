/*
 * Changes the account's bound phone number in two steps: request a verification code for a new
 * number, then submit that number with the code. The old number comes from the intent and is shown
 * after passing through gonePhone. Both buttons go through onViewClicked, which validates the new
 * number first. Requesting a code starts a countdown on the code button, which is cut short if the
 * request fails. Submitting posts the old number, the new number and the code, and finishes the
 * activity on success; onDestroy stops any running countdown.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.jczp.helper.MyPhoneState;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换绑定手机号：新手机号收验证码后提交
 */
public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.updatePhone_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.updatePhone_old_text)
    TextView mOldText;
    @BindView(R.id.updatePhone_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.updatePhone_code_edit)
    EditText mCodeEdit;
    @BindView(R.id.updatePhone_code_text)
    TextView mCodeText;

    private MyxUtilsHttp xUtils;
    /**
     * May be null or empty if the extra was not set; it is then sent as it is in the update
     * request.
     */
    private String oldPhone;
    /**
     * Created anew on every code request, and null until the first one, which is why onDestroy
     * checks it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        oldPhone = getIntent().getStringExtra("oldPhone");
        mTopTitle.setTitleValue(getResources().getString(R.string.activity_update_phone_title));
        // gonePhone is called only for a non-empty number, so a missing oldPhone leaves just the
        // label text.
        mOldText.setText(getResources().getString(R.string.activity_update_phone_old)
                + (TextUtils.isEmpty(oldPhone) ? "" : CommonUtils.newInstance().gonePhone(oldPhone)));
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.updatePhone_code_text, R.id.updatePhone_sure_text})
    public void onViewClicked(View v) {
        String phone = mPhoneEdit.getText().toString().trim();
        // Checked before branching on the id, so an invalid new number stops both the code request
        // and the submit.
        if (!MyPhoneState.isPhone(phone)) {
            Toast.makeText(this, getResources().getString(R.string.phone_code), Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.updatePhone_code_text) {
            // The countdown starts before the request is sent, so the button changes at once; the
            // request callbacks cancel it on failure.
            mCountDownTimerUtils = new CountDownTimerUtils(mCodeText, HttpUrl.CODE_ALL_TIME, HttpUrl.CODE_INTERVAL_TIME);
            mCountDownTimerUtils.start();
            requestCodeHttp(phone);
        } else if (TextUtils.isEmpty(mCodeEdit.getText().toString().trim())) {
            // Only the submit path reaches this check. An empty or all-space code shows a toast
            // and sends nothing.
            Toast.makeText(this, getResources().getString(R.string.verity_code_not), Toast.LENGTH_SHORT).show();
        } else {
            updatePhone(phone);
        }
    }

    /**
     * 给新手机号发送验证码
     */
    private void requestCodeHttp(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("codeToken", CommonUtils.newInstance().base64());
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPhoneCode(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Any code other than the string 0 counts as failure: the response's msg is
                    // shown, the countdown is cancelled and its onFinish runs now rather than
                    // after the full time. A response without a code field throws JSONException,
                    // which is caught, and the countdown keeps running.
                    if (!"0".equals(obj.getString("code"))) {//获取验证码失败
                        Toast.makeText(UpdatePhoneActivity.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A network failure is handled the same way as a rejected request.
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
            }
        });
    }

    /**
     * 提交新手机号
     */
    private void updatePhone(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPhone", oldPhone);
        params.put("phone", phone);
        // The code is read again at send time, trimmed as in the check in onViewClicked.
        params.put("verifyCode", mCodeEdit.getText().toString().trim());
        xUtils.normalPostHttp(HttpUrl.getInstance().updatePhone(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                CommonUtils.newInstance().disposeJson(result);
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    public static void actionStart(Context context, String oldPhone) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        intent.putExtra("oldPhone", oldPhone);
        context.startActivity(intent);
    }
}
