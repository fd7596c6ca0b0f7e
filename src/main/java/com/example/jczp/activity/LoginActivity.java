/*
 * Drives the login screen: a phone login gated by a slide-to-match captcha, plus WeChat and QQ
 * login through the Umeng social API, each allowed only while the agreement checkbox is selected.
 * onCreate binds the views, asks for runtime permissions so the device IMEI can be read, restores
 * a stored token and user id from the "login" preferences, and prompts for agreement if it was
 * never accepted. For phone login, the login button shows the captcha panel; dragging the SeekBar
 * moves the captcha piece, releasing it checks the match, and a match posts the number to the
 * SMS-code endpoint and opens VerifyActivity. Third-party login fetches the platform's user info
 * and posts it to the server. Server code "0" stores the token and user id in MyApplication and in
 * preferences, then opens MainActivity. Code "3" hands off to LoginWeiXinActivity to bind a phone
 * number.
 */
package com.example.jczp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyPhoneState;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SPUtils;
import com.example.jczp.helper.SystemUtil;
import com.example.jczp.helper.ToastUtil;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.SendPermissionInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.google.gson.Gson;
import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseNextActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through LoginActivity_ViewBinding, so these fields
     * must stay non-private and are null until binding runs.
     */
    @BindView(R.id.login_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.login_button_login)
    Button mButtonLogin;
    @BindView(R.id.login_image_weixin)
    ImageView mImageWeixin;
    @BindView(R.id.login_image_qq)
    ImageView mImageQq;
    /**
     * Its selected state serves as the agreement checkbox; every login branch in onViewClicked
     * checks isSelected before doing anything.
     */
    @BindView(R.id.login_image_agreement)
    ImageView mImageAgreement;
    /**
     * The SeekBar below drives this view's swipe offset, and its match callbacks decide whether
     * the SMS code is requested.
     */
    @BindView(R.id.login_swipeCaptchaView)
    SwipeCaptchaView mSwipeCaptchaView;
    @BindView(R.id.login_dragBar)
    SeekBar mSeekBar;
    @BindView(R.id.login_verify_linear)
    LinearLayout mVerifyLinear;
    @BindView(R.id.login_text_protocol)
    TextView mTextProtocol;

    /**
     * Holds 1 until the first valid login click, then -1. The first click only reveals the captcha
     * panel; every later click builds a new captcha and resets the bar.
     */
    private int isFirst = 1;
    private List<String> mPermission = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    /**
     * Sent as "udid" in both third-party login requests. It stays null unless one of the
     * permission paths in isPermission has read it.
     */
    private String IMEI;
    /**
     * Assigned in isLogin during initView; the login callbacks write through it, so initView must
     * run before any server response arrives.
     */
    private SharedPreferences preferences;
    /**
     * Captured when the login button is clicked and read later by matchSuccess, so the SMS request
     * uses the number validated at that click.
     */
    private String phone;
    /**
     * Blocks repeated third-party taps: cleared just before setThirdLogin and set back to true
     * when Umeng reports that authorization has started.
     */
    private boolean isClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before initView, which reads mImageAgreement and the other bound views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        isPermission();
        isLogin();
        // Pre-selected; isAgreement may clear it again if the user cancels the agreement dialog.
        mImageAgreement.setSelected(true);
        isAgreement();
    }

    private void isAgreement() {
        // The "agreement" flag is written as true on dialog confirm and on each phone-login click,
        // so the dialog stops appearing once either has happened.
        if (!SPUtils.getBoolean("agreement")) {
            setAgreementHint();
        }
    }

    private void setAgreementHint() {
        // Confirm stores the flag and selects the checkbox. Cancel only clears the checkbox, so
        // the dialog appears again on the next launch.
        MyShowDialog.chooseDialogLayout(this, R.layout.layout_title_and_hint_dialog, R.id.layout_dynamicDialog_content,
                R.id.layout_dynamicDialog_sure, R.id.layout_dynamicDialog_cancel,
                "用户登录必须同意《云帆用户协议》与《隐私政策》,否则无法登陆。", new SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        SPUtils.putBoolean("agreement", true);
                        //选中同意
                        mImageAgreement.setSelected(true);
                        dialog.dismiss();
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        mImageAgreement.setSelected(false);
                        dialog.dismiss();
                    }
                });

    }

    private void isPermission() {
        // Runtime permissions exist from API 23 (M); on older systems they are granted at install,
        // so the IMEI is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermission.add(Manifest.permission.READ_PHONE_STATE);
            mPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            mPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            mPermission.add(Manifest.permission.CAMERA);
            ApplyMorePermission(mPermission, new SendPermissionInterface() {
                @Override
                public void onGranted() {
                    IMEI = SystemUtil.getIMEI(LoginActivity.this);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // Walks the denied list: READ_PHONE_STATE shows a toast, and each other denied
                    // entry reads the IMEI. For example, [CAMERA] reads it once, while
                    // [READ_PHONE_STATE] only shows the toast.
                    for (int i = 0; i < permissions.size(); i++) {
                        if (Manifest.permission.READ_PHONE_STATE.equals(permissions.get(i))) {
                            Toast.makeText(LoginActivity.this, getResources().getString(R.string.verity_code), Toast.LENGTH_SHORT).show();
                        } else {
                            IMEI = SystemUtil.getIMEI(LoginActivity.this);
                        }
                    }
                }
            });
        } else {
            IMEI = SystemUtil.getIMEI(this);
        }
    }

    //获得是否登录过
    private void isLogin() {
        preferences = getSharedPreferences("login", MODE_PRIVATE);
        boolean isLogin = preferences.getBoolean("isLogin", false);
        // Restores the session only when a previous login set isLogin; otherwise the MyApplication
        // values are left untouched.
        if (isLogin) {
            MyApplication.token = preferences.getString("token", "");
            MyApplication.userid = preferences.getString("userid", "");
        }
    }

    private void setListener() {
        mImageAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the visual state; the stored agreement flag is not written here.
                mImageAgreement.setSelected(!mImageAgreement.isSelected());
            }
        });
        //自定义验证View回调
        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            //验证码匹配成功
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(LoginActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
                // Disabling the bar after a match stops further drags until a new login click
                // re-enables it.
                mSeekBar.setEnabled(false);
                mVerifyLinear.setVisibility(View.GONE);
                //请求短信接口
                requestHttp(phone);
            }

            //验证码匹配失败
            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                LogUtil.getInstance().e("matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                Toast.makeText(LoginActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                // A failed match gets a fresh puzzle and a bar back at 0, so the user retries from
                // the start.
                swipeCaptchaView.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's progress is used directly as the captcha's swipe offset.
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Sets the bar's range from the captcha at each touch start, so the full drag maps
                // onto the captcha's whole swipe range.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.getInstance().e("onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // The match is checked only when the finger is released, not during the drag.
                mSwipeCaptchaView.matchCaptcha();
            }
        });
    }

    //在每次页面刷新的时候会被调用
    @Override
    protected void onResume() {
        // Adds nothing beyond the base class.
        super.onResume();
    }

    /**
     * One handler serves five ids; LoginActivity_ViewBinding wires each view to it through a
     * debouncing listener.
     */
    @OnClick({R.id.login_button_login, R.id.login_image_weixin, R.id.login_image_qq,
            R.id.login_text_protocol, R.id.login_text_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_button_login:
                //登录
                if (!mImageAgreement.isSelected()) {
                    ToastUtil.showShort(this, "同意协议后即可登录");
                    return;
                }
                // Records agreement at login time, so the startup dialog is skipped on later
                // launches.
                SPUtils.putBoolean("agreement",true);
                phone = mEditPhone.getText().toString();
                // An invalid number only shows the phone_code toast, and the captcha panel stays
                // hidden.
                if (MyPhoneState.isPhone(phone)) {
                    CommonUtils.newInstance().hideInput(LoginActivity.this);
                    mVerifyLinear.setVisibility(View.VISIBLE);
                    // On the first visit, the captcha is used in its initial state. Later visits
                    // create a new puzzle and re-enable the bar, which matchSuccess disabled.
                    if (isFirst != 1) {//控制只创建一次SwipeCaptchaView View
                        mSwipeCaptchaView.createCaptcha();
                        mSeekBar.setEnabled(true);
                        mSeekBar.setProgress(0);
                    } else {
                        isFirst = -1;
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.phone_code), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.login_image_weixin:
                if (!mImageAgreement.isSelected()) {
                    ToastUtil.showShort(this, "同意协议后即可登录");
                    return;
                }
                //微信登录
                if (CommonUtils.newInstance().isWeixinAvilible()) {
                    // Ignores taps while a previous request is pending, until onStart sets isClick
                    // back to true.
                    if (isClick) {
                        isClick = false;
                        setThirdLogin(SHARE_MEDIA.WEIXIN);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.hint_weixin), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_image_qq:
                if (!mImageAgreement.isSelected()) {
                    ToastUtil.showShort(this, "同意协议后即可登录");
                    return;
                }
                //qq登录
                if (CommonUtils.newInstance().isQQClientAvailable()) {
                    if (isClick) {
                        isClick = false;
                        setThirdLogin(SHARE_MEDIA.QQ);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.hint_qq), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_text_protocol:
                //注册协议
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().serviceURL(), "1");
                break;
            case R.id.login_text_privacy:
                //隐私协议
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().privacyUrl(), "2");
                break;
        }
    }

    private void setThirdLogin(SHARE_MEDIA type) {
        //设置平台
        UMShareConfig mShareConfig = new UMShareConfig();
        // Asks Umeng to run authorization when fetching user info, before getPlatformInfo returns
        // the user data.
        mShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(mShareConfig);
        // Umeng delivers the result through these callbacks, which depends on onActivityResult
        // forwarding to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, type, new UMAuthListener() {

            // Re-enables isClick as soon as authorization starts, so a second tap is possible from
            // then on.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //第三方登录授权开始
                isClick = true;
                LogUtil.getInstance().e("授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //获取用户信息成功
                Gson gson = new Gson();
                // The platform map is serialized once. WeChat sends the whole JSON string, while
                // QQ extracts four fields from it.
                final String json = gson.toJson(map);
                LogUtil.getInstance().e("授权结束");
                switch (share_media) {
                    case WEIXIN:
                        requestWeiXinHttp(json);
                        break;
                    case QQ:
                        // getString throws JSONException if any of the four keys is missing; in
                        // that case no request is sent and only a stack trace is printed.
                        try {
                            JSONObject object = new JSONObject(json);
                            String gender = object.getString("gender");
                            String uid = object.getString("uid");
                            String name = object.getString("name");
                            String iconurl = object.getString("iconurl");
                            requestQQHttp(gender, uid, name, iconurl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtil.getInstance().e("授权出错=" + throwable.getMessage());
                // A toast appears only when the message is not the empty string.
                if (!"".equals(throwable.getMessage())) {
                    Toast.makeText(LoginActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                //取消第三方登录
                LogUtil.getInstance().e("授权结束=");
            }
        });
    }

    /**
     * Posts the QQ profile with flag "1" and an empty phone and verifyCode, together with the
     * device id, OS version and model.
     */
    private void requestQQHttp(String sex, String uid, String nickname, String headimageurl) {
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("uid", uid);
        map.put("nickname", nickname);
        map.put("headimageurl", headimageurl);
        map.put("flag", "1");
        map.put("phone", "");
        map.put("verifyCode", "");
        map.put("loginType", "Android");
        map.put("udid", IMEI);
        map.put("appVersion", "4.0.0");
        map.put("osVersion", SystemUtil.getSystemVersion());
        map.put("deviceName", SystemUtil.getSystemModel());
        String url = HttpUrl.getInstance().getQQLogin();
        xUtils.loginPostHttp(url, map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                LogUtil.getInstance().e("请求成功");
                try {
                    JSONObject object = new JSONObject(result);
                    // Branches on the server code: "0" logs in, "3" means a phone must be bound,
                    // and any other code shows the server's msg.
                    if ("0".equals(object.getString("code"))) {
                        JSONObject objData = object.getJSONObject("data");
                        MyApplication.token = objData.getString("token");
                        // When the response has no id, MyApplication.userid keeps its earlier
                        // value, such as one restored by isLogin, and that value is what gets
                        // saved below.
                        if (objData.has("id")) {
                            MyApplication.userid = "" + objData.getInt("id");
                        }
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("token", MyApplication.token);
                        edit.putString("userid", MyApplication.userid);
                        // Setting isLogin lets isLogin() restore this token and user id on the
                        // next start; apply writes asynchronously.
                        edit.putBoolean("isLogin", true).apply();
                        // Registers the messaging account with the credentials returned in data; a
                        // missing key throws, and the jump to MainActivity is skipped.
                        CommonUtils.newInstance().jIMRegister(objData.getString("JMessageId"), objData.getString("JMessagePassword"), objData.getString("nickname"), objData.getString("headImagePath"));
                        MainActivity.actionStart(LoginActivity.this, "home");
                        LoginActivity.this.finish();
                    } else if ("3".equals(object.getString("code"))) {
                        //跳转绑定手机号
                        String qqInfo = sex + "-" + uid + "-" + nickname + "-" + headimageurl;
                        LoginWeiXinActivity.actionStart(LoginActivity.this, qqInfo, "QQ");
                        LoginActivity.this.finish();
                    } else {
                        Toast.makeText(LoginActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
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
     * Same flow as requestQQHttp but with flag "2", and the raw WeChat JSON sent as wechatInfo.
     */
    private void requestWeiXinHttp(final String json) {
        Map<String, Object> map = new HashMap<>();
        map.put("wechatInfo", json);
        map.put("flag", "2");
        map.put("phone", "");
        map.put("verifyCode", "");
        map.put("loginType", "Android");
        map.put("udid", IMEI);
        map.put("appVersion", "4.0.0");
        map.put("osVersion", SystemUtil.getSystemVersion());
        map.put("deviceName", SystemUtil.getSystemModel());
        String url = HttpUrl.getInstance().getWeiXinLogin();
        xUtils.loginPostHttp(url, map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                LogUtil.getInstance().e("请求成功");
                try {
                    JSONObject object = new JSONObject(result);
                    if ("0".equals(object.getString("code"))) {
                        JSONObject obj = object.getJSONObject("data");
                        MyApplication.token = obj.getString("token");
                        if (obj.has("id")) {
                            MyApplication.userid = "" + obj.getInt("id");
                        }
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("token", MyApplication.token);
                        edit.putString("userid", MyApplication.userid);
                        edit.putBoolean("isLogin", true).apply();
                        CommonUtils.newInstance().jIMRegister(obj.getString("JMessageId"), obj.getString("JMessagePassword"), obj.getString("nickname"), obj.getString("headImagePath"));
                        MainActivity.actionStart(LoginActivity.this, "home");
                        LoginActivity.this.finish();
                    } else if ("3".equals(object.getString("code"))) {
                        // Passes the unmodified WeChat JSON, rather than a joined string, along
                        // with the "WeiXin" type.
                        LoginWeiXinActivity.actionStart(LoginActivity.this, json, "WeiXin");
                        LoginActivity.this.finish();
                    } else {
                        Toast.makeText(LoginActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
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
     * Posts the phone number with a codeToken from CommonUtils.base64() to the phone-code
     * endpoint; reached only after a captcha match.
     */
    private void requestHttp(final String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeToken", CommonUtils.newInstance().base64());
        map.put("test", "=");
        String url = HttpUrl.getInstance().getPhoneCode();
        xUtils.normalPostHttp(url, map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                LogUtil.getInstance().e("请求成功=" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On code "0", the verifyCode from data is handed to VerifyActivity and this
                    // screen finishes.
                    if ("0".equals(object.getString("code"))) {
                        JSONObject phoneObj = object.getJSONObject("data");
                        String verifyCode = phoneObj.getString("verifyCode");
                        VerifyActivity.actionStart(LoginActivity.this, phone, verifyCode, "0", "");
                        LoginActivity.this.finish();
                    }
                    // Runs for every code, so the server's msg is shown on success as well as on
                    // failure.
                    Toast.makeText(LoginActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to UMShareAPI lets the third-party login result reach the UMAuthListener in
        // setThirdLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
