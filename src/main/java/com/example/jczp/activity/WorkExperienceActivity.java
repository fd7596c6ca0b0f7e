/*
 * Lets the user add or edit one work-experience entry and hands it back to the calling screen.
 * actionStart opens this screen for a result, using code as the request code. Code 5 prefills the
 * fields from extras and saves to the update URL; code 4 saves to the add URL. The start and end
 * rows open month pickers that write yyyy-MM text. A save tap runs isSave, which copies the field
 * texts into the member strings and validates them before the post. A "0" reply returns RESULT_OK
 * with those strings and position, plus the new id when adding, and closes the screen.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.JudgeDateSize;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.DictionaryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：工作经验界面
 */

public class WorkExperienceActivity extends BaseActivity {

    @BindView(R.id.experience_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.experience_text_start)
    TextView mTextStart;
    @BindView(R.id.experience_linear_start)
    LinearLayout mLinearStart;
    @BindView(R.id.experience_text_end)
    TextView mTextEnd;
    @BindView(R.id.experience_linear_end)
    LinearLayout mLinearEnd;
    @BindView(R.id.experience_text_company)
    EditText mEditCompany;
    @BindView(R.id.experience_linear_company)
    LinearLayout mLinearCompany;
    @BindView(R.id.experience_edit_job)
    EditText mEditJob;
    @BindView(R.id.experience_linear_job)
    LinearLayout mLinearJob;
    @BindView(R.id.experience_text_content)
    EditText mTextContent;
    @BindView(R.id.experience_text_save)
    TextView mTextSave;
    /**
     * This is both the mode and the request code: 5 edits, 4 adds, and it is -1 when the extra is
     * missing.
     */
    private int code;
    private MyxUtilsHttp xUtils;
    /**
     * Server id of the entry being edited; it is sent as experienceId only in edit mode.
     */
    private int experienceId;
    /**
     * These five strings hold the form values. isSave refreshes them before each save, and the
     * save callback returns them in the result.
     */
    private String mCompanyContent;
    private String mStartContent;
    private String mEndContent;
    private String mJobContent;
    private String mContent;
    /**
     * Row index handed back unchanged in the result. It is read from the extras only in edit mode,
     * so when adding it stays 0.
     */
    private int position;
    /**
     * Post names from the shared dictionary, filled by setData.
     */
    private List<String> mJob = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.work_experience));
        code = getIntent().getIntExtra("code", -1);
        // 5: edit an existing entry, prefill the fields
        if (code == 5) {
            position = getIntent().getIntExtra("position", -1);
            experienceId = getIntent().getIntExtra("experienceId", -1);
            mStartContent = getIntent().getStringExtra("startDate");
            mEndContent = getIntent().getStringExtra("endDate");
            mCompanyContent = getIntent().getStringExtra("company");
            mJobContent = getIntent().getStringExtra("job");
            mContent = getIntent().getStringExtra("content");

            mTextStart.setText(mStartContent);
            mTextEnd.setText(mEndContent);
            mEditCompany.setText(mCompanyContent);
            mEditJob.setText(mJobContent);
            mTextContent.setText(mContent);
        }
    }

    private void setData(){
        // When the dictionary has no data, the list stays empty. Otherwise each post's name is
        // appended in dictionary order, and posts itself must not be null.
        if(MyApplication.dictionaryModel.getData() != null){
            List<DictionaryModel.DataBean.PostsBean> posts = MyApplication.dictionaryModel.getData().getPosts();
            for (int i = 0; i < posts.size(); i++) {
                mJob.add( posts.get(i).getDictName());
            }
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.experience_text_save, R.id.experience_linear_start, R.id.experience_linear_end, R.id.experience_text_company, R.id.experience_text_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.experience_text_save:
                if(isSave()){
                    String url = "";
                    Map<String, Object> params = new ArrayMap<>();
                    // Edit mode sends the entry id with the update URL. Add mode sends none and
                    // reads the new id from the reply's data.
                    if(code == 5){
                        url = HttpUrl.getInstance().updateWorkExperience();
                        params.put("experienceId",experienceId);
                    }else if(code == 4){
                        url = HttpUrl.getInstance().addWorkExperience();
                    }
                    params.put("userId", MyApplication.userid);
                    params.put("token", MyApplication.token);
                    // Both dates are cut to their first two dash parts. Picker text "Y-M" is sent
                    // unchanged, while a prefilled "Y-M-D" from the extras is sent as "Y-M"; the
                    // text needs at least one dash.
                    String[] split = mStartContent.split("-");
                    params.put("startDate", split[0]+"-"+split[1]);
                    String[] split1 = mEndContent.split("-");
                    params.put("endDate", split1[0]+"-"+split1[1]);
                    params.put("workPost", mJobContent);
                    params.put("workContent", mContent);
                    params.put("companyName", mCompanyContent);
                    xUtils.normalPostHttp(url, params, new NormalInterface() {
                        @Override
                        public void getSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);

                                if(object.getString("code").equals("0")){
                                    // The result carries the values as they passed isSave, not
                                    // values echoed by the server, along with the caller's row
                                    // position.
                                    Intent intent = new Intent();
                                    intent.putExtra("position",position);
                                    intent.putExtra("startDate",mStartContent);
                                    intent.putExtra("endDate",mEndContent);
                                    intent.putExtra("company",mCompanyContent);
                                    intent.putExtra("job",mJobContent);
                                    intent.putExtra("content",mContent);
                                    // An added experience takes the id the server gave it.
                                    if(code == 4){
                                        intent.putExtra("experienceId",object.getJSONObject("data").getInt("id"));
                                    }
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }else{
                                    // A non-"0" reply shows the server msg and keeps the screen
                                    // open for another try.
                                    Toast.makeText(WorkExperienceActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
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
                break;
            case R.id.experience_linear_start:
                // Each picker writes its choice only to its text view. isSave reads the date back
                // from that text, so the member strings change only on save.
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // yyyy-MM keeps year and month, the shape that the split at save time and
                        // the day suffixes in isSave expect.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        String time = format.format(date);
                        mTextStart.setText(time);
                    }
                });
                builder.build().show();
                break;
            case R.id.experience_linear_end:
                TimePickerBuilder builder1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        String time = format.format(date);
                        mTextEnd.setText(time);
                    }
                });
                builder1.build().show();
                break;
        }
    }


    private boolean isSave() {
        // Texts are copied before validation, so the request and the result use the same values
        // that passed the checks.
        mStartContent = mTextStart.getText().toString();
        mEndContent = mTextEnd.getText().toString();
        mCompanyContent = mEditCompany.getText().toString();
        mJobContent = mEditJob.getText().toString();
        mContent = mTextContent.getText().toString();


        if (TextUtils.isEmpty(mStartContent)){
            Toast.makeText(this, getResources().getString(R.string.work_start_time_is), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(mEndContent)){
            Toast.makeText(this, getResources().getString(R.string.work_end_time_is), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The start gets day 01 and the end day 02, so equal months become two dates one day apart
        // rather than the same date. When JudgeDateSize.getTimeCompareSize returns false, the pair
        // is refused with the end-time message.
        if (!JudgeDateSize.getTimeCompareSize(mStartContent+"-01",mEndContent+"-02")){
            Toast.makeText(this, getResources().getString(R.string.work_end_compare_time), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Company is the last required field; job and description may be empty.
        if (TextUtils.isEmpty(mCompanyContent)){
            Toast.makeText(this, getResources().getString(R.string.work_company_name_is), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * code goes into the extras and is also the request code, so the caller's onActivityResult
     * sees 4 or 5. position and experienceId are packed on every call, but initView reads them
     * only for code 5.
     */
    public static void actionStart(Activity activity, int code, int position, int experienceId,String startDate,String endDate, String company, String job,String content) {

        Intent intent = new Intent(activity, WorkExperienceActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("experienceId",experienceId);
        intent.putExtra("position", position);
        intent.putExtra("startDate",startDate);
        intent.putExtra("endDate",endDate);
        intent.putExtra("company",company);
        intent.putExtra("job", job);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, code);
    }
}
