/*
 * Shows and edits the signed-in user's profile: header image, nickname, sex, phone, and a
 * three-level picker of birth, education and work years. onCreate binds the views first. initView
 * then fills the option lists from the birth resource array and MyApplication.dictionaryModel.
 * setData builds the nested picker lists and posts a request whose User reply fills the views and
 * the picker positions, and setListener wires the back button. The picker, the radio group and the
 * image upload all write into shared fields that the save click reads when it posts
 * updateUserInfo. After a successful save, a caller that passed code 2 gets the edited values back
 * through setResult.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyPhoneState;
import com.example.jczp.helper.ToastUtil;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.http.UploadPictureInterface;
import com.example.jczp.interfaces.OnSelectPicInterface;
import com.example.jczp.model.DictionaryModel;
import com.example.jczp.model.SelectPictureModel;
import com.example.jczp.model.User;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Title: PersonInfoActivity
 * <p>
 * Description:  个人信息
 */

public class PersonInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.person_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.person_circle_header)
    CircleImageView mCircleHeader;
    @BindView(R.id.person_edit_name)
    EditText mEditName;
    @BindView(R.id.person_radio_boy)
    RadioButton mRadioBoy;
    @BindView(R.id.person_radio_girl)
    RadioButton mRadioGirl;
    @BindView(R.id.person_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.person_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.person_linear_select)
    LinearLayout mLinearSelect;
    @BindView(R.id.person_text_birth)
    TextView mTextBirth;
    @BindView(R.id.person_text_education)
    TextView mTextEducation;
    @BindView(R.id.person_text_limit)
    TextView mTextLimit;
    @BindView(R.id.person_text_save)
    TextView mTextSave;

    /**
     * Holds the code extra from the starting intent, or -1 when it is absent; only 2 makes a
     * successful save return the edited values.
     */
    private int codeFrom;
    private MyxUtilsHttp xUtils;

    /**
     * Level-one picker options; initView replaces this with a fixed-size list built from the birth
     * array resource.
     */
    private List<String> mBirth = new ArrayList<>();
    /**
     * Level-two options: one row per birth option, and every row is the same mNextEducation list
     * instance, so the birth row never changes the education choices.
     */
    private List<List<String>> mEducation = new ArrayList<>();
    private List<String> mNextEducation = new ArrayList<>();
    /**
     * Level-three options indexed as [birth][education], and every cell is the same mNextYear list
     * instance.
     */
    private List<List<List<String>>> mYear = new ArrayList<>();
    private List<String> mNextYear = new ArrayList<>();

    /**
     * Dictionary entries in the same order as mNextEducation, so a picker position also picks the
     * matching id.
     */
    private List<DictionaryModel.DataBean.EducationBean> education = new ArrayList<>();
    private List<DictionaryModel.DataBean.YearsWorkingBean> yearsWorking = new ArrayList<>();
    /**
     * Sent as the sex value on save; the loaded profile and the radio group overwrite it, and save
     * resets it to 男 when it is empty.
     */
    private String sex = "男";
    /**
     * Server URL of the header image, taken from the loaded profile or the latest successful
     * upload; this URL, not the local file, is posted on save.
     */
    private String headUrl;
    private CustomProgressDialog progressDialog;
    /**
     * Dictionary ids posted on save; each stays 0 until the profile loads with a matching name or
     * the picker is confirmed.
     */
    private int educationId, yearWorkId;
    /**
     * locationHeader holds the local file of the last picked image and is used only for the IM
     * avatar; the other names hold the text last read from or saved to the views.
     */
    private String headerPath, mPersonName, mPhoneName, mBrithName,
            mEducationName, mLimitName, locationHeader;
    /**
     * Picker positions passed to setSelectOptions; they start at 0 and follow the loaded profile
     * and each confirmed pick.
     */
    private int selectOne = 0, selectTwo = 0, selectThree = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Views must be bound before initView uses them, and initView must fill mBirth and
        // mNextEducation before setData sizes the nested lists from them.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        // getIntExtra returns -1 when the activity was started without a code extra.
        codeFrom = getIntent().getIntExtra("code", -1);
        progressDialog = new CustomProgressDialog(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.person_person_info));
        mBirth = Arrays.asList(getResources().getStringArray(R.array.birth));
        // When the dictionary has no data, both mNextEducation and mNextYear stay empty.
        if (MyApplication.dictionaryModel.getData() != null) {
            education = MyApplication.dictionaryModel.getData().getEducation();
            if (education != null) {
                for (int i = 0; i < education.size(); i++) {
                    mNextEducation.add(education.get(i).getDictName());
                }
            }

            yearsWorking = MyApplication.dictionaryModel.getData().getYearsWorking();
            if (yearsWorking != null) {
                for (int i = 0; i < yearsWorking.size(); i++) {
                    mNextYear.add(yearsWorking.get(i).getDictName());
                }
            }
        }
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Builds the nested picker lists, then asks the server for the profile; the reply is handled
     * in getDataList, and a request error closes the screen.
     */
    private void setData() {
        // Adds the same list reference once per birth option, e.g. 3 birth options and 2 education
        // names give 3 rows that all read the same 2 names.
        for (int i = 0; i < mBirth.size(); i++) {
            mEducation.add(mNextEducation);
        }

        // The inner loop runs mNextEducation.size() times, so each birth row has one cell per
        // education choice, each cell the same mNextYear list. A row keeps at least one cell, so
        // the work-year lookups still find cell 0 when the dictionary has not loaded.
        for (int i = 0; i < mBirth.size(); i++) {
            List<List<String>> mFirst = new ArrayList<>();
            for (int k = 0; k < Math.max(mNextEducation.size(), 1); k++) {
                mFirst.add(mNextYear);
            }
            mYear.add(mFirst);
        }

        // The request body carries only userId; the reply reaches getDataList as a User object, as
        // the cast there expects.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("userId", MyApplication.userid);
        xUtils.requestPostHttp(HttpUrl.getInstance().getUserInfo(), mMap, User.class, new HttpInterface() {
            @Override
            public void getSuccess(String jsonObject) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failed profile load closes the screen, so the form is never edited without a
                // loaded profile.
                finish();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object response) {
                User user = (User) response;
                // Only code "0" fills the form; any other code shows the server message and leaves
                // the defaults in place.
                if (user.getCode().equals("0")) {
                    User.DataBean data = user.getData();
                    headUrl = data.getHeadImagePath();
                    CommonUtils.newInstance().setPicture(data.getHeadImagePath(), R.mipmap.ic_launcher, mCircleHeader);
                    mEditName.setText(data.getNickname());
                    mPersonName = data.getNickname();
                    // A sex value other than 男 or 女 leaves both buttons unchecked, but the raw
                    // value is still kept in sex.
                    if (data.getSex().equals("男")) {
                        mRadioBoy.setChecked(true);
                    } else if (data.getSex().equals("女")) {
                        mRadioGirl.setChecked(true);
                    }
                    sex = data.getSex();
                    mEditPhone.setText(data.getAccount());
                    mPhoneName = data.getAccount();
                    mTextBirth.setText(data.getBirthday());
                    mBrithName = data.getBirthday();
                    // Finds the row for the saved birthday; with no match, selectOne keeps its
                    // last value, which is 0 at first.
                    for (int i = 0; i < mBirth.size(); i++) {
                        if (mBirth.get(i).equals(mBrithName)) {
                            selectOne = i;
                            break;
                        }
                    }
                    mTextEducation.setText(data.getEducationLevel());
                    mEducationName = data.getEducationLevel();
                    // Searches row selectOne's names; every row is the same list, so position i
                    // also indexes education, e.g. a match at 1 sets selectTwo to 1 and
                    // educationId to education.get(1)'s id.
                    for (int i = 0; i < mEducation.get(selectOne).size(); i++) {
                        if (mEducation.get(selectOne).get(i).equals(mEducationName)) {
                            selectTwo = i;
                            educationId = education.get(i).getId();
                            break;
                        }
                    }
                    mTextLimit.setText(data.getWorkYear());
                    mLimitName = data.getWorkYear();
                    // The cell at [selectOne][selectTwo] is mNextYear, so the matching position i
                    // also indexes yearsWorking for the id.
                    for (int i = 0; i < mYear.get(selectOne).get(selectTwo).size(); i++) {
                        if (mYear.get(selectOne).get(selectTwo).get(i).equals(mLimitName)) {
                            selectThree = i;
                            yearWorkId = yearsWorking.get(i).getId();
                            break;
                        }
                    }
                } else {
                    Toast.makeText(PersonInfoActivity.this, user.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 启动个人资料
     *
     * @param context
     * @param code
     */
    public static void actionStart(Activity context, int code) {
        // The code is used both as the request code and as the code extra, so the caller's
        // onActivityResult sees the same value that this screen reads into codeFrom.
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("code", code);
        context.startActivityForResult(intent, code);
    }

    /**
     * One handler serves the header image, the picker row and the save button, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.person_circle_header, R.id.person_linear_select, R.id.person_text_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_circle_header:
                selectHeaderPic(new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> pictureList) {
                        // Only the first picked item is used, and its compressed file is preferred
                        // when the picker compressed it.
                        LocalMedia media = pictureList.get(0);
                        if (media.isCompressed()) {
                            locationHeader = media.getCompressPath();
                        } else {
                            locationHeader = media.getPath();
                        }
                        LogUtil.getInstance().e("返回选择的图片=" + new Gson().toJson(pictureList));
                        // The dialog is dismissed in onSuccess and onError.
                        progressDialog.show();
                        Map<String, Object> params = new HashMap();
                        params.put("folder", "US");
                        // On success the returned URL replaces headUrl for the next save, while
                        // locationHeader keeps the local file for the IM avatar update.
                        xUtils.uploadPicture(params, CommonUtils.newInstance().disposeSelectPicture(pictureList),
                                new UploadPictureInterface() {
                                    @Override
                                    public void onSuccess(String url, SelectPictureModel model) {
                                        headUrl = url;
                                        CommonUtils.newInstance().setPicture(url, R.mipmap.ic_launcher, mCircleHeader);
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        Toast.makeText(PersonInfoActivity.this, getResources().getString(R.string.hint_picture_fail),
                                                Toast.LENGTH_SHORT).show();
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
                });
                break;
            case R.id.person_linear_select:
                conditionSelect();
                break;
            case R.id.person_text_save:
                // Reads the current text of every field, so typed edits and picker choices are
                // what get saved.
                mPersonName = mEditName.getText().toString();
                mPhoneName = mEditPhone.getText().toString();
                mBrithName = mTextBirth.getText().toString();
                mEducationName = mTextEducation.getText().toString();
                mLimitName = mTextLimit.getText().toString();
                // A nickname of only spaces counts as empty and stops the save before the IM
                // update or the request.
                if (TextUtils.isEmpty(mPersonName.trim())) {
                    ToastUtil.showShort(PersonInfoActivity.this, "请填写用户昵称！");
                    return;
                }
                // The IM profile is updated only when getMyInfo returns a user. This runs after
                // the nickname check but before the phone check, and its results are only logged.
                UserInfo userInfo = JMessageClient.getMyInfo();
                if (userInfo != null) {
                    userInfo.setNickname(mPersonName);
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            LogUtil.getInstance().e("更新IM用户信息---i=" + i + "---s=" + s);
                        }
                    });

                    // The avatar file is sent to IM only when an image was picked on this screen.
                    if (!TextUtils.isEmpty(locationHeader)) {
                        JMessageClient.updateUserAvatar(new File(locationHeader), new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                LogUtil.getInstance().e("更新IM用户头像---i=" + i + "---s=" + s);
                            }
                        });
                    }
                }

                // Covers a profile that loaded with an empty sex while neither radio button was
                // clicked afterwards.
                if (TextUtils.isEmpty(sex)) {
                    sex = "男";
                }
                // The update is posted only when MyPhoneState.isPhone accepts the phone text;
                // otherwise a toast is shown and nothing is sent.
                if (MyPhoneState.isPhone(mPhoneName)) {
                    Map mMap = new HashMap();
                    mMap.put("userId", MyApplication.userid);
                    mMap.put("token", MyApplication.token);
                    mMap.put("nickname", mPersonName);
                    mMap.put("sex", sex);
                    mMap.put("phone", mPhoneName);
                    mMap.put("birthday", mBrithName);
                    // These are dictionary ids, not display names. They are set from the loaded
                    // profile and change when the picker is confirmed.
                    mMap.put("educationLevel", educationId + "");
                    mMap.put("workYear", yearWorkId + "");
                    mMap.put("headImagePath", headUrl);
                    // The reply is parsed as JSON: code "0" shows the message and closes the
                    // screen, and any other code shows the message and keeps the screen open.
                    xUtils.normalPostHttp(HttpUrl.getInstance().updateUserInfo(), mMap, new NormalInterface() {
                        @Override
                        public void getSuccess(String jsonObject) {
                            try {
                                JSONObject object = new JSONObject(jsonObject);
                                if (object.getString("code").equals("0")) {
                                    Toast.makeText(PersonInfoActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                    // The caller gets these extras with result code -1, which is
                                    // Activity.RESULT_OK; education and year are display names
                                    // here, not the ids that were posted.
                                    if (codeFrom == 2) {
                                        Intent intent = new Intent();
                                        intent.putExtra("headerPath", headUrl);
                                        intent.putExtra("nickName", mPersonName);
                                        intent.putExtra("sex", sex);
                                        intent.putExtra("phone", mPhoneName);
                                        intent.putExtra("birth", mBrithName);
                                        intent.putExtra("education", mEducationName);
                                        intent.putExtra("year", mLimitName);
                                        setResult(-1, intent);
                                    }
                                    finish();
                                } else {
                                    Toast.makeText(PersonInfoActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // Malformed JSON is only printed, and the screen stays open with
                                // no message.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {

                        }
                    });
                } else {
                    Toast.makeText(this, getResources().getString(R.string.phone_code), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 学历 工作年限的选择
     */
    private void conditionSelect() {
        // Opens a three-level picker over mBirth, mEducation and mYear, starting at the stored
        // positions.
        OptionsPickerView mOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                mTextBirth.setText(mBirth.get(options1));
                // The rows share one list, so options2 indexes education directly, e.g. options2 =
                // 2 shows mNextEducation's third name and takes education.get(2)'s id; options3
                // indexes yearsWorking the same way.
                mTextEducation.setText(mEducation.get(options1).get(options2));
                educationId = education.get(options2).getId();
                mTextLimit.setText(mYear.get(options1).get(options2).get(options3));
                yearWorkId = yearsWorking.get(options3).getId();
                // Stored so the picker opens at this choice the next time.
                selectOne = options1;
                selectTwo = options2;
                selectThree = options3;
            }
        }).build();
        mOptions.setPicker(mBirth, mEducation, mYear);
        mOptions.setSelectOptions(selectOne, selectTwo, selectThree);
        mOptions.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known button ids change sex; any other id leaves it as it is.
        switch (checkedId) {
            case R.id.person_radio_boy:
                sex = "男";
                break;
            case R.id.person_radio_girl:
                sex = "女";
                break;
        }
    }
}
