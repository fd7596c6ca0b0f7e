/*
 * Lets a user pick a company and then one of that company's projects, attach an optional proof
 * picture, and submit an application. After the views are bound, onCreate requests the company
 * list from the server; the reply fills parallel lists that the pickers index by the chosen
 * position. Picking a company rebuilds the project list from that company's inReward entries.
 * Picking a project stores its postId and frozenId. Submit checks that both texts are filled,
 * uploads the picture first if one was chosen, then posts the save request; a successful save
 * opens an evaluation dialog whose submit posts the text with the chosen companyId.
 */
package com.example.jczp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.http.UploadPictureInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.OnSelectPicInterface;
import com.example.jczp.model.ApplyMoneyPickerModel;
import com.example.jczp.model.ApplyMoneySaveModel;
import com.example.jczp.model.SelectPictureModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ApplyMoneyActivity extends BaseActivity {
    @BindView(R.id.apply_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.apply_text_date)
    TextView mTextDate;
    @BindView(R.id.apply_text_company)
    TextView mTextCompany;
    @BindView(R.id.apply_linear_company)
    LinearLayout mLinearCompany;
    @BindView(R.id.apply_text_project)
    TextView mTextProject;
    @BindView(R.id.apply_linear_project)
    LinearLayout mLinearProject;
    @BindView(R.id.apply_image_show)
    ImageView mShowImage;
    @BindView(R.id.apply_text_submit)
    TextView mTextSubmit;

    /**
     * Parallel lists: index i of mCompany, mTalentPostId and mCompanyDate all describe
     * companies.get(i), so a picker position can be used in all of them.
     */
    private List<String> mCompany = new ArrayList<>(), mCompanyDate = new ArrayList<>(), mProject = new ArrayList<>();
    private List<Integer> mTalentPostId = new ArrayList<>(), mInRewardId = new ArrayList<>();
    /**
     * The selected company's inReward entries; mProject and mInRewardId hold the same entries in
     * the same order.
     */
    private List<ApplyMoneyPickerModel.DataBean.CompaniesBean.InRewardBean> inReward = new ArrayList<>();
    /**
     * Pictures picked as proof; a non-empty list makes submit upload before saving.
     */
    private List<LocalMedia> mSelectPicture = new ArrayList<>();

    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;//自定义进度dialog

    /**
     * headerPath is set only by a successful upload; when no picture is chosen it stays null and
     * is put into the save request as it is.
     */
    private String mCompanyContent, mProjectContent, headerPath;//公司 工程 上传的证明

    private int postId;//筛选的工程
    /**
     * Only frozenId goes into the save request; it keeps the default 0 until a project is picked.
     */
    private int frozenId;//筛选的工程

    List<ApplyMoneyPickerModel.DataBean.CompaniesBean> companies = new ArrayList<>();
    /**
     * Built from the picked company's id and sent with the evaluation; stays empty until a company
     * is picked.
     */
    private String companyId = "";//保存的公司id
    /**
     * Remembers the last picked company so the picker reopens at that row.
     */
    private int selectCompanyPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money);
        // Binding must come before initView, which already uses mTopTitle.
        ButterKnife.bind(this);
        initView();
        // The request is asynchronous, so the company lists stay empty until the reply arrives; a
        // picker opened before then shows nothing, and the size guard in its callback ignores the
        // selection.
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);

        mTopTitle.setTitleValue(getResources().getString(R.string.mine_back));
        mTopTitle.setRightTextValue("申请记录");
    }

    private void setData() {
        Map<String, Object> map = new ArrayMap<>();
        // The current user id and token come from the application-wide fields.
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        xUtils.requestPostHttp(HttpUrl.getInstance().getApplyMoneyPicker(), map, ApplyMoneyPickerModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object modelData) {
                ApplyMoneyPickerModel model = (ApplyMoneyPickerModel) modelData;
                // setData runs once from onCreate, so the parallel lists start empty and follow
                // this list's order. For example, companies [A, B] give mCompany [A's name, B's
                // name].
                companies = model.getData().getCompanies();
                for (int i = 0; i < companies.size(); i++) {
                    mCompany.add(companies.get(i).getCompanyName());
                    mTalentPostId.add(companies.get(i).getTalentPostId());
                    mCompanyDate.add(companies.get(i).getEntryDate());
                }
            }

            @Override
            public void getSuccess(String dataString) {

            }

            @Override
            public void getError(Throwable error, boolean isFailure) {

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
                finish();
            }
        });
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnListActivity.actionStart(ApplyMoneyActivity.this);
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ApplyMoneyActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.apply_linear_company, R.id.apply_linear_project, R.id.apply_text_submit, R.id.apply_image_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_linear_company://选择公司
                OptionsPickerView showPickerView = new OptionsPickerBuilder(ApplyMoneyActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                        // With no companies loaded there is nothing to index, so the selection is
                        // ignored.
                        if (mCompany.size() > 0) {
                            selectCompanyPosition = options1;
                            mTextCompany.setText(mCompany.get(options1));
                            mTextDate.setText(mCompanyDate.get(options1));
                            // Concatenating with "" turns the id into a string for the evaluation
                            // request.
                            companyId = "" + companies.get(options1).getCompanyId();
                            inReward = companies.get(options1).getInReward();
                            // Cleared before refilling so that the project picker offers only the
                            // newly chosen company's entries.
                            mProject.clear();
                            mInRewardId.clear();
                            for (int i = 0; i < inReward.size(); i++) {
                                mProject.add(inReward.get(i).getDictName());
                                mInRewardId.add(inReward.get(i).getInRewardId());
                            }
                            // Emptying the project text forces a new project pick, because isSave
                            // rejects an empty project.
                            mTextProject.setText("");//公司改变 工程清零
                        }
                    }
                }).build();
                showPickerView.setPicker(mCompany);
                // Preselects the row that was chosen last, 0 the first time.
                showPickerView.setSelectOptions(selectCompanyPosition);
                showPickerView.show();
                break;
            case R.id.apply_linear_project://选择工程
                // Projects depend on the company, so the picker opens only after a company text is
                // present; otherwise a hint is shown.
                if (!TextUtils.isEmpty(mTextCompany.getText().toString().trim())) {
                    OptionsPickerView sexPickerView = new OptionsPickerBuilder(ApplyMoneyActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                            if (mProject.size() > 0) {
                                mTextProject.setText(mProject.get(options1));
                                // options1 indexes inReward directly, because mProject was filled
                                // from it in the same order.
                                postId = inReward.get(options1).getPostId();
                                frozenId = inReward.get(options1).getFrozenId();
                            }
                        }
                    }).build();
                    sexPickerView.setPicker(mProject);
                    sexPickerView.show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.hint_select_back_money), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.apply_image_hint://选择证明图片(单选)
                // Allows one picture; the callback replaces the whole list and previews its first
                // path in mShowImage.
                selectPic(1, new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> selectList) {
                        mSelectPicture = selectList;
                        CommonUtils.newInstance().setPicture(selectList.get(0).getPath(), R.mipmap.ic_launcher, mShowImage);
                        mShowImage.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.apply_text_submit://提交
                // The progress dialog is shown here and dismissed by whichever request ends the
                // chain.
                if (isSave()) {
                    progressDialog.show();
                    // With a picture, the upload runs first and its success calls setBackMoneyTwo;
                    // without one, the save is sent at once.
                    if (mSelectPicture.size() > 0) {//有选择证明图片
                        setBackMoneyOne();
                    } else {
                        setBackMoneyTwo();
                    }
                }
                break;
        }
    }

    //1:上传证明
    private void setBackMoneyOne() {
        Map<String, Object> map = new HashMap<>();
        // The "AR" folder value is passed along with the converted picture list to the upload
        // helper.
        map.put("folder", "AR");
        xUtils.uploadPicture(map, CommonUtils.newInstance().disposeSelectPicture(mSelectPicture), new UploadPictureInterface() {
            @Override
            public void onSuccess(String path, SelectPictureModel model) {
                // The uploaded path must be stored before the save starts, because setBackMoneyTwo
                // reads it as "photo".
                headerPath = path;
                setBackMoneyTwo();
            }

            @Override
            public void onError(Throwable error, boolean isOnCallBack) {
                // A failed upload ends the chain: the dialog is dismissed and no save request is
                // sent.
                Toast.makeText(ApplyMoneyActivity.this, getResources().getString(R.string.hint_picture_fail), Toast.LENGTH_SHORT).show();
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

    //2:提交
    private void setBackMoneyTwo() {
        // Raw Map whose values are all strings; frozenId is converted with + "".
        Map map = new HashMap<String, String>();
        map.put("photo", headerPath);
        map.put("frozenId", frozenId + "");
        xUtils.requestPostHttp(HttpUrl.getInstance().getApplyMoneySave(), map, ApplyMoneySaveModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object modelData) {
                // Runs when the reply has been parsed into the model: the dialog is dismissed
                // before the evaluation dialog opens.
                Toast.makeText(ApplyMoneyActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                setEvaluateDialog();
            }

            @Override
            public void getSuccess(String dataString) {

            }

            @Override
            public void getError(Throwable error, boolean isFailure) {
                // On error the dialog is dismissed and the screen stays open, so the user can
                // submit again.
                progressDialog.dismiss();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setEvaluateDialog() {
        MyShowDialog.getCustomDialog(this, 220, 250, R.layout.dialog_evaluate_layout, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                final EditText editEvaluate = (EditText) view.findViewById(R.id.dialog_evaluate_content);
                // Dialog windows carry FLAG_ALT_FOCUSABLE_IM by default, which keeps the soft
                // keyboard from showing; clearing it lets the EditText get keyboard input.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                view.findViewById(R.id.dialog_evaluate_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skipping the evaluation closes both the dialog and the activity without
                        // any request.
                        dialog.dismiss();
                        finish();
                    }
                });
                view.findViewById(R.id.dialog_evaluate_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = editEvaluate.getText().toString();
                        // Empty text is rejected with a hint and the dialog stays open; otherwise
                        // the dialog closes before the request is sent.
                        if (!TextUtils.isEmpty(content)) {
                            dialog.dismiss();
                            setUserEvaluate(content);
                        } else {
                            Toast.makeText(ApplyMoneyActivity.this, "请输入评价内容！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void setUserEvaluate(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("content", content);
        // Sends the companyId saved at company selection, which is the company this application
        // was made for.
        map.put("flag", "0");
        xUtils.normalPostHttp(HttpUrl.getInstance().setUserEvaluate(), map, new NormalInterface() {
            @Override
            public void getSuccess(String dataString) {
                try {
                    JSONObject obj = new JSONObject(dataString);
                    String msg = obj.getString("msg");
                    Toast.makeText(ApplyMoneyActivity.this, msg, Toast.LENGTH_SHORT).show();
                    // finish() runs only after msg is parsed. On a JSON error the activity stays
                    // open.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable error, boolean isFailure) {
                // A failed request still closes the screen, since the application itself was
                // already saved.
                finish();
            }
        });
    }

    /**
     * Stores the current texts in mCompanyContent and mProjectContent, then checks them in order;
     * only the first empty one is reported, so a missing company hides a missing project.
     */
    private boolean isSave() {
        mCompanyContent = mTextCompany.getText().toString();
        mProjectContent = mTextProject.getText().toString();
        if (TextUtils.isEmpty(mCompanyContent)) {
            Toast.makeText(ApplyMoneyActivity.this, getResources().getString(R.string.apply_company_hint), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mProjectContent)) {
            Toast.makeText(ApplyMoneyActivity.this, getResources().getString(R.string.apply_project_hint), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
