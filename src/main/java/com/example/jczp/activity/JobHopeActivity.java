/*
 * Lets the user edit a job intention (wanted posts, wanted salary and wanted city) and save it to
 * the server. onCreate fills the three text views from the launching intent, loads provinces and
 * cities from a bundled JSON asset, and loads posts and salaries from the app-wide dictionary
 * model. Row clicks open a post-selection screen or one of two option pickers, and each choice
 * updates a text view and, for posts and salary, the id fields sent later. Saving re-reads the
 * text views, rejects empty ones, posts ids and city, and on code "0" returns the three strings to
 * the caller.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.example.jczp.adapter.WorkRecyclerAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.model.CityModel;
import com.example.jczp.model.DictionaryModel;
import com.example.jczp.model.GetJsonDataUtil;
import com.example.jczp.model.ResumeJobModel;
import com.example.jczp.model.WorkHopeModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 期望工作
 */
public class JobHopeActivity extends BaseActivity {
    @BindView(R.id.job_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.job_text_job)
    TextView mTextJob;
    @BindView(R.id.job_linear_job)
    LinearLayout mLinearJob;
    @BindView(R.id.job_text_money)
    TextView mTextMoney;
    @BindView(R.id.job_linear_money)
    LinearLayout mLinearMoney;
    @BindView(R.id.job_text_city)
    TextView mTextCity;
    @BindView(R.id.job_linear_city)
    LinearLayout mLinearCity;
    @BindView(R.id.job_text_save)
    TextView mTextSave;

    private MyxUtilsHttp xUtils;
    /**
     * Every dictionary post wrapped with a selection flag; setData's initial marking and the
     * selection dialog both read and write these flags.
     */
    private List<WorkHopeModel> mJob = new ArrayList<>();
    /**
     * Salary labels for the picker; index i matches wages index i, which is how a chosen label is
     * turned back into an id.
     */
    private List<String> money = new ArrayList<>();
    /**
     * Province names; mCityNext at the same index holds that province's city names, the two-level
     * shape the city picker expects.
     */
    private List<String> mCity = new ArrayList<>();
    private List<List<String>> mCityNext = new ArrayList<>();
    private List<DictionaryModel.DataBean.HopeMoneyBean> wages = new ArrayList<>();
    private List<DictionaryModel.DataBean.PostsBean> posts = new ArrayList<>();
    /**
     * city, job and salary mirror the three text views and are overwritten from them by isSave;
     * selectPostId is the comma-joined post id string sent as hopePost, set only by the
     * post-selection result or the dialog's confirm button.
     */
    private String city, job, salary,selectPostId;
    private List<ResumeJobModel.DataBean.PostListBean> postList = new ArrayList<>();
    //薪资ID
    private int salaryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView writes to them, and setData splits
        // the job string that initView reads from the intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_hope);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.resume_info));
        // Passed in by actionStart as a Serializable extra; this screen only forwards it to the
        // post-selection screen.
        postList = (List<ResumeJobModel.DataBean.PostListBean>) getIntent().getSerializableExtra("postList");
        city = getIntent().getStringExtra("city");
        job = getIntent().getStringExtra("job");
        salary = getIntent().getStringExtra("salary");
        mTextCity.setText(city);
        mTextJob.setText(job);
        mTextMoney.setText(salary);
        // Builds the two parallel lists, e.g. provinces A (cities a1, a2) and B (city b1) give
        // mCity [A, B] and mCityNext [[a1, a2], [b1]].
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        Gson gson = new Gson();
        List<CityModel> provinceBeanList = gson.fromJson(JsonData, new TypeToken<List<CityModel>>() {}.getType());
        for (int i = 0; i < provinceBeanList.size(); i++) {
            mCity.add(provinceBeanList.get(i).getName());
        }
        for (int i = 0; i < provinceBeanList.size(); i++) {
            List<String> curCity = new ArrayList<>();
            for (int c = 0; c < provinceBeanList.get(i).getCity().size(); c++) {
                curCity.add(provinceBeanList.get(i).getCity().get(c).getName());
            }
            mCityNext.add(curCity);
        }
    }

    /**
     * Needs MyApplication.dictionaryModel to be non-null, since getData is called on it without a
     * check.
     */
    private void setData() {
        //期望职位
        if (MyApplication.dictionaryModel.getData() != null) {
            posts = MyApplication.dictionaryModel.getData().getPosts();
            if (posts != null) {
                for (int i = 0; i < posts.size(); i++) {
                    WorkHopeModel model = new WorkHopeModel();
                    model.setContent(posts.get(i).getDictName());
                    model.setId(posts.get(i).getId());
                    model.setSelect(false);
                    mJob.add(model);
                }
            }
        }
        // Pre-marks posts whose name equals one of the comma-separated names in the incoming job
        // string, e.g. "Java,PHP" selects both entries; names with no match are ignored. The job
        // extra must be non-null here.
        String[] jobName = job.split(",");
        for (int i = 0; i < jobName.length; i++) {
            for (int j = 0; j < mJob.size(); j++) {
                if (jobName[i].equals(mJob.get(j).getContent())) {
                    mJob.get(j).setSelect(true);
                }
            }
        }
        //期望薪资
        if (MyApplication.dictionaryModel.getData() != null) {
            // Labels are added in dictionary order so a picker index maps straight back into
            // wages.
            wages = MyApplication.dictionaryModel.getData().getHopeMoney();
            if (wages != null) {
                for (int i = 0; i < wages.size(); i++) {
                    money.add(wages.get(i).getDictName());
                }
            }
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.job_linear_job, R.id.job_linear_money, R.id.job_linear_city, R.id.job_text_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.job_linear_job:
                // Opens the post-selection screen with the forwarded post list; its answer arrives
                // in onActivityResult.
                JobSelectActivity.actionStart(JobHopeActivity.this,postList,5);
                break;
            case R.id.job_linear_money:
                selectMoney();
                break;
            case R.id.job_linear_city:
                selectCity();
                break;
            case R.id.job_text_save:
                // The request carries ids for post and salary but the processed city text;
                // salaryId stays 0 until a salary is picked on this screen.
                if (isSave()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", MyApplication.userid);    //用户ID
                    map.put("token", MyApplication.token);  //令牌
                    map.put("hopePost", selectPostId);  //期望职位
                    map.put("hopeMoney", salaryId);    //期望薪资
                    map.put("hopeWorkCity", CommonUtils.newInstance().checkLocation(city));    //期望城市
                    xUtils.normalPostHttp(HttpUrl.getInstance().updateJobIntention(), map, new NormalInterface() {
                        @Override
                        public void getSuccess(String entity) {
                            try {
                                JSONObject jsonObject = new JSONObject(entity);
                                String code = jsonObject.getString("code");
                                // On success the caller receives the displayed strings, not the
                                // ids, under the same keys actionStart used.
                                if (code.equals("0")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("city",city);
                                    intent.putExtra("job",job);
                                    intent.putExtra("salary",salary);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    // Any other code shows the server's msg text and keeps the
                                    // screen open so the user can retry.
                                    String msg = jsonObject.getString("msg");
                                    Toast.makeText(JobHopeActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON or lacks code or msg is only logged; the
                                // screen stays as it was.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getError(Throwable error, boolean isOnCallback) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Copies the visible text back into the fields first, so saved and returned values match what
     * the user sees; checks run post, salary, city, and only the first empty one is reported.
     */
    private boolean isSave() {
        city = mTextCity.getText().toString();
        job = mTextJob.getText().toString();
        salary = mTextMoney.getText().toString();
        if (TextUtils.isEmpty(job)) {
            Toast.makeText(this, "期望职位未选择", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(salary)) {
            Toast.makeText(this, "期望薪资未选择", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(city)) {
            Toast.makeText(this, "期望城市未选择", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 选择期望工作
     */
    private void selectJob() {
        // Bottom-sheet way of choosing posts that edits the mJob flags in place; flags toggled
        // here persist even if the dialog is cancelled.
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_work_hope, 1, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                TextView cancel = (TextView) view.findViewById(R.id.dialog_work_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView sure = (TextView) view.findViewById(R.id.dialog_work_sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Rebuilt from scratch on confirm; each selected id is followed by a
                        // comma, so ids 3 and 7 give "3,7,", while the label is trimmed, e.g.
                        // "Java,PHP," becomes "Java,PHP".
                        selectPostId="";
                        String curWork = "";
                        for (int i = 0; i < mJob.size(); i++) {
                            if (mJob.get(i).isSelect()) {
                                curWork += mJob.get(i).getContent()+ ",";
                                selectPostId += mJob.get(i).getId()+ ",";
                            }
                        }
                        // With nothing selected curWork is empty and substring would get -1, so
                        // the empty text is set as is.
                        if (TextUtils.isEmpty(curWork)) {
                            mTextJob.setText(curWork);
                        } else {
                            mTextJob.setText(curWork.substring(0, curWork.length() - 1));
                        }
                    }
                });
                RecyclerView mRecycler = (RecyclerView) view.findViewById(R.id.dialog_work_recycler);
                GridLayoutManager layoutManager = new GridLayoutManager(JobHopeActivity.this, 4);
                mRecycler.setLayoutManager(layoutManager);
                WorkRecyclerAdapter adapter = new WorkRecyclerAdapter(mJob);
                mRecycler.setAdapter(adapter);
                adapter.setItemClick(new WorkRecyclerAdapter.OnFiltrateItemListener() {
                    @Override
                    public void setItemListener(int position, TextView mItem) {
                        // Toggles the tapped item, then counts all selected items; if turning one
                        // on makes the count 4, that toggle is undone, capping the choice at
                        // three.
                        if (mJob.get(position).isSelect()) {
                            mJob.get(position).setSelect(false);
                            mItem.setSelected(false);
                        } else {
                            mJob.get(position).setSelect(true);
                            mItem.setSelected(true);
                        }
                        int size = 0;
                        for (int i = 0; i < mJob.size(); i++) {
                            if (mJob.get(i).isSelect()) {
                                size++;
                            }
                        }
                        if (size > 3) {
                            Toast.makeText(JobHopeActivity.this, getResources().getString(R.string.hint_work_hope), Toast.LENGTH_SHORT).show();
                            mJob.get(position).setSelect(false);
                            mItem.setSelected(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * 选择期望薪资
     */
    private void selectMoney() {
        // Picker over the salary labels; options1 indexes both money and wages, so label and id
        // stay paired.
        OptionsPickerView mMoney = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an empty dictionary list, where options1 would index nothing.
                if (money.size() > 0) {
                    mTextMoney.setText(money.get(options1));
                    salaryId = wages.get(options1).getId();
                }
            }
        }).build();
        mMoney.setPicker(money);
        mMoney.show();
    }

    private void selectCity() {
        // Two-level picker: options1 picks the province in mCity and option2 the city in mCityNext
        // at that index; only the city name, passed through checkLocation, is shown.
        OptionsPickerView mCityPV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mCity.size() > 0) {
                    mTextCity.setText(CommonUtils.newInstance().checkLocation(mCityNext.get(options1).get(option2)));
                }
            }
        }).build();
        mCityPV.setPicker(mCity, mCityNext);
        mCityPV.show();
    }

    /**
     * Opens the screen pre-filled with the current values; the caller gets the result under
     * request code 30 with extras city, job and salary.
     */
    public static void actionStart(Activity activity,String city,String job,String salary,List<ResumeJobModel.DataBean.PostListBean> postList){
        Intent intent=new Intent(activity,JobHopeActivity.class);
        intent.putExtra("city",city);
        intent.putExtra("job",job);
        intent.putExtra("salary",salary);
        // The cast requires the passed list's class to be Serializable for the extra to be stored.
        intent.putExtra("postList",(Serializable)postList);
        activity.startActivityForResult(intent,30);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the post-selection screen: its display text and id string replace whatever was
        // chosen before.
        if(resultCode==RESULT_OK&&requestCode==989){
            String content=data.getStringExtra("selectContent");
            mTextJob.setText(content);
            selectPostId=data.getStringExtra("selectId");
        }
    }
}
