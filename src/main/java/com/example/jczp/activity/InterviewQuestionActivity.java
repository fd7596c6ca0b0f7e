/*
 * Shows a list of common interview questions. onCreate binds the views, creates the HTTP helper
 * and an adapter over an initially empty list, then posts one request whose parsed response is
 * handed to the adapter. initView must run before setData, because the request callback uses both
 * the helper and the adapter that initView creates.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.InterviewAnswerAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.InterviewQuestionModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterviewQuestionActivity extends BaseActivity {


    @BindView(R.id.interviewQuestion_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.interviewQuestion_list_show)
    ListView mListShow;

    /**
     * Starts empty and is the list the adapter is built over, so the screen shows no rows until
     * the response arrives.
     */
    private List<InterviewQuestionModel.DataBean> mData = new ArrayList<>();

    private MyxUtilsHttp xUtils;
    private InterviewAnswerAdapter answerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_question);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();


    }

    private void setListener() {


        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void setData() {

        // The request carries no parameters, so an empty map is sent.
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getNormalQuestion(), map, InterviewQuestionModel.class,
                new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object o) {

                        // The helper delivers the body already parsed into the class passed above,
                        // so this cast matches that argument. A change of model class must change
                        // both places.
                        InterviewQuestionModel model = (InterviewQuestionModel) o;
                        List<InterviewQuestionModel.DataBean> data = model.getData();
                        // Failures and cancellation go to the empty callbacks below, which leave
                        // the list as it was.
                        answerAdapter.updateRes(data);

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });

    }

    private void initView() {
        mTopTitle.setTitleValue("常见问题");
        xUtils = MyxUtilsHttp.getInstance(this);

        answerAdapter = new InterviewAnswerAdapter(this, mData, R.layout.item_interview_question);

        mListShow.setAdapter(answerAdapter);
    }

    /**
     * Starts the screen with no extras; this activity reads none.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InterviewQuestionActivity.class);
        context.startActivity(intent);
    }



}
