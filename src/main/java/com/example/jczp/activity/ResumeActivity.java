/*
 * Shows the signed-in user's resume: a completeness hint, the profile summary, the hoped-for city,
 * job and salary, and a list of work experiences shown through ResumeJobAdapter. setData loads the
 * full resume once at creation. onResume requests it again only to refresh postList, which is
 * later handed to JobHopeActivity. Edit, add and delete actions open other screens or a
 * confirmation dialog. Their results come back through onActivityResult, which patches the views
 * or the list in place and then calls getComplete to refresh only the hint text. initView must
 * create the shared xUtils client before setData, onResume or any listener uses it.
 */
package com.example.jczp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.ResumeJobAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.example.jczp.model.ResumeJobModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ResumeActivity extends BaseActivity {
  @BindView(R.id.resume_top_title)
  TopTitleView mTopTitle;
  @BindView(R.id.resume_linear_hint)
  LinearLayout mLinearHint;
  @BindView(R.id.resume_image_hint_close)
  ImageView mImageHintClose;
  @BindView(R.id.resume_text_hint)
  TextView mTextHint;
  @BindView(R.id.resume_circle_header)
  CircleImageView mCircleHeader;
  @BindView(R.id.resume_text_name)
  TextView mTextName;
  @BindView(R.id.resume_text_work_year)
  TextView mTextWorkYear;
  @BindView(R.id.resume_text_age)
  TextView mTextAge;
  @BindView(R.id.resume_text_phone)
  TextView mTextPhone;
  @BindView(R.id.resume_text_sex)
  TextView mTextSex;
  @BindView(R.id.resume_text_education)
  TextView mTextEducation;
  @BindView(R.id.resume_linear_city_hope)
  LinearLayout mLinearCityHope;
  @BindView(R.id.resume_text_city_hope)
  TextView mTextCityHope;
  @BindView(R.id.resume_linear_job_hope)
  LinearLayout mLinearJobHope;
  @BindView(R.id.resume_text_job_hope)
  TextView mTextJobHope;
  @BindView(R.id.resume_linear_money_hope)
  LinearLayout mLinearMoneyHope;
  @BindView(R.id.resume_text_money_hope)
  TextView mTextMoneyHope;
  @BindView(R.id.resume_scroll_list)
  ScrollViewWithListView mScrollList;
  @BindView(R.id.resume_text_add_work)
  TextView mTextAddWork;
  @BindView(R.id.resume_text_edit)
  TextView mTextEdit;
  @BindView(R.id.resume_text_work_edit)
  TextView mTextWorkEdit;
  /**
   * Separator next to the sex text, hidden along with it when there is nothing to show.
   */
  @BindView(R.id.resume_text_sex_view)
  View mViewSex;
  /**
   * Separator next to the age text, hidden along with it when no birthday is known.
   */
  @BindView(R.id.resume_text_age_view)
  View mViewAge;
  /**
   * List given to the adapter when it is built. Case 5 of onActivityResult reads the old id from
   * it and replaces a row by position.
   */
  private List<ResumeJobModel.DataBean.ExperienceBean> mData = new ArrayList<>();
  private ResumeJobAdapter jobAdapter;
  private MyxUtilsHttp xUtils;
  /**
   * Post options from the latest resume response, forwarded to JobHopeActivity. They stay empty
   * until a request from onResume succeeds.
   */
  private List<ResumeJobModel.DataBean.PostListBean> postList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resume);
    ButterKnife.bind(this);
    // initView must run before setData and setListener, because it creates xUtils and jobAdapter,
    // which both of them use.
    initView();
    setData();
    setListener();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This request body is empty, unlike setData and getComplete, which send userId and token.
    // Only postList is taken from the reply.
    Map<String, Object> map = new HashMap<>();
    xUtils.requestPostHttp(HttpUrl.getInstance().getMyResume(), map, ResumeJobModel.class, new HttpInterface() {
      @Override
      public void getDataList(Object models) {
        ResumeJobModel info = (ResumeJobModel) models;
        // Code "0" marks success. Any other code shows the server message as a short toast.
        if (info.getCode().equals("0")) {
          postList = info.getData().getPostList();
        } else {
          Toast.makeText(ResumeActivity.this, info.getMsg(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void getCancelled(Callback.CancelledException cex) {

      }

      @Override
      public void getSuccess(String result) {

      }

      @Override
      public void getError(Throwable ex, boolean isOnCallback) {

      }
    });
  }

  private void initView() {
    xUtils = MyxUtilsHttp.getInstance(this);
    mTopTitle.setTitleValue(this.getResources().getString(R.string.resume_title));
    // The divider under the title stays hidden while the hint bar is visible. Closing the hint
    // restores it in onViewClicked.
    mTopTitle.setLineGone();
    // Rows use the item_job_list layout. Edit and delete taps come back through the listener set
    // in setListener.
    jobAdapter = new ResumeJobAdapter(this, mData, R.layout.item_job_list);
    mScrollList.setAdapter(jobAdapter);
  }

  private void setData() {
    Map<String, Object> map = new HashMap<>();
    map.put("userId", MyApplication.userid);
    map.put("token", MyApplication.token);
    xUtils.requestPostHttp(HttpUrl.getInstance().getMyResume(), map, ResumeJobModel.class, new HttpInterface() {
      @Override
      public void getDataList(Object models) {
        ResumeJobModel info = (ResumeJobModel) models;
        if (info.getCode().equals("0")) {
          ResumeJobModel.DataBean data = info.getData();
          String rate = data.getRate();
          // The server's rate text fills the hint bar. getComplete updates only this value later.
          mTextHint.setText(rate);
          ResumeJobModel.DataBean.ResumeInfoBean resumeInfo = data.getResumeInfo();
          mTextName.setText(resumeInfo.getNickname());
          // An empty sex hides both the text and its separator, so no separator is left on its
          // own.
          if (!TextUtils.isEmpty(resumeInfo.getSex())) {
            mTextSex.setText(resumeInfo.getSex());
          } else {
            mTextSex.setVisibility(View.GONE);
            mViewSex.setVisibility(View.GONE);
          }

          if (!TextUtils.isEmpty(resumeInfo.getBirthday())) {
            // The age is the current calendar year minus the birthday field, which must parse as a
            // whole number. Any other format makes Integer.valueOf throw NumberFormatException
            // inside this callback.
            int datePart = Calendar.getInstance().get(Calendar.YEAR);
            int age = datePart - Integer.valueOf(resumeInfo.getBirthday());
            mTextAge.setText("" + age);
          } else {
            mTextAge.setVisibility(View.GONE);
            mViewAge.setVisibility(View.GONE);
          }

          if (!TextUtils.isEmpty(resumeInfo.getEducationLevel())) {
            mTextEducation.setText(resumeInfo.getEducationLevel());
          } else {
            mTextEducation.setVisibility(View.GONE);
          }

          // With both birthday and education missing, nothing follows the sex text, so its
          // separator is hidden as well.
          if (TextUtils.isEmpty(resumeInfo.getBirthday()) && TextUtils.isEmpty(resumeInfo.getEducationLevel())) {
            mViewSex.setVisibility(View.GONE);
          }

          // A missing work year shows "0" followed by the localized year unit, instead of leaving
          // the field blank.
          if (!TextUtils.isEmpty(resumeInfo.getWorkYear())) {
            mTextWorkYear.setText(resumeInfo.getWorkYear());
          } else {
            mTextWorkYear.setText("0" + getResources().getString(R.string.year));
          }

          mTextPhone.setText(resumeInfo.getAccount());
          // The launcher icon is the placeholder and fallback for the header image.
          CommonUtils.newInstance().setPicture(resumeInfo.getHeadImagePath(), R.mipmap.ic_launcher, mCircleHeader);
          mTextCityHope.setText(resumeInfo.getHopeWorkCity());
          mTextJobHope.setText(resumeInfo.getHopePost());
          mTextMoneyHope.setText(resumeInfo.getHopeMoney());

          List<ResumeJobModel.DataBean.ExperienceBean> experience = data.getExperience();
          // The adapter takes the experience list from the response and replaces what it held
          // before.
          jobAdapter.updateRes(experience);
        } else {
          Toast.makeText(ResumeActivity.this, info.getMsg(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void getCancelled(Callback.CancelledException cex) {

      }

      @Override
      public void getSuccess(String result) {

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

    // The adapter reports edit and delete by row position, and each handler reads the row back
    // from the adapter.
    jobAdapter.setResumeClick(new ResumeJobAdapter.OnResumeClickListener() {
      @Override
      public void OnEditListener(int position) {
        LogUtil.getInstance().e("选择的下标=" + position);
        ResumeJobModel.DataBean.ExperienceBean data = jobAdapter.getData(position);
        // Request code 5 makes onActivityResult replace the row at this position. The row's
        // current values are passed so the editor opens prefilled.
        WorkExperienceActivity.actionStart(ResumeActivity.this, 5, position, data.getId(), data.getStartDate(), data.getEndDate(),
                data.getCompanyName(), data.getWorkPost(), data.getWorkContent());
      }

      @Override
      public void OnDeleteListener(final int position) {
        // Nothing is deleted unless the user confirms. Cancel only dismisses the dialog.
        MyShowDialog.chooseDialog(ResumeActivity.this, ResumeActivity.this.getResources().getString(R.string.hint_delete_experience),
                new SureAndCancelInterface() {
                  @Override
                  public void returnSure(AlertDialog dialog) {
                    dialog.dismiss();
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("token", MyApplication.token);
                    // The row is looked up by the captured position at confirm time, and its id is
                    // the key the server uses for deletion.
                    ResumeJobModel.DataBean.ExperienceBean data = jobAdapter.getData(position);
                    map.put("experienceId", data.getId());
                    xUtils.normalPostHttp(HttpUrl.getInstance().deleteWorkExperience(), map, new NormalInterface() {
                      @Override
                      public void getSuccess(String result) {
                        try {
                          JSONObject object = new JSONObject(result);
                          // The row is removed locally only after the server answers "0". The hint
                          // is then refetched, because deletion changes the completeness rate. A
                          // JSON parse failure only prints its stack trace.
                          if (object.getString("code").equals("0")) {
                            jobAdapter.deleteData(position);
                            getComplete();
                          } else {
                            Toast.makeText(ResumeActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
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

                  @Override
                  public void returnCancel(AlertDialog dialog) {
                    dialog.dismiss();
                  }
                });
      }
    });
  }

  public static void actionStart(Context context) {
    Intent intent = new Intent(context, ResumeActivity.class);
    context.startActivity(intent);
  }

  @OnClick({R.id.resume_image_hint_close, R.id.resume_text_edit, R.id.resume_text_work_edit, R.id.resume_linear_city_hope,
          R.id.resume_linear_job_hope, R.id.resume_linear_money_hope, R.id.resume_text_add_work})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.resume_image_hint_close:
        // Hides the hint bar and shows the title divider in its place.
        mLinearHint.setVisibility(View.GONE);
        mTopTitle.setLineShow();
        break;
      case R.id.resume_text_edit:
        // Request code 2 matches the onActivityResult branch that applies the returned profile
        // fields.
        PersonInfoActivity.actionStart(this, 2);
        break;
      case R.id.resume_text_work_edit:
        // The currently displayed hope values and postList are passed on, so the next screen can
        // start from what is shown here.
        JobHopeActivity.actionStart(this, mTextCityHope.getText().toString(), mTextJobHope.getText().toString(),
                mTextMoneyHope.getText().toString(), postList);
        break;
      case R.id.resume_text_add_work:
        // Request code 4, with position and id of -1 and empty strings, opens a blank entry. The
        // case 4 branch appends whatever comes back.
        WorkExperienceActivity.actionStart(this, 4, -1, -1, "", "", "", "", "");
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are applied. A cancelled return leaves the screen unchanged and skips
    // the hint refresh.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // Profile edit: each returned field overwrites its view. The sex, age, education and
        // work-year views are made visible again even if setData had hidden them. The sex and age
        // separators return only when their values are non-empty.
        case 2:
          CommonUtils.newInstance().setPicture(data.getStringExtra("headerPath"), R.mipmap.ic_launcher, mCircleHeader);
          mTextName.setText(data.getStringExtra("nickName"));
          mTextSex.setText(data.getStringExtra("sex"));
          if (!TextUtils.isEmpty(data.getStringExtra("sex"))) {
            mViewSex.setVisibility(View.VISIBLE);
          }
          mTextSex.setVisibility(View.VISIBLE);
          mTextPhone.setText(data.getStringExtra("phone"));
          int datePart = Calendar.getInstance().get(Calendar.YEAR);
          // A missing or empty birth shows age "0" instead of hiding the age. A non-empty value
          // goes through the same year subtraction as setData.
          if (data.getStringExtra("birth") != null && !TextUtils.isEmpty(data.getStringExtra("birth"))) {
            int age = datePart - Integer.valueOf(data.getStringExtra("birth"));
            mTextAge.setText("" + age);
          } else {
            mTextAge.setText("0");
          }
          mTextAge.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(data.getStringExtra("birth"))) {
            mViewAge.setVisibility(View.VISIBLE);
          }
          mTextEducation.setText(data.getStringExtra("education"));
          mTextEducation.setVisibility(View.VISIBLE);
          mTextWorkYear.setText(data.getStringExtra("year"));
          mTextWorkYear.setVisibility(View.VISIBLE);
          break;
        // New experience: a bean is built from the returned extras and appended through the
        // adapter.
        case 4:
          ResumeJobModel.DataBean.ExperienceBean beanAdd = new ResumeJobModel.DataBean.ExperienceBean();
          beanAdd.setStartDate(data.getStringExtra("startDate"));
          beanAdd.setEndDate(data.getStringExtra("endDate"));
          beanAdd.setCompanyName(data.getStringExtra("company"));
          beanAdd.setWorkPost(data.getStringExtra("job"));
          beanAdd.setWorkContent(data.getStringExtra("content"));
          // The id comes from the returned extras and falls back to 0 when the extra is absent.
          beanAdd.setId(data.getIntExtra("experienceId", 0));
          jobAdapter.addModel(beanAdd);
          break;
        case 30:
          mTextCityHope.setText(data.getStringExtra("city"));
          mTextJobHope.setText(data.getStringExtra("job"));
          mTextMoneyHope.setText(data.getStringExtra("salary"));
          break;
        // Edited experience: only content fields come back, so the id is carried over from the
        // existing row at that position before the row is replaced.
        case 5:
          int position = data.getIntExtra("position", -1);
          ResumeJobModel.DataBean.ExperienceBean bean = new ResumeJobModel.DataBean.ExperienceBean();
          bean.setStartDate(data.getStringExtra("startDate"));
          bean.setEndDate(data.getStringExtra("endDate"));
          bean.setCompanyName(data.getStringExtra("company"));
          bean.setWorkPost(data.getStringExtra("job"));
          bean.setWorkContent(data.getStringExtra("content"));
          bean.setId(mData.get(position).getId());
          LogUtil.getInstance().e("添加的下标=" + position);
          mData.set(position, bean);
          // The row is replaced directly in mData, so the adapter is only told to redraw.
          jobAdapter.notifyDataSetChanged();
          break;
      }
      // Runs after every RESULT_OK return, whatever the request code, so the completeness hint
      // follows the edit.
      getComplete();
    }
  }

  /**
   * Fetches the whole resume again but uses only the rate, writing it into the hint bar. A non-"0"
   * code or an error leaves the hint unchanged without any message.
   */
  private void getComplete() {
    Map<String, Object> map = new HashMap<>();
    map.put("userId", MyApplication.userid);
    map.put("token", MyApplication.token);
    xUtils.requestPostHttp(HttpUrl.getInstance().getMyResume(), map, ResumeJobModel.class, new HttpInterface() {
      @Override
      public void getDataList(Object models) {
        ResumeJobModel info = (ResumeJobModel) models;
        if (info.getCode().equals("0")) {
          ResumeJobModel.DataBean data = info.getData();
          String rate = data.getRate();
          mTextHint.setText(rate);
        }
      }

      @Override
      public void getCancelled(Callback.CancelledException cex) {

      }

      @Override
      public void getSuccess(String result) {

      }

      @Override
      public void getError(Throwable ex, boolean isOnCallback) {

      }
    });
  }
}
