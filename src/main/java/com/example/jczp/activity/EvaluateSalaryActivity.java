/*
 * Collects a salary report for one company and submits it. actionStart passes the company id and
 * name and starts the screen for a result. The user enters a monthly salary, picks one of two
 * work-state buttons and chooses a post through JobSelectActivity, whose returned id is stored in
 * selectId. The title bar's right action checks the salary and post text with isAllSelect, then
 * setData posts the fields. On success the screen returns RESULT_OK to its caller and finishes.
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

public class EvaluateSalaryActivity extends BaseActivity {
    private String companyId, companyName;
    /**
     * Sent as flagPost: "0" for the online button and "1" for the offline button. It stays "0"
     * until the radio group reports a change.
     */
    private String workState = "0";
    private MyxUtilsHttp xUtils;
    /**
     * Holds at most one post, the last one chosen. onActivityResult rebuilds it and onViewClicked
     * passes it back to JobSelectActivity.
     */
    private List<ResumeJobModel.DataBean.PostListBean> postList = new ArrayList<>();
    private String postName;
    /**
     * Dictionary id of the chosen post, sent as postType. It is null until a post is returned.
     */
    private String selectId;
    /**
     * Trimmed salary text. isAllSelect fills it just before setData reads it.
     */
    private String salaryMonth;

    @BindView(R.id.evaluateSalaryActivity_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.evaluateSalaryActivity_name_text)
    TextView mNameText;
    @BindView(R.id.evaluateSalaryActivity_salary_edit)
    EditText mSalaryEdit;
    @BindView(R.id.evaluateSalaryActivity_workState_group)
    RadioGroup mWorkStateGroup;
    @BindView(R.id.evaluateSalaryActivity_online_button)
    RadioButton mOnlineButton;
    @BindView(R.id.evaluateSalaryActivity_offline_button)
    RadioButton mOfflineButton;
    @BindView(R.id.evaluateSalaryActivity_post_text)
    TextView mPostText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_salary);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("曝光薪资");
        mTopTitle.setRightLinearThreeValue("匿名发布");
        mTopTitle.setRightLinearThreeTextWide(60);
        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");
        mNameText.setText(companyName);

        xUtils = MyxUtilsHttp.getInstance(this);
    }

    private void setData() {
        // content is always sent empty. The other values come from isAllSelect, the radio group
        // listener and onActivityResult.
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("content", "");
        map.put("salary", salaryMonth);
        map.put("flagPost", workState);
        map.put("postType", selectId);
        xUtils.normalPostHttp(HttpUrl.getInstance().setEvaluateSalary(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // After disposeJson processes the reply, the screen returns RESULT_OK with an
                // empty Intent to the activity that started it, then closes.
                CommonUtils.newInstance().disposeJson(result);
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
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightLinearThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, so no request is sent while the salary or the post is
                // blank.
                if (isAllSelect()) {
                    setData();
                }
            }
        });
        mWorkStateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.evaluateSalaryActivity_online_button:
                        workState = "0";
                        break;
                    case R.id.evaluateSalaryActivity_offline_button:
                        workState = "1";
                        break;
                }
            }
        });
    }

    /**
     * Reads and trims both fields, storing them for setData. Salary is checked before post, so a
     * toast reports only the first missing value. For example, a salary of "  " trims to empty and
     * fails before the post is checked.
     */
    private boolean isAllSelect() {
        salaryMonth = mSalaryEdit.getText().toString().trim();
        postName = mPostText.getText().toString().trim();
        if (TextUtils.isEmpty(salaryMonth)) {
            Toast.makeText(this, "月收入没有值", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(postName)) {
            Toast.makeText(this, "请选择岗位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static void actionStart(Activity activity, String companyId, String companyName) {
        Intent intent = new Intent(activity, EvaluateSalaryActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("companyName", companyName);
        // Starting for a result lets the caller's onActivityResult receive RESULT_OK after a
        // successful submission.
        activity.startActivityForResult(intent, 4989);
    }

    @OnClick(R.id.evaluateSalaryActivity_post_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluateSalaryActivity_post_text:
                // Passes postList, which holds the previously chosen post or is empty.
                JobSelectActivity.actionStart(this, postList, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with request code 989 is handled. Any other reply leaves the
        // current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == 989) {
            postList.clear();
            ResumeJobModel.DataBean.PostListBean postBean = new ResumeJobModel.DataBean.PostListBean();
            String content = data.getStringExtra("selectContent");
            selectId = data.getStringExtra("selectId");
            String selectPid = data.getStringExtra("selectParentId");
            mPostText.setText(content);

            postBean.setDictName(content);
            // selectParentId and selectId must be decimal integer strings, because
            // Integer.parseInt throws NumberFormatException for anything else.
            postBean.setParentId(Integer.parseInt(selectPid));
            postBean.setId(Integer.parseInt(selectId));
            postList.add(postBean);
        }
    }
}
