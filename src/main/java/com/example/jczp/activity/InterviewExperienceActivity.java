/*
 * Lets the user post an interview experience for a company whose id comes in the launching intent.
 * Three radio groups keep string codes in resultState, difficultState and feelState. Tapping the
 * position text opens JobSelectActivity, and onActivityResult stores the chosen position's id in
 * selectId and shows its label in mPostNameText. The top title's right-hand text button reads the
 * inputs through isAllSelect and calls setData to post all values, but only when a position name
 * is present. After a successful post the screen returns RESULT_OK to its caller and closes.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.ResumeJobModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 面试经历界面
 */

public class InterviewExperienceActivity extends BaseActivity {
    @BindView(R.id.interviewExperienceActivity_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.interviewExperienceActivity_interviewSuccess_button)
    RadioButton mInterviewSuccessButton;
    @BindView(R.id.interviewExperienceActivity_interviewGood_button)
    RadioButton mInterviewGood;
    @BindView(R.id.interviewExperienceActivity_interviewBad_button)
    RadioButton mInterviewBadButton;
    @BindView(R.id.interviewExperienceActivity_interviewFail_button)
    RadioButton mInterviewFailButton;
    @BindView(R.id.interviewExperienceActivity_result_group)
    RadioGroup mResultGroup;
    @BindView(R.id.interviewExperienceActivity_difficultEasy_button)
    RadioButton mDifficultEasyButton;
    @BindView(R.id.interviewExperienceActivity_difficultNormal_button)
    RadioButton mDifficultNormalButton;
    @BindView(R.id.interviewExperienceActivity_difficultDifficult_button)
    RadioButton mDifficultDifficultButton;
    @BindView(R.id.interviewExperienceActivity_difficult_group)
    RadioGroup mDifficultGroup;
    @BindView(R.id.interviewExperienceActivity_feelGood_button)
    RadioButton mFeelGoodButton;
    @BindView(R.id.interviewExperienceActivity_feelNormal_button)
    RadioButton mFeelNormalButton;
    @BindView(R.id.interviewExperienceActivity_feelBad_button)
    RadioButton mFeelBadButton;
    @BindView(R.id.interviewExperienceActivity_feel_group)
    RadioGroup mFeelGroup;
    @BindView(R.id.interviewExperienceActivity_postName_text)
    TextView mPostNameText;
    @BindView(R.id.interviewExperienceActivity_interviewNotification_edit)
    EditText mInterviewNotificationEdit;
    private MyxUtilsHttp xUtils;
    private String companyId;
    /**
     * Codes sent for the three radio groups; the defaults equal the codes of the success, easy and
     * good buttons, so a group left unchanged posts those codes.
     */
    private String resultState = "0";
    private String difficultState = "2";
    private String feelState = "0";
    private String postName;
    /**
     * selectId is set only when a position choice comes back and is posted as postType;
     * interviewNotification is read again from the edit text on every validation.
     */
    private String selectId;
    private String interviewNotification;
    /**
     * Holds at most the one position chosen last, rebuilt on each result, and is passed to
     * JobSelectActivity whenever the picker opens.
     */
    private List<ResumeJobModel.DataBean.PostListBean> postList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_experience);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("面试经历");
        mTopTitle.setRightLinearThreeValue("匿名发布");
        mTopTitle.setRightLinearThreeTextWide(60);
        Intent intent = getIntent();
        // companyId comes from the extra that actionStart puts in; it is null if the screen is
        // started without that extra.
        companyId = intent.getStringExtra("companyId");
        xUtils = MyxUtilsHttp.getInstance(this);
    }

    /**
     * Builds the request from the current field values, so isAllSelect must run first to read the
     * post name and content. For example, with the bad result, normal difficulty and good feel
     * buttons chosen it posts interviewResult "2", interviewLevel "3" and interviewLike "0".
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("interviewResult", resultState);
        map.put("interviewLevel", difficultState);
        map.put("interviewLike", feelState);
        map.put("postType", selectId);
        map.put("content", interviewNotification);
        xUtils.normalPostHttp(HttpUrl.getInstance().setInterviewExperience(), map, new NormalInterface() {
            @Override
            public void getSuccess(String s) {
                // The response goes to disposeJson before the result is set and the screen
                // finishes, so the caller gets RESULT_OK only on this success path.
                CommonUtils.newInstance().disposeJson(s);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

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
        mTopTitle.setRightLinearThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is posted unless a position name is shown; otherwise isAllSelect shows a
                // toast.
                if (isAllSelect()) {
                    setData();
                }
            }
        });
        mResultGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each switch maps a button id to its code; an id not listed leaves the previous
                // code in place.
                switch (id) {
                    case R.id.interviewExperienceActivity_interviewSuccess_button:
                        resultState = "0";
                        break;
                    case R.id.interviewExperienceActivity_interviewGood_button:
                        resultState = "1";
                        break;
                    case R.id.interviewExperienceActivity_interviewBad_button:
                        resultState = "2";
                        break;
                    case R.id.interviewExperienceActivity_interviewFail_button:
                        resultState = "3";
                        break;
                }
            }
        });
        mDifficultGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Difficulty codes are not consecutive: easy is "2", normal "3" and difficult "5".
                switch (id) {
                    case R.id.interviewExperienceActivity_difficultEasy_button:
                        difficultState = "2";
                        break;
                    case R.id.interviewExperienceActivity_difficultNormal_button:
                        difficultState = "3";
                        break;
                    case R.id.interviewExperienceActivity_difficultDifficult_button:
                        difficultState = "5";
                        break;
                }
            }
        });
        // Feel codes run "0" for good, "1" for normal and "2" for bad.
        mFeelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.interviewExperienceActivity_feelGood_button:
                        feelState = "0";
                        break;
                    case R.id.interviewExperienceActivity_feelNormal_button:
                        feelState = "1";
                        break;
                    case R.id.interviewExperienceActivity_feelBad_button:
                        feelState = "2";
                        break;
                }
            }
        });
    }
    /**
     * 读取输入内容并判断面试岗位是否已选择
     * @return 已选择面试岗位则返回true，否则返回false
     */
    private boolean isAllSelect() {
        // Because the text is trimmed, a name made only of spaces counts as empty; the content is
        // read here too but may be empty.
        postName = mPostNameText.getText().toString().trim();
        interviewNotification = mInterviewNotificationEdit.getText().toString().trim();
        if (TextUtils.isEmpty(postName)) {
            Toast.makeText(this, "面试岗位没有值", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    /**
     * Starts this screen for a result with request code 3989, so the calling activity receives the
     * RESULT_OK set after a successful post.
     */
    public static void actionStart(Activity activity, String companyId) {
        Intent intent = new Intent(activity, InterviewExperienceActivity.class);
        intent.putExtra("companyId", companyId);
        activity.startActivityForResult(intent, 3989);
    }
    @OnClick(R.id.interviewExperienceActivity_postName_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.interviewExperienceActivity_postName_text://职位名称
                // Passes the current selection list to the picker; it holds either no entry or
                // one.
                JobSelectActivity.actionStart(this, postList, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 989 is taken as a position choice; any other result
        // leaves the selection unchanged.
        if (resultCode == RESULT_OK && requestCode == 989) {
            postList.clear();
            ResumeJobModel.DataBean.PostListBean bean = new ResumeJobModel.DataBean.PostListBean();
            String selectContent = data.getStringExtra("selectContent");
            selectId = data.getStringExtra("selectId");
            String selectParentId = data.getStringExtra("selectParentId");
            mPostNameText.setText(selectContent);
            bean.setDictName(selectContent);
            // selectParentId and selectId must be numeric strings, since Integer.parseInt throws
            // on anything else, including null.
            bean.setParentId(Integer.parseInt(selectParentId));
            bean.setId(Integer.parseInt(selectId));
            postList.add(bean);
        }
    }
}
