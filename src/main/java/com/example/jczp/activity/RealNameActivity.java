/*
 * Collects front and back photos of an identity card and uploads them for real-name verification.
 * Each card tile opens the picture picker, stores the chosen path in frontPath or reservePath and
 * shows a preview. Submit checks both paths through isSubmit before setRealName uploads them with
 * a progress dialog shown. Another link replaces this screen with RealNameOtherActivity, which
 * verifies by typed name and card number instead.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.AndroidBug5497Workaround;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.OnSelectPicInterface;
import com.example.jczp.interfaces.UploadCompanyPictureInterface;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 实名认证
 */

public class RealNameActivity extends BaseActivity {

    @BindView(R.id.realName_top_title)
    TopTitleView mTopTitle;

    @BindView(R.id.realName_image_cardFront_show)
    ImageView mShowCardFront;
    @BindView(R.id.realName_image_cardFront)
    ImageView mImageCardFront;
    @BindView(R.id.realName_image_cardReserve_show)
    ImageView mShowCardReserve;
    @BindView(R.id.realName_image_cardReserve)
    ImageView mImageCardReserve;

    @BindView(R.id.realName_text_submit)
    TextView mTextSubmit;
    /**
     * Root layout handed to AndroidBug5497Workaround in onCreate.
     */
    @BindView(R.id.realName_linear_all)
    LinearLayout mLinearAll;

    private MyxUtilsHttp xUtils;

    /**
     * Local path of the chosen front image. It stays null until a picture is picked, and isSubmit
     * treats that as missing.
     */
    private String frontPath;
    /**
     * Local path of the chosen back image, under the same rule as frontPath.
     */
    private String reservePath;

    /**
     * Created in initView and shown for the whole upload; each upload callback dismisses it.
     */
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realy_name);

        ButterKnife.bind(this);
        // Applied after binding, since mLinearAll is only assigned by ButterKnife.bind.
        AndroidBug5497Workaround.assistActivity(mLinearAll);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue(getResources().getString(R.string.real_title));
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);
    }

    private void setData() {

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameActivity.this.finish();
            }
        });

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RealNameActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.realName_image_cardFront, R.id.realName_image_cardReserve,
            R.id.realName_text_submit, R.id.realName_text_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 身份正面照
            case R.id.realName_image_cardFront:
                selectPic(1, new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> selectList) {
                        // Only the first entry of the returned list is used as the front image.
                        LocalMedia media = selectList.get(0);
                        // The compressed copy is preferred when the picker produced one; otherwise
                        // the original path is kept, and the stored path is what gets uploaded.
                        if (media.isCompressed()) {
                            frontPath = media.getCompressPath();
                        } else {
                            frontPath = media.getPath();
                        }

                        // The preview loads from the stored path, with logo_blue passed to
                        // setPicture as the fallback image resource.
                        CommonUtils.newInstance()
                                .setPicture(frontPath, R.drawable.logo_blue, mShowCardFront);
                    }
                });
                break;
            // 身份反面照
            case R.id.realName_image_cardReserve:
                selectPic(1, new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> selectList) {
                        // Same handling as the front tile, but the result goes to reservePath and
                        // the back preview.
                        LocalMedia media = selectList.get(0);
                        if (media.isCompressed()) {
                            reservePath = media.getCompressPath();
                        } else {
                            reservePath = media.getPath();
                        }

                        CommonUtils.newInstance()
                                .setPicture(reservePath, R.drawable.logo_blue, mShowCardReserve);
                    }
                });

                break;
            // 提交
            case R.id.realName_text_submit:
                // The upload starts only when both paths are present; otherwise isSubmit shows a
                // notice and nothing is sent.
                if (isSubmit()) {
                    setRealName();
                }
                break;

            case R.id.realName_text_other:
                // This screen is finished after the start, so backing out of the other form does
                // not return here.
                RealNameOtherActivity.actionStart(this);
                finish();
                break;


            default:

                break;
        }
    }

    /**
     * 设置实名制认证
     */
    private void setRealName() {
        progressDialog.show();
        // Both stored paths go to uploadRealNamePicture unchanged; isSubmit has already ruled out
        // empty values.
        xUtils.uploadRealNamePicture(HttpUrl.getInstance().setRealName(), frontPath, reservePath, new UploadCompanyPictureInterface() {
            @Override
            public void onSuccess(String result, Object data) {
                try {
                    JSONObject job = new JSONObject(result);
                    String code = job.getString("code");
                    // The server's msg is shown whatever the code. Only code "0" closes the
                    // screen, so a rejection leaves both pictures in place for another try.
                    Toast.makeText(RealNameActivity.this, job.getString("msg"), Toast.LENGTH_SHORT).show();
                    if ("0".equals(code)) {
                        RealNameActivity.this.finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after parsing even when parsing throws, because the catch falls through
                // to this line.
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                progressDialog.dismiss();
            }

            // onFinished also dismisses, so every path through these callbacks ends with the
            // dialog closed.
            @Override
            public void onFinished() {
                progressDialog.dismiss();
            }
        });
    }

    //用于判断是否可以进行实名认证
    private boolean isSubmit() {
        // Example: with a front photo picked but no back photo, reservePath is null, so this
        // returns false and shows the real_picture_submit message.
        if (!TextUtils.isEmpty(frontPath)
                && !TextUtils.isEmpty(reservePath)) {
            return true;
        }

        Toast.makeText(this, getResources().getString(R.string.real_picture_submit), Toast.LENGTH_SHORT).show();
        return false;
    }

}
