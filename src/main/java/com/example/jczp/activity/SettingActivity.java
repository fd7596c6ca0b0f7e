/*
 * Runs the account settings screen: it shows verification status, a masked phone number, QQ and
 * WeChat binding state and cache size, and routes each row's tap. Every onResume posts userId and
 * token to the settings endpoint; getDataList fills the views and stores oldPhone, qqBind and
 * weiXinBind, which tap handling later compares against string resources to decide what to open.
 * Binding QQ or WeChat first runs third-party authorization through UMShareAPI, whose result is
 * forwarded by onActivityResult, then posts the returned profile to the server and marks the row
 * bound. ButterKnife.bind in onCreate must inject the views before anything touches them.
 */
package com.example.jczp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CleanDataUtils;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.example.jczp.model.SettingModel;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.setting_text_auth)
    TextView mTextAuth;
    @BindView(R.id.setting_linear_auth)
    LinearLayout mLinearAuth;
    @BindView(R.id.setting_image_auth)
    ImageView mImageAuth;
    @BindView(R.id.setting_text_phone)
    TextView mTextPhone;
    @BindView(R.id.setting_linear_phone)
    LinearLayout mLinearPhone;
    @BindView(R.id.setting_text_qq)
    TextView mTextQq;
    @BindView(R.id.setting_linear_qq)
    LinearLayout mLinearQq;
    @BindView(R.id.setting_image_qq_next)
    ImageView mImageQq;
    @BindView(R.id.setting_text_weixin)
    TextView mTextWeixin;
    @BindView(R.id.setting_linear_weixin)
    LinearLayout mLinearWeixin;
    @BindView(R.id.setting_image_weixin_next)
    ImageView mImageWeiXin;
    @BindView(R.id.setting_text_clear)
    TextView mTextClear;
    @BindView(R.id.setting_linear_clear)
    LinearLayout mLinearClear;
    @BindView(R.id.setting_text_about)
    TextView mTextAbout;
    @BindView(R.id.setting_linear_about)
    LinearLayout mLinearAbout;

    /**
     * Shared HTTP helper set in initView; setData and both bind requests rely on it being set
     * first.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Last WeChat value from the server; a tap starts binding only when it equals the unbind
     * string resource.
     */
    private String weiXinBind;
    /**
     * Last QQ value from the server, compared with the unbind string in the same way as
     * weiXinBind.
     */
    private String qqBind;
    /**
     * Unmasked account phone; passed to logout, phone change and QQ bind, and null until the first
     * settings response arrives.
     */
    private String oldPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before initView and setListener, which dereference the injected views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the screen shows fresh server values after returning
        // from any screen it started.
        setData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.setting_title));
        // 计算缓存的大小和显示
        try {
            // Any failure while sizing the cache is printed and the label keeps whatever text the
            // layout gave it.
            mTextClear.setText(CleanDataUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取基本数据
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        // Only getDataList updates the UI; the other callbacks are empty, so a failed request
        // leaves the previous values on screen.
        xUtils.requestPostHttp(HttpUrl.getInstance().getSettingInfo(), map, SettingModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String json) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getDataList(Object model) {
                SettingModel setting = (SettingModel) model;
                SettingModel.DataBean dataBean = setting.getData();

                // 认证信息
                mTextAuth.setText(dataBean.getIdCard());
                // The check reads the text back from the view after setting it; a match with the
                // already-verified string hides the arrow.
                if (getResources().getString(R.string.setting_auth_already).equals(mTextAuth.getText().toString())) {
                    mImageAuth.setVisibility(View.INVISIBLE);
                }
                // 手机号
                oldPhone = dataBean.getAccount();
                // Only the masked form is displayed; the raw number stays in oldPhone for later
                // requests.
                mTextPhone.setText(CommonUtils.newInstance().gonePhone(oldPhone));
                // qq
                qqBind = dataBean.getQqId();
                // The server sends the display text itself; when it equals the bound string the
                // arrow that invites binding is hidden.
                if (getResources().getString(R.string.setting_bind).equals(qqBind)) {
                    mImageQq.setVisibility(View.INVISIBLE);
                }
                mTextQq.setText(qqBind);
                // 微信
                weiXinBind = dataBean.getOpenId();
                if (getResources().getString(R.string.setting_bind).equals(weiXinBind)) {
                    mImageWeiXin.setVisibility(View.INVISIBLE);
                }
                mTextWeixin.setText(weiXinBind);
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
     * ButterKnife routes all these ids to this one method; the switch picks the action by view id.
     */
    @OnClick({R.id.setting_text_return, R.id.setting_text_logout, R.id.setting_linear_auth, R.id.setting_linear_phone,
            R.id.setting_linear_qq, R.id.setting_linear_weixin, R.id.setting_linear_clear, R.id.setting_linear_about,
            R.id.setting_text_protocol, R.id.setting_text_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_text_return:
                // 返回登录
                CommonUtils.newInstance().closeAllActivityToLogin();
                break;
            case R.id.setting_text_logout: // 注销提示
                LogoutHintActivity.actionStart(this, oldPhone);
                break;
            case R.id.setting_linear_auth: // 关于认证信息
                // Only the not-verified text opens verification; any other value, including an
                // unexpected one, shows the already-verified toast.
                if (getResources().getString(R.string.setting_auth_no).equals(mTextAuth.getText().toString())) {
                    // 实名认证
                    RealNameActivity.actionStart(this);
                } else {
                   Toast.makeText(this, "已认证成功，如需修改请联系在线客服!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.setting_linear_phone: // 绑定手机号
                UpdatePhoneActivity.actionStart(this, oldPhone);
                break;
            case R.id.setting_linear_qq: // QQ绑定
                // Taps do nothing unless the stored value equals the unbind string, so a bound
                // account is not rebound from here.
                if (getResources().getString(R.string.setting_unbind).equals(qqBind)) {
                    // 检测qq是否可用
                    if (CommonUtils.newInstance().isQQClientAvailable()) {
                        bindThird(SHARE_MEDIA.QQ);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.hint_qq), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.setting_linear_weixin: // 微信绑定
                // Same flow as QQ: bind only when unbound and the WeChat client is installed,
                // otherwise show a hint toast.
                if (getResources().getString(R.string.setting_unbind).equals(weiXinBind)) {
                    // 检测微信是否可用
                    if (CommonUtils.newInstance().isWeixinAvilible()) {
                        bindThird(SHARE_MEDIA.WEIXIN);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.hint_weixin), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.setting_linear_clear: // 清除缓存
                // The cache is cleared only after the user confirms; cancel just dismisses the
                // dialog.
                MyShowDialog.chooseDialog(this, getResources().getString(R.string.clear_cache), new SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        // 清除操作数据
                        CleanDataUtils.clearAllCache(SettingActivity.this);
                        // The label is set to a fixed zero value instead of measuring the cache
                        // again.
                        mTextClear.setText("0.00k");
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.setting_linear_about: // 关于
                AboutAppActivity.actionStart(this);
                break;
            case R.id.setting_text_protocol: // 服务协议
                // Both documents open in the same activity, told apart by the third argument: "1"
                // here and "2" for privacy.
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().serviceURL(), "1");
                break;
            case R.id.setting_text_privacy: // 隐私政策
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().privacyUrl(), "2");
                break;
            default:
                break;
        }
    }

    /**
     * 进行绑定
     */
    private void bindThird(SHARE_MEDIA shareMedia) {
        //创建ShareConfig
        final UMShareConfig shareConfig = new UMShareConfig();
        // 设置获取openid
        shareConfig.isNeedAuthOnGetUserInfo(true);
        // 授权前设置ShareConfig
        UMShareAPI.get(this).setShareConfig(shareConfig);
        // The config above makes the SDK authorize before returning user info; the listener below
        // only fires if onActivityResult forwards results to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.getInstance().e("授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The SDK's key-value user info becomes JSON text; WeChat sends it whole, QQ picks
                // fields out of it.
                String json = new Gson().toJson(map);
                LogUtil.getInstance().e("授权结束");
                switch (share_media) {
                    case WEIXIN: // 微信绑定
                        requestWeiXinHttp(json);
                        break;
                    case QQ: // QQ绑定
                        requestQQHttp(json);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtil.getInstance().e("授权出错=" + throwable.getMessage());
                // An empty message gives no toast; any other message is shown to the user.
                if (!"".equals(throwable.getMessage())) {
                    Toast.makeText(SettingActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Cancelling authorization only logs; the row stays unbound and no request is
                // sent.
                LogUtil.getInstance().e("授权结束=");
            }
        });
    }

    /**
     * 请求qq绑定返回
     *
     * @param qq 授权返回的json
     */
    private void requestQQHttp(String qq) {
        Map<String, Object> mapQQ = new HashMap<>();
        try {
            // getString throws on a missing key, so keys after the first missing one are skipped;
            // the exception is printed and the request is still sent with what was put so far.
            JSONObject object = new JSONObject(qq);
            mapQQ.put("sex", object.getString("gender"));
            mapQQ.put("uid", object.getString("uid"));
            mapQQ.put("nickname", object.getString("name"));
            mapQQ.put("headimageurl", object.getString("iconurl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mapQQ.put("loginType", "Android");
        // QQ binding identifies the account by phone number, while the WeChat request uses userId
        // and token.
        mapQQ.put("phone", oldPhone);
        xUtils.normalPostHttp(HttpUrl.getInstance().bindQQSet(), mapQQ, new NormalInterface() {
            @Override
            public void getSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // The row is marked bound whenever the reply parses and has a msg field, and
                    // that msg is shown as the toast.
                    Toast.makeText(SettingActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    mImageQq.setVisibility(View.INVISIBLE);
                    mTextQq.setText("已绑定");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors leave the view unchanged, so the row still reads as unbound.
            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }

    /**
     * 微信绑定返回请求
     */
    private void requestWeiXinHttp(String weixin) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        // Sends the whole authorization map as one JSON string field, unlike the QQ request, which
        // flattens chosen fields.
        map.put("wechatInfo", weixin);
        map.put("loginType", "Android");
        xUtils.normalPostHttp(HttpUrl.getInstance().bindWeiXinSet(), map, new NormalInterface() {
            @Override
            public void getSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    Toast.makeText(SettingActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    mImageWeiXin.setVisibility(View.INVISIBLE);
                    mTextWeixin.setText("已绑定");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }

    /**
     * Passes no extras; the screen loads its own data in onResume.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results to UMShareAPI so the authorization started in bindThird can complete and
        // reach its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
