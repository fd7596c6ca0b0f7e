/*
 * Shows a company's interview experience: an average grade, the number of staff evaluations, three
 * progress bars for the easy, normal and difficult shares, and a list of evaluations under a
 * header. The root view is inflated and initialized once and cached. setData is called on every
 * onResume and on each pull-to-refresh; its callback fills the header and the adapter and ends the
 * refresh spinner, while an error only ends the spinner. onDestroyView detaches the cached view so
 * it can be returned again.
 */
package com.example.jczp.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.InterviewExperienceActivity;
import com.example.jczp.adapter.StaffEvaluateAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.StaffEvaluateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class InterviewExperienceFragment extends Fragment {

    /**
     * Cached root view, reused by later onCreateView calls.
     */
    private View inflate;

    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;

    private ProgressBar mDifficultProgress, mNormalProgress, mEasyProgress;

    private TextView mGradeText, mStaffCountText, mInterviewExperienceText;

    private MyxUtilsHttp xUtils;

    private String companyId;
    private StaffEvaluateAdapter evaluateAdapter;
    private List<StaffEvaluateModel.DataBean.MsgListBean> mData = new ArrayList<>();


    /**
     * Stores the id under the key that initView reads back.
     */
    public static InterviewExperienceFragment newInstance(String companyId) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        InterviewExperienceFragment fragment = new InterviewExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Initializing only once matters because initView adds a header view, and a second call
        // would add another.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_interview_experience, container, false);
            mSwipeRefresh = inflate.findViewById(R.id.evaluateCompany_swipe_refresh);
            mListView = inflate.findViewById(R.id.evaluateCompany_list_view);
            mInterviewExperienceText = inflate.findViewById(R.id.evaluateCompany_interviewExperience_text);

            initView();

            setListener();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume as well as on pull-to-refresh.
        setData();
    }

    private void initView(){
        xUtils = MyxUtilsHttp.getInstance(getContext());
        companyId = getArguments().getString("companyId");

        // Inflated without a parent and added before setAdapter, the order that older ListView
        // versions require for headers.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_header_interview_experience, null);
        mGradeText = headerView.findViewById(R.id.headerInterviewExperience_grade_text);
        mStaffCountText = headerView.findViewById(R.id.headerInterviewExperience_staffCount_text);
        mEasyProgress = headerView.findViewById(R.id.headerInterviewExperience_easy_progress);
        mNormalProgress = headerView.findViewById(R.id.headerInterviewExperience_normal_progress);
        mDifficultProgress = headerView.findViewById(R.id.headerInterviewExperience_difficult_progress);

        mListView.addHeaderView(headerView);

        evaluateAdapter = new StaffEvaluateAdapter(getContext(), mData, R.layout.item_staff_evaluate);
        mListView.setAdapter(evaluateAdapter);
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getInterviewExperience(), params, StaffEvaluateModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object models) {
                StaffEvaluateModel staffEvaluateModel = (StaffEvaluateModel) models;
                StaffEvaluateModel.DataBean dataBean = staffEvaluateModel.getData();
                int msgCount = dataBean.getMsgCount();
                StaffEvaluateModel.DataBean.ScoreBean score = dataBean.getScore();

                int difficultPercent = 0, normalPercent = 0, easyPercent = 0;
                int average = score.getAverage();
                // Percentages are whole numbers; multiplying before dividing keeps precision, e.g.
                // score0 = 3 and msgCount = 8 gives 300 / 8 = 37. The zero check prevents integer
                // division by zero.
                if (msgCount != 0) {
                    easyPercent = score.getScore0() * 100 / msgCount;
                    normalPercent = score.getScore1() * 100 / msgCount;
                    difficultPercent = score.getScore2() * 100 / msgCount;
                }

                mGradeText.setText(average + "");
                mStaffCountText.setText("来自" + msgCount + "员工评价");
                // The animated setProgress overload exists only from API 24, so older devices set
                // the progress without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mEasyProgress.setProgress(easyPercent, true);
                    mNormalProgress.setProgress(normalPercent, true);
                    mDifficultProgress.setProgress(difficultPercent, true);
                } else {
                    mEasyProgress.setProgress(easyPercent);
                    mNormalProgress.setProgress(normalPercent);
                    mDifficultProgress.setProgress(difficultPercent);
                }

                List<StaffEvaluateModel.DataBean.MsgListBean> msgList = dataBean.getMsgList();
                evaluateAdapter.updateRes(msgList);

                // Ends the pull-to-refresh spinner once new data is shown.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Also ends the spinner on failure, so it does not keep spinning.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        // Pull-to-refresh reuses the same request as onResume.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        mInterviewExperienceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterviewExperienceActivity.actionStart(getActivity(), companyId);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view, because the next onCreateView returns this same object and it
        // can have only one parent.
        if (inflate != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }
}
