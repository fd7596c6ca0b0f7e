/*
 * Collects a company evaluation made up of a star score, two radio-group choices, a written remark
 * and up to three photos, and posts it to the evaluate-company endpoint. The title bar's
 * right-hand "anonymous publish" action submits the form: it requires a remark and shows the
 * progress dialog. If photos were chosen, postMessageOne uploads them first and its success path
 * stores the result in photoContent and calls setData; otherwise setData runs directly. mPicture
 * is shared with SelectPictureAdapter and normally ends with an empty string that stands for the
 * add-photo cell. When the server returns code "0", the screen finishes with RESULT_OK, answering
 * the request code 2989 used by actionStart.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.SelectPictureAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.RatingBar;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.http.UploadPictureInterface;
import com.example.jczp.interfaces.OnSelectPicInterface;
import com.example.jczp.model.SelectPictureModel;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class EvaluateCompanyActivity extends BaseActivity {

    @BindView(R.id.evaluateCompanyActivity_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.evaluateCompanyActivity_rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.evaluateCompanyActivity_companyRecommend_button)
    RadioButton mCompanyRecommendButton;
    @BindView(R.id.evaluateCompanyActivity_companyNotRecommend_button)
    RadioButton mCompanyNotRecommendButton;
    @BindView(R.id.evaluateCompanyActivity_company_group)
    RadioGroup mCompanyGroup;
    @BindView(R.id.evaluateCompanyActivity_remark_edit)
    EditText mRemarkEdit;
    @BindView(R.id.evaluateCompanyActivity_recommendRecommend_button)
    RadioButton mRecommendRecommendButton;
    @BindView(R.id.evaluateCompanyActivity_recommendNotRecommend_button)
    RadioButton mNotRecommendButton;
    @BindView(R.id.evaluateCompanyActivity_recommend_group)
    RadioGroup mRecommendGroup;
    @BindView(R.id.evaluateCompanyActivity_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.evaluateCompanyActivity_companyNormal_button)
    RadioButton evaluateCompanyActivityCompanyNormalButton;

    /**
     * The trailing "" entry is the add-photo cell. A size greater than 1 therefore means at least
     * one real photo is listed.
     */
    private List<String> mPicture = new ArrayList<>();
    /**
     * These are the values sent if the user never touches the matching control. photoContent stays
     * null unless a photo upload succeeded.
     */
    private String recommendState = "0", remarkCompanyState = "0", ratingValue = "1",photoContent;
    private String companyId;//公司id

    private SelectPictureAdapter pictureAdapter;//选择图片上传适配器
    private MyxUtilsHttp xUtils;//网络请求框架封装类
    private CustomProgressDialog progressDialog;//加载提示框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_company);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /** UI显示数据与资源ID绑定 **/
    private void initView() {
        progressDialog = new CustomProgressDialog(this);
        xUtils = MyxUtilsHttp.getInstance(this);
        companyId = getIntent().getStringExtra("companyId");
        mTopTitle.setTitleValue("公司评价");
        mTopTitle.setRightLinearThreeValue("匿名发布");
        mTopTitle.setRightLinearThreeTextWide(60);
        GridLayoutManager layoutManagerPic = new GridLayoutManager(this, 3);
        layoutManagerPic.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManagerPic);
        // The adapter receives the same list instance, so changes to mPicture show in the grid
        // after notifyDataSetChanged.
        pictureAdapter = new SelectPictureAdapter(mPicture, this, mPicture.size());
        mRecyclerView.setAdapter(pictureAdapter);
        // The empty entry creates the add-photo cell, so the grid starts with a single tappable
        // slot.
        mPicture.add("");
        pictureAdapter.notifyDataSetChanged();
    }

    /** 页面数据 **/
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("photo", photoContent);
        map.put("score", ratingValue);
        map.put("recommend", recommendState);
        map.put("likeLevel", remarkCompanyState);
        map.put("content", mRemarkEdit.getText().toString().trim());
        // The response is read as JSON with "code" and "msg". The message is toasted whatever the
        // code is, and only code "0" finishes the screen. A parse failure only dismisses the
        // dialog.
        xUtils.normalPostHttpNo(HttpUrl.getInstance().setEvaluateCompany(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    // The application context is used so the toast can still show after finish()
                    // closes this activity.
                    Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    if (code.equals("0")) {
                        progressDialog.dismiss();
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /** 页面监听 **/
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightLinearThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//提交
                // Only the remark is required; the rating and the radio choices fall back to their
                // defaults.
                if (!TextUtils.isEmpty(mRemarkEdit.getText().toString().trim())) {
                    progressDialog.show();
                    // More than one entry means the list holds real photos as well as the
                    // add-photo cell, so an upload must come first.
                    if (mPicture.size() > 1) {
                        postMessageOne();
                    } else {
                        setData();
                    }
                } else {
                    Toast.makeText(EvaluateCompanyActivity.this,"请填写要评价的公司内容",Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRecommendGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.evaluateCompanyActivity_recommendRecommend_button:
                        // The recommendation group sends "recommend" or "notRecommend", replacing
                        // the default "0".
                        recommendState = "recommend";
                        break;
                    case R.id.evaluateCompanyActivity_recommendNotRecommend_button:
                        recommendState = "notRecommend";
                        break;
                }
            }
        });
        mCompanyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.evaluateCompanyActivity_companyRecommend_button:
                        // The company group can also send "normal", which the recommendation group
                        // has no button for.
                        remarkCompanyState = "recommend";
                        break;
                    case R.id.evaluateCompanyActivity_companyNotRecommend_button:
                        remarkCompanyState = "notRecommend";
                        break;
                    case R.id.evaluateCompanyActivity_companyNormal_button:
                        remarkCompanyState = "normal";
                        break;
                }
            }
        });
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The rating is cut down to a whole number, so 3.5 stars is sent as "3".
                ratingValue = (int) RatingCount + "";
            }
        });
        pictureAdapter.setImageClickListener(new SelectPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClick(int postion) {//选择图片
                // The adapter count is treated as the length of mPicture, so fewer than 4 items
                // means at most two photos plus the add cell. Only a tap on the last position, the
                // add cell, opens the selector.
                if (pictureAdapter.getItemCount() < 4) {
                    if (postion == pictureAdapter.getItemCount() - 1) {
                        selectPic(3, new OnSelectPicInterface() {
                            @Override
                            public void selectPic(List<LocalMedia> localMedia) {
                                LogUtil.getInstance().e("选择的图片=" + new Gson().toJson(localMedia));
                                // The add cell is removed and new paths are appended until the
                                // list holds 3, then the cell is added back. For example, with one
                                // photo and three picked, two are added, the third is dropped, and
                                // the count reaches 4, so the next tap shows the limit message.
                                mPicture.remove(pictureAdapter.getItemCount() - 1);
                                for (int i = 0; i < localMedia.size() && mPicture.size() < 3; i++) {
                                    // The compressed file is used when the picker produced one;
                                    // otherwise the original path is kept.
                                    if (localMedia.get(i).isCompressed()) {
                                        mPicture.add(localMedia.get(i).getCompressPath());
                                    } else {
                                        mPicture.add(localMedia.get(i).getPath());
                                    }
                                }
                                mPicture.add("");
                                pictureAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    Toast.makeText(EvaluateCompanyActivity.this, getResources().getString(R.string.hint_select_count), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void closeImage(int postion) {
                // Removing a photo is left entirely to the adapter.
                pictureAdapter.removeItem(postion);
            }
        });
    }

    /** 图片上传后获取URL值 **/
    private void postMessageOne() {
        // The add slot is removed so only real paths are uploaded. onSuccess and onError put it back.
        mPicture.remove(pictureAdapter.getItemCount() - 1);
        Map<String, Object> fileMap = new HashMap<>();
        // The folder parameter "QY" is sent with the files in the upload request.
        fileMap.put("folder", "QY");
        xUtils.uploadPicture(fileMap, mPicture, new UploadPictureInterface() {
            @Override
            public void onSuccess(String result, SelectPictureModel pictureModel) {
                // The progress dialog stays up, because setData dismisses it once the evaluation
                // request answers.
                photoContent = result;
                mPicture.add("");
                setData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The add cell is restored so the grid and a later submit work again. The
                // evaluation itself is not posted on this path.
                mPicture.add("");
                Toast.makeText(EvaluateCompanyActivity.this, getResources().getString(R.string.hint_picture_fail), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The caller receives the outcome in onActivityResult under request code 2989, with RESULT_OK
     * after a successful post.
     */
    public static void actionStart(Activity mActivity, String mCompanyId) {
        Intent intent = new Intent(mActivity, EvaluateCompanyActivity.class);
        intent.putExtra("companyId", mCompanyId);
        mActivity.startActivityForResult(intent, 2989);
    }
}
