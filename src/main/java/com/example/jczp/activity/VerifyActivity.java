/*
 * Runs the phone verification-code step of a login. It reads the phone, flag and content extras
 * that actionStart packs, starts a 60-second resend countdown on the send text, and puts each new
 * code request behind a swipe captcha. Dragging the seek bar moves the captcha piece, and
 * releasing it runs the match. A successful match hides the captcha panel, restarts the countdown
 * and posts the code request. Confirming with a non-empty code posts the login request, whose URL
 * and fields depend on flag. A "0" reply stores the token and user id in MyApplication and the
 * "login" preferences, calls jIMRegister and opens MainActivity.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CountDownTimerUtils;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.SystemUtil;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyActivity extends BaseNextActivity {

    @BindView(R.id.verity_text_hint)
    TextView mTextHint;
    @BindView(R.id.verity_edit_code)
    EditText mEditCode;
    @BindView(R.id.verity_text_send)
    TextView mTextSend;
    @BindView(R.id.verity_view_line)
    View mViewLine;
    @BindView(R.id.verity_button_sure)
    Button mButtonSure;
    @BindView(R.id.verity_swipeCaptchaView)
    SwipeCaptchaView mSwipeCaptchaView;
    @BindView(R.id.verity_dragBar)
    SeekBar mSeekBar;
    @BindView(R.id.verity_verify_linear)
    LinearLayout mVerifyLinear;
    /**
     * A new countdown replaces this one after each captcha match, and onDestroy cancels whichever
     * one the field holds last.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private MyxUtilsHttp xUtils;
    private String verifyCode;
    private String phone;
    /**
     * This is 1 until the first tap on the send text. That tap only sets it to -1 and shows the
     * captcha panel as it stands. Each later tap first builds a new captcha, then re-enables and
     * resets the seek bar.
     */
    private int isFirst = 1;
    private CustomProgressDialog progressDialog;
    /**
     * "4" switches the login to the getQQLogin URL and makes requestLoginHttp split content into
     * profile fields; any other value uses the getCodeVerity URL.
     */
    private String flag;
    private String content;
    /**
     * Device id from SystemUtil, sent as udid with the login request.
     */
    private String IMEI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);
        verifyCode = getIntent().getStringExtra("verifyCode");
        phone = getIntent().getStringExtra("phone");
        flag = getIntent().getStringExtra("flag");
        content = getIntent().getStringExtra("content");


        // The phone extra must be non-null for this check. An empty phone leaves the hint as laid
        // out; otherwise the number is placed between the two hint strings.
        if (!phone.isEmpty()) {
            mTextHint.setText(getResources().getString(R.string.verity_hint_one) + phone + getResources().getString(R.string.verity_hint_two));
        }

        IMEI = SystemUtil.getIMEI(this);

        // 60000 ms in 1000 ms steps gives sixty ticks. The countdown starts as soon as the screen
        // opens and is tied to the send text.
        mCountDownTimerUtils = new CountDownTimerUtils(mTextSend, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    private void setListener() {
        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(VerifyActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
                // The bar is disabled so the matched piece can't be dragged again until a send tap
                // re-enables it. The panel is hidden and a fresh countdown is started before the
                // code is requested.
                mSeekBar.setEnabled(false);
                mVerifyLinear.setVisibility(View.GONE);
                mCountDownTimerUtils = new CountDownTimerUtils(mTextSend, 60000, 1000);
                mCountDownTimerUtils.start();
                requestCodeHttp();
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                LogUtil.getInstance().e("matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                Toast.makeText(VerifyActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                // A failed match resets the captcha and puts the bar back to 3, the same start
                // position a send tap uses. Because the progress changes, onProgressChanged also
                // moves the piece back.
                swipeCaptchaView.resetCaptcha();
                mSeekBar.setProgress(3);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress maps one to one onto the captcha's swipe value, so the max set at drag
                // start decides how far the piece can travel.
                mSwipeCaptchaView.setCurrentSwipeValue(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is read again at each drag start. If the captcha reports a max of 500,
                // dragging to the end gives progress 500 and the piece reaches its limit.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.getInstance().e("onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Matching runs on release, not on each move; the result comes back through
                // matchSuccess or matchFailed above.
                mSwipeCaptchaView.matchCaptcha();
            }
        });

    }

    @OnClick({R.id.verity_text_send, R.id.verity_button_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verity_text_send:
                CommonUtils.newInstance().hideInput(this);
                mVerifyLinear.setVisibility(View.VISIBLE);
                if (isFirst != 1) {
                    mSwipeCaptchaView.createCaptcha();
                    mSeekBar.setEnabled(true);
                    mSeekBar.setProgress(3);
                } else {
                    isFirst = -1;
                }
                break;
            case R.id.verity_button_sure:
                // Emptiness is judged on the trimmed text, but requestLoginHttp sends the
                // untrimmed text. So "  " is refused with a toast, while " 1234 " passes and goes
                // out with its spaces.
                if (!TextUtils.isEmpty(mEditCode.getText().toString().trim())) {
                    // Both callbacks of requestLoginHttp dismiss this dialog; on success it is
                    // dismissed before the reply is parsed.
                    progressDialog.show();

                    requestLoginHttp();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.verity_code_not), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private void requestCodeHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("codeToken", CommonUtils.newInstance().base64());
        xUtils.normalPostHttp(HttpUrl.getInstance().getPhoneCode(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                LogUtil.getInstance().e("请求成功");

                try {
                    JSONObject object = new JSONObject(result);
                    // verifyCode is replaced only when the reply code is "0", while the msg toast
                    // shows for any code. A missing key throws a JSONException that is only
                    // printed, so no toast appears.
                    if ("0".equals(object.getString("code"))) {
                        JSONObject data = object.getJSONObject("data");
                        verifyCode = data.getString("verifyCode");
                    }
                    Toast.makeText(VerifyActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // After a failed request the countdown is cancelled and its finish step is run by
                // hand, so the send text leaves the countdown at once instead of after the full
                // minute.
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
            }
        });
    }

    private void requestLoginHttp() {

        Map<String, Object> params = new HashMap<>();
        params.put("wechatInfo", content);
        params.put("phone", phone);
        params.put("verifyCode", mEditCode.getText().toString());
        params.put("flag", flag);

        // Device details go with every login: platform, udid, a fixed app version string, system
        // version and model.
        params.put("loginType", "Android");
        params.put("udid", IMEI);
        params.put("appVersion", "4.0.0");
        params.put("osVersion", SystemUtil.getSystemVersion());
        params.put("deviceName", SystemUtil.getSystemModel());

        String httpUrl = HttpUrl.getInstance().getCodeVerity();
        // For flag "4", content must hold at least four dash-separated parts, read in order as
        // sex, uid, nickname and head image URL. For example "1-u9-Tom-img" gives sex "1", uid
        // "u9", nickname "Tom" and headimageurl "img". The whole content is still sent as
        // wechatInfo.
        if ("4".equals(flag)) {
            String[] split = content.split("-");
            /**
             * 性别
             */
            params.put("sex", split[0]);
            /**
             * qq uid
             */
            params.put("uid", split[1]);
            /**
             * qq 昵称
             */
            params.put("nickname", split[2]);
            /**
             * qq 头像
             */
            params.put("headimageurl", split[3]);
            httpUrl = HttpUrl.getInstance().getQQLogin();
        }

        xUtils.normalPostHttpNo(httpUrl, params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                LogUtil.getInstance().e("请求成功");
                // The dialog is dismissed before parsing, so it closes whatever the reply holds.
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("0")) {
                        JSONObject data = object.getJSONObject("data");
                        // token is required, while id and perfect are copied only when present. A
                        // reply without id leaves the previous MyApplication.userid in place, and
                        // that older value is what gets saved below.
                        MyApplication.token = data.getString("token");
                        if (data.has("id")) {
                            MyApplication.userid = data.getString("id");
                        }
                        if (data.has("perfect")) {
                            MyApplication.perfect = data.getString("perfect");
                        }
                        String jMessageId = data.getString("JMessageId");
                        String jMessagePassword = data.getString("JMessagePassword");
                        String nickname = data.getString("nickname");
                        String headImagePath = data.getString("headImagePath");

                        SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
                        editor.putString("token", MyApplication.token);
                        editor.putString("userid", MyApplication.userid);
                        editor.putBoolean("register", true);
                        editor.putBoolean("isLogin", true);
                        // apply writes the login preferences in the background, with register and
                        // isLogin both set to true.
                        editor.apply();

                        // These four keys must be in data. If one is missing, a JSONException is
                        // thrown before the prefs are written, and MainActivity is not started.
                        CommonUtils.newInstance().jIMRegister(jMessageId, jMessagePassword, nickname, headImagePath);

                        // finish removes this screen once MainActivity has been started with
                        // "login".
                        MainActivity.actionStart(VerifyActivity.this, "login");
                        finish();
                    } else {
                        Toast.makeText(VerifyActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON fault, including a missing required key in data, ends in this
                    // generic failure toast.
                    Toast.makeText(VerifyActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A network error only closes the dialog; no message is shown and the typed code
                // stays in place.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Packs the four extras under the same keys initView reads; phone must not be null for
     * initView's isEmpty check.
     */
    public static void actionStart(Context context, String phone, String verifyCode, String flag, String content) {
        Intent intent = new Intent(context, VerifyActivity.class);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("phone", phone);
        intent.putExtra("flag", flag);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown this field holds last, so its ticks stop once the activity is
        // gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
