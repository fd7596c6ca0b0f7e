/*
 * Runs the invite-reward screen. It loads the user's reward totals and the share details with two
 * independent POST requests, shows the totals, and keeps the share link, image, title and text in
 * fields. Clicks open the rules dialog, a QR-code dialog for the share link, the recommendation,
 * withdrawal or ranking screens, or a share to WeChat or WeChat Moments through a shared helper.
 * The share fields and postNum are filled only by the callbacks, so their values depend on which
 * responses have arrived before the user taps. Activity results are passed on to the Umeng share
 * API.
 */
package com.example.jczp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.helper.ZXingUtils;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.model.InviteHomeModel;
import com.example.jczp.model.InviteShareModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class InviteRewardActivity extends BaseActivity {


    @BindView(R.id.inviteReward_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.inviteReward_text_moneyAward)
    TextView mTextMoneyAward;
    @BindView(R.id.inviteReward_text_moneyAll)
    TextView mTextMoneyAll;
    @BindView(R.id.inviteReward_text_peopleCount)
    TextView mTextPeopleCount;
    @BindView(R.id.inviteReward_linear_recommend)
    LinearLayout mLinearRecommend;

    /**
     * Obtained in initView, which onCreate runs before setData, so both requests can use it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Share link built from the share-info response plus the user id. It is null until that
     * response arrives and is read by the QR-code case and both share cases.
     */
    private String url;
    private String picture;
    private String describe;
    private String title;

    /**
     * Taken from the home response and passed as text to the recommendation screen. It stays 0 if
     * that response never arrives.
     */
    private int postNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_reward);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();

    }

    private void initView() {
        mTopTitle.setTitleValue("邀请奖励");
        mTopTitle.setRightTextValue("排行榜");

        xUtils = MyxUtilsHttp.getInstance(this);
    }

    private void setData() {

        // The home request sends no parameters.
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getInviteHome(), map, InviteHomeModel.class,
                new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object o) {

                        InviteHomeModel model = (InviteHomeModel) o;
                        InviteHomeModel.DataBean data = model.getData();

                        // Amounts arrive as numeric strings and are divided by 100 before display;
                        // for example, "1234" becomes 12.34 and is shown as "12.34元".
                        // Double.valueOf throws on null or non-numeric text. The total on the next
                        // lines uses the same division without the suffix.
                        String realMoney = data.getRealMoney();
                        mTextMoneyAward.setText(Double.valueOf(realMoney) / 100 + "元");
                        String perMoney = data.getPerMoney();
                        mTextMoneyAll.setText(Double.valueOf(perMoney) / 100 + "");
                        // The people count is shown as received. The texts set here are later read
                        // back by the recommend case.
                        mTextPeopleCount.setText(data.getPerNum() + "");
                        postNum = data.getPostNum();

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });


        Map<String, Object> shareParams = new HashMap<>();
        // Requests the app share entry.
        shareParams.put("type", "app");
        xUtils.requestPostHttp(HttpUrl.getInstance().getShareInfo(), shareParams, InviteShareModel.class,
                new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object o) {
                        InviteShareModel shareModel = (InviteShareModel) o;
                        InviteShareModel.DataBean data = shareModel.getData();
                        // The uid query parameter ties the shared link to the current user; for
                        // example, a web URL W and user id 42 give "W?uid=42". Appending with "?"
                        // requires that the web URL has no query yet.
                        url = data.getWebUrl() + "?uid=" + MyApplication.userid;
                        picture = data.getLogoPath();
                        title = data.getTitle();
                        describe = data.getNote();
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });

    }

    private void setListener() {

        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回键
                finish();
            }
        });

        // The right-hand title text, labelled as the ranking, opens the ranking screen.
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 排行榜

                RankingActivity.actionStart(InviteRewardActivity.this);
            }
        });


    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InviteRewardActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.inviteReward_image_rule, R.id.inviteReward_linear_recommend, R.id.inviteReward_text_code,
            R.id.inviteReward_text_moneyGet, R.id.inviteReward_text_weixin, R.id.inviteReward_text_weixinCircle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inviteReward_image_rule:
                // 规则

                MyShowDialog.getCustomDialog(this, 240, 325, R.layout.dialog_active_rule, new BottomDialogInterface() {

                    @Override
                    public void getLayout(View v, final Dialog dialog) {
                        v.findViewById(R.id.dialog_rule_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

                break;
            case R.id.inviteReward_linear_recommend:
                // 推荐
                MyRecommendActivity.actionStart(this,
                        mTextMoneyAward.getText().toString(),
                        mTextMoneyAll.getText().toString(),
                        mTextPeopleCount.getText().toString(),
                        postNum + "");
                break;
            case R.id.inviteReward_text_code:
                // 邀请二维码
                final Bitmap bitmap = ZXingUtils.createQRImage(url, 250, 250);

                MyShowDialog.getCustomDialog(this, 250, 250, R.layout.dialog_show_code, new BottomDialogInterface() {

                    @Override
                    public void getLayout(View v, final Dialog dialog) {
                        ImageView imageCode = (ImageView) v.findViewById(R.id.showDialog_image_code);
                        imageCode.setImageBitmap(bitmap);
                        v.findViewById(R.id.showDialog_image_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

                break;
            case R.id.inviteReward_text_moneyGet:
                // 提现
                DrawMoneyActivity.actionStart(this, "share");

                break;
            case R.id.inviteReward_text_weixin:
                // 微信
                CommonUtils.newInstance().setThirdShare(InviteRewardActivity.this, SHARE_MEDIA.WEIXIN, url, picture, title, describe);
                break;
            case R.id.inviteReward_text_weixinCircle:
                // 微信朋友圈
                CommonUtils.newInstance().setThirdShare(InviteRewardActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, url, picture, title, describe);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the Umeng share SDK can handle results from share apps it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
