/*
 * Shows a withdrawal screen: it loads the withdrawable balance, the minimum amount, a notice text
 * and the WeChat and Alipay binding state from the server, lets the user pick one payout channel,
 * and posts a withdrawal after validation and a confirmation dialog. onCreate binds the views,
 * then initData reads the "from" extra, which picks the title, the query flag and the withdrawal
 * endpoint, and restores the channel choice from the "money" preferences. setData fills the views
 * and runs again after an unbind or an accepted activity result, so the binding rows stay current.
 * The channel choice lives in selectType, isWeiXin and isALi and is written to preferences on each
 * change. The entered amount is checked and stored in mMoneyValue before userDrawMoney sends it.
 */
package com.example.jczp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawMoneyActivity extends BaseActivity {

    @BindView(R.id.draw_top_title)//顶部标题栏
    TopTitleView mTopTitle;
    @BindView(R.id.draw_linear_hint)//最上面的提示
    LinearLayout mLinearHint;
    @BindView(R.id.draw_text_hint)
    TextView mTextHint;
    @BindView(R.id.draw_image_close)
    ImageView mImageClose;
    @BindView(R.id.draw_text_binding_weixin)//微信绑定
    TextView mBindingWeixin;
    @BindView(R.id.draw_text_select_weixin)//微信选择
    TextView mSelectWeixin;
    @BindView(R.id.draw_text_binding_ali)//支付宝绑定
    TextView mBindingAli;
    @BindView(R.id.draw_text_select_ali)//支付宝选择
    TextView mSelectAli;
    @BindView(R.id.draw_edit_input_money)//输入金额
    EditText mInputMoney;
    @BindView(R.id.draw_text_money_can)
    TextView mMoneyCan;
    @BindView(R.id.draw_text_money_all)
    TextView mMoneyAll;
    @BindView(R.id.draw_text_money_get)//提现
    TextView mMoneyGet;
    @BindView(R.id.draw_text_money_blow)
    TextView mMoneyBlow;
    private CustomProgressDialog progressDialog;
    private MyxUtilsHttp xUtils;
    /**
     * Intent extra that picks the screen mode. Only the exact value "money" selects the money
     * title and endpoint; anything else, null included, selects the reward variant.
     */
    private String from;
    @BindView(R.id.draw_text_noBinding_weixin)
    TextView mNoBindingWeixin;
    @BindView(R.id.draw_text_noBinding_ali)
    TextView mNoBindingAli;
    /**
     * Account ids from the last setData response. An empty id means that channel is not bound.
     */
    private String wechatId;
    private String alipayId;

    /**
     * Preferences file "money" keeps the isWeiXin and isALi flags, so the chosen channel survives
     * leaving the screen.
     */
    private SharedPreferences moneyPre;
    private SharedPreferences.Editor moneyEdit;
    private boolean isWeiXin;
    private boolean isALi;
    private String mMoneyValue;
    /**
     * Holds "" when no channel is chosen, otherwise "WECHAT" or "ALIPAY". It is sent as
     * cashOutType, and isDrawMoney refuses to go on while it is empty.
     */
    private String selectType = "";
    /**
     * Stays 0 until the server sends minCashOutMoney. While it is 0, the minimum check rejects
     * only negative amounts.
     */
    private double minCashOutMoney;//最小提现额度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_money);
        // Views must be bound before initData, because initData and setTypeSelect write to them
        // straight away.
        ButterKnife.bind(this);
        initData();
        setData();
        setListener();
    }

    private void initData() {
        xUtils = MyxUtilsHttp.getInstance(DrawMoneyActivity.this);
        progressDialog = new CustomProgressDialog(DrawMoneyActivity.this);
        from = getIntent().getStringExtra("from");
        if ("money".equals(from)) {
            mTopTitle.setTitleValue(getResources().getString(R.string.draw_title));
        } else {
            mTopTitle.setTitleValue("奖励金额提现");
        }
        mTopTitle.setLineGone();
        mTopTitle.setRightTextValue(getResources().getString(R.string.draw_recorder));
        setTypeSelect();
    }

    /**
     * Reads both flags and draws each selector as checked or unchecked. If both flags were stored
     * as true, selectType ends as "ALIPAY" because that branch runs second.
     */
    private void setTypeSelect() {
        moneyPre = getSharedPreferences("money", Context.MODE_PRIVATE);
        moneyEdit = moneyPre.edit();
        isWeiXin = moneyPre.getBoolean("isWeiXin", false);
        if (!isWeiXin) {
            mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
        } else {
            mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_press), null);
            selectType = "WECHAT";
        }
        isALi = moneyPre.getBoolean("isALi", false);
        if (!isALi) {
            mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
        } else {
            mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_press), null);
            selectType = "ALIPAY";
        }
    }

    /**
     * Posts indexFlag=from and fills the screen from the "data" object. The server sends amounts
     * scaled by 100, so a "money" of "1250" is shown as "12.5" and "300" as "3.0".
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("indexFlag", from);
        xUtils.normalPostHttp(HttpUrl.getInstance().getWithdraw(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    if (data.has("money")) {
                        double money = Double.valueOf(data.getString("money")) / 100;
                        mMoneyCan.setText(money + "");
                    }
                    if (data.has("minCashOutMoney")) {
                        double minMoney = Double.valueOf(data.getString("minCashOutMoney")) / 100;
                        minCashOutMoney = minMoney;
                        mMoneyBlow.setText(minMoney + "");
                    }
                    // The hint bar is hidden when cashOutMsg is absent or empty.
                    if (data.has("cashOutMsg")) {
                        String msg = data.getString("cashOutMsg");
                        if (TextUtils.isEmpty(msg)) {
                            mLinearHint.setVisibility(View.GONE);
                        } else {
                            mTextHint.setText(msg);
                            // Marks the text view selected, which Android requires before a
                            // marquee ellipsize can scroll the text.
                            mTextHint.setSelected(true);
                        }
                    } else {
                        mLinearHint.setVisibility(View.GONE);
                    }
                    // getString throws when the key is missing. The catch below then skips the
                    // binding rows, but the amounts set above stay on screen.
                    wechatId = data.getString("wechat_id");
                    // An unbound channel shows only its bind button. A bound one shows its
                    // selector and its unbind button instead.
                    if (TextUtils.isEmpty(wechatId)) {
                        mBindingWeixin.setVisibility(View.VISIBLE);
                        mSelectWeixin.setVisibility(View.GONE);
                        mNoBindingWeixin.setVisibility(View.GONE);
                    } else {
                        mBindingWeixin.setVisibility(View.GONE);
                        mSelectWeixin.setVisibility(View.VISIBLE);
                        mNoBindingWeixin.setVisibility(View.VISIBLE);
                    }
                    alipayId = data.getString("alipay_id");
                    if (TextUtils.isEmpty(alipayId)) {
                        mBindingAli.setVisibility(View.VISIBLE);
                        mSelectAli.setVisibility(View.GONE);
                        mNoBindingAli.setVisibility(View.GONE);
                    } else {
                        mBindingAli.setVisibility(View.GONE);
                        mSelectAli.setVisibility(View.VISIBLE);
                        mNoBindingAli.setVisibility(View.VISIBLE);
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

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record list gets this screen's name and the same "from" mode, so it lists
                // the matching kind of records.
                MoneyListActivity.actionStart(DrawMoneyActivity.this, "DrawMoneyActivity", from);
            }
        });
    }

    /**
     * Starts this screen. Pass "money" for the money mode; any other value opens the reward mode.
     */
    public static void actionStart(Context context, String from) {
        Intent intent = new Intent(context, DrawMoneyActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @OnClick({R.id.draw_image_close, R.id.draw_text_binding_weixin, R.id.draw_text_select_weixin, R.id.draw_text_binding_ali, R.id.draw_text_select_ali, R.id.draw_text_money_all, R.id.draw_text_money_get, R.id.draw_text_noBinding_weixin, R.id.draw_text_noBinding_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.draw_image_close:
                mLinearHint.setVisibility(View.GONE);
                break;
            case R.id.draw_text_binding_weixin://微信绑定
                // WeChat binding needs the WeChat app installed, because the authorization goes
                // through it. Without it the user only sees a hint.
                if (CommonUtils.newInstance().isWeixinAvilible()) {
                    setWeiXinLogin();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.hint_weixin), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.draw_text_noBinding_weixin:
                unBindWeiXinALi("WECHAT");
                break;
            case R.id.draw_text_select_weixin://微信选择
                if (isWeiXin) {
                    selectType = "";
                    isWeiXin = false;
                    moneyEdit.putBoolean("isWeiXin", isWeiXin);
                    mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
                } else {
                    selectType = "WECHAT";
                    isWeiXin = true;
                    moneyEdit.putBoolean("isWeiXin", isWeiXin);
                    mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_press), null);
                    isALi = false;
                    moneyEdit.putBoolean("isALi", isALi);
                    mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
                }
                // The preference edits are collected in each branch and written once, so the
                // WeChat and Alipay flags are saved together.
                moneyEdit.apply();
                break;
            case R.id.draw_text_binding_ali://支付宝绑定
                // Alipay binding opens the bind screen with an empty name and id. The WeChat path
                // fills these from the authorization result.
                BindActivity.actionStart(DrawMoneyActivity.this, "ALIPAY", "", "");
                break;
            case R.id.draw_text_noBinding_ali:
                unBindWeiXinALi("ALIPAY");
                break;
            case R.id.draw_text_select_ali://支付宝选择
                if (isALi) {
                    selectType = "";
                    isALi = false;
                    moneyEdit.putBoolean("isALi", isALi);
                    mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
                } else {
                    selectType = "ALIPAY";
                    isALi = true;
                    moneyEdit.putBoolean("isALi", isALi);
                    mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_press), null);
                    isWeiXin = false;
                    moneyEdit.putBoolean("isWeiXin", isWeiXin);
                    mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
                }
                moneyEdit.apply();
                break;
            case R.id.draw_text_money_all://全部
                // Copies the displayed balance into the input, so "All" requests the full balance,
                // for example "12.5".
                mInputMoney.setText(mMoneyCan.getText().toString().trim());
                break;
            case R.id.draw_text_money_get://提现
                // The progress dialog appears only after the user confirms, and it is closed by
                // either userDrawMoney callback.
                if (isDrawMoney()) {
                    MyShowDialog.chooseDialog(this, "是否确认现在提现！", new SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog alertDialog) {
                            progressDialog.show();
                            alertDialog.dismiss();
                            userDrawMoney();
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

    /**
     * Depends on isDrawMoney having stored mMoneyValue just before. It reads that field, not the
     * live input, so text edited while the dialog is open is not sent.
     */
    private void userDrawMoney() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userid);
        params.put("token", MyApplication.token);
        params.put("cashOutType", selectType);
        // Converts back to the server's scale, rounded to whole fen. For example, "12.5" is sent
        // as "1250" and "0.29" as "29".
        params.put("shenqingMoney", String.valueOf(Math.round(Double.valueOf(mMoneyValue) * 100)));
        // Uses the same "from" rule as the title: "money" uses the withdrawal endpoint, any other
        // value the reward endpoint.
        String url = "money".equals(from) ? HttpUrl.getInstance().userDrawMoney():HttpUrl.getInstance().getShareMoney();
        xUtils.normalPostHttpNo(url, params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    Toast.makeText(DrawMoneyActivity.this, msg, Toast.LENGTH_SHORT).show();
                    // Only code "0" closes the screen. Any other code leaves it open and shows
                    // only the server's message.
                    if (code.equals("0")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Stores the input in mMoneyValue and runs the checks in order, and the first failing one
     * shows its toast. With a minimum of 10 and a balance of 50, "5" fails the minimum check, "60"
     * fails the balance check and "20" passes.
     */
    private boolean isDrawMoney() {
        mMoneyValue = mInputMoney.getText().toString();
        if (TextUtils.isEmpty(selectType)) {
            Toast.makeText(DrawMoneyActivity.this, getResources().getString(R.string.hint_select_type), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mMoneyCan.getText().toString())) {
            Toast.makeText(this, "没有可提现金额", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mMoneyValue) || !isNumber(mMoneyValue)) {
            Toast.makeText(DrawMoneyActivity.this, getResources().getString(R.string.hint_draw_money_one), Toast.LENGTH_SHORT).show();
            return false;
        } else if (Double.valueOf(mMoneyValue) < minCashOutMoney) {
            Toast.makeText(DrawMoneyActivity.this, getResources().getString(R.string.hint_draw_money_three), Toast.LENGTH_SHORT).show();
            return false;
        } else if (Double.valueOf(mMoneyValue) > Double.valueOf(mMoneyCan.getText().toString())) {
            Toast.makeText(DrawMoneyActivity.this, getResources().getString(R.string.hint_draw_money_two), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Accepts any text that Double.valueOf can parse, so "12.5" and "1e1" pass and "abc" fails.
     */
    private static boolean isNumber(String value) {
        try {
            Double.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Unbinds one channel ("WECHAT" or "ALIPAY"). The success toast appears whenever the reply
     * parses as JSON; its code is not checked.
     */
    private void unBindWeiXinALi(final String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userid);
        params.put("token", MyApplication.token);
        params.put("type", type);
        xUtils.normalPostHttp(HttpUrl.getInstance().unBindWeiXinAli(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Toast.makeText(DrawMoneyActivity.this, "解绑成功", Toast.LENGTH_SHORT).show();
                    // If the removed channel was the chosen one, both flags and the choice are
                    // cleared, so no withdrawal can go to an unbound account.
                    if (type.equals(selectType)) {
                        selectType = "";
                        isWeiXin = false;
                        isALi = false;
                        moneyEdit.putBoolean("isWeiXin", isWeiXin);
                        moneyEdit.putBoolean("isALi", isALi);
                        moneyEdit.apply();
                        mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
                        mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
                    }
                    // Reloads from the server, so the bind and unbind buttons match the new state.
                    setData();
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
     * Asks WeChat through the share SDK for the user's profile, with authorization required on
     * each call. On success, the nickname and openid go to the bind screen.
     */
    private void setWeiXinLogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtil.getInstance().e("授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtil.getInstance().e("授权结束");
                BindActivity.actionStart(DrawMoneyActivity.this, "WECHAT", data.get("name"), data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtil.getInstance().e("授权出错=" + t.getMessage());
                // An empty error message gives no toast; the error is still logged.
                if (!"".equals(t.getMessage())) {
                    Toast.makeText(DrawMoneyActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtil.getInstance().e("授权结束=");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 7 reloads the data. Other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 7) {
            setData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
