/*
 * Shows a company's average grade, the share of each star rating, and the list of staff
 * evaluations. The root view is inflated once and kept in inflate, and onDestroyView detaches it
 * so that a later onCreateView can return the same instance with its header, adapter and listeners
 * already in place. setData posts companyId and fills the header and the list from the response.
 * It runs on every onResume and on pull-to-refresh, so the data is reloaded each time the fragment
 * becomes visible. Tapping the evaluate text opens EvaluateCompanyActivity for the same company.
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
import com.example.jczp.activity.EvaluateCompanyActivity;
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

/*******
 * 点评单位
 */

public class EvaluateCompanyFragment extends Fragment {
    private View inflate;
    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;
    private TextView mEvaluateCompanyText;

    private TextView mGradeText;
    private TextView mStaffCountText;
    private ProgressBar mFiveProgress;
    private ProgressBar mFourProgress;
    private ProgressBar mThreeProgress;
    private ProgressBar mTwoProgress;
    private ProgressBar mOneProgress;
    private StaffEvaluateAdapter evaluateAdapter;
    private List<StaffEvaluateModel.DataBean.MsgListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private String companyId;

    /**
     * The id goes into the arguments bundle, which initView reads; a fragment made without this
     * method has no arguments, and getArguments would return null there.
     */
    public static EvaluateCompanyFragment newInstance(String companyId) {
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        EvaluateCompanyFragment evaluateCompanyFragment = new EvaluateCompanyFragment();
        evaluateCompanyFragment.setArguments(bundle);
        return evaluateCompanyFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only on first creation; later calls reuse the kept view, so initView and
        // setListener never add a second header or listener.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_evaluate_company, container, false);
            mSwipeRefresh = inflate.findViewById(R.id.evaluateCompany_swipe_refresh);
            mListView = inflate.findViewById(R.id.evaluateCompany_list_view);
            mEvaluateCompanyText = inflate.findViewById(R.id.evaluateCompany_evaluateCompany_text);
            initView();
            setListener();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        companyId = getArguments().getString("companyId");

        // Header views are looked up in the inflated header, not in the root view, because the
        // header lives inside the ListView.
        View inflateHeader = LayoutInflater.from(getContext()).inflate(R.layout.fragment_header_evaluate_company, null);

        mGradeText = inflateHeader.findViewById(R.id.headerEvaluateCompany_grade_text);
        mStaffCountText = inflateHeader.findViewById(R.id.headerEvaluateCompany_staffCount_text);
        mFiveProgress = inflateHeader.findViewById(R.id.headerEvaluateCompany_gradeFive_progress);
        mFourProgress = inflateHeader.findViewById(R.id.headerEvaluateCompany_gradeFour_progress);
        mThreeProgress = inflateHeader.findViewById(R.id.headerEvaluateCompany_gradeThree_progress);
        mTwoProgress = inflateHeader.findViewById(R.id.headerEvaluateCompany_gradeTwo_progress);
        mOneProgress = inflateHeader.findViewById(R.id.headerEvaluateCompany_gradeOne_progress);

        // The header is added before setAdapter, and the list shows it above the evaluation rows.
        mListView.addHeaderView(inflateHeader);
        evaluateAdapter = new StaffEvaluateAdapter(getContext(), mData, R.layout.item_staff_evaluate);
        mListView.setAdapter(evaluateAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getEvaluateCompany(), map, StaffEvaluateModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object response) {
                StaffEvaluateModel staffEvaluateModel = (StaffEvaluateModel) response;
                StaffEvaluateModel.DataBean data = staffEvaluateModel.getData();
                StaffEvaluateModel.DataBean.ScoreBean score = data.getScore();
                int msgCount = data.getMsgCount();
                int average = score.getAverage();
                int scale1 = 0;
                int scale2 = 0;
                int scale3 = 0;
                int scale4 = 0;
                int scale5 = 0;
                // A zero msgCount leaves every share at 0 and avoids an ArithmeticException from
                // dividing by zero. Integer division truncates: 7 five-star votes out of 9 gives
                // 700 / 9 = 77.
                if (msgCount != 0) {
                    scale1 = score.getScore1() * 100 / msgCount;
                    scale2 = score.getScore2() * 100 / msgCount;
                    scale3 = score.getScore3() * 100 / msgCount;
                    scale4 = score.getScore4() * 100 / msgCount;
                    scale5 = score.getScore5() * 100 / msgCount;
                }
                mGradeText.setText("" + average);
                mStaffCountText.setText("来自" + msgCount + "员工评价");
                // setProgress with an animate flag exists only from API level 24, and older
                // devices take the plain setter.
                if (Build.VERSION.SDK_INT >= 24) {
                    mOneProgress.setProgress(scale1, true);
                    mTwoProgress.setProgress(scale2, true);
                    mThreeProgress.setProgress(scale3, true);
                    mFourProgress.setProgress(scale4, true);
                    mFiveProgress.setProgress(scale5, true);
                } else {
                    mOneProgress.setProgress(scale1);
                    mTwoProgress.setProgress(scale2);
                    mThreeProgress.setProgress(scale3);
                    mFourProgress.setProgress(scale4);
                    mFiveProgress.setProgress(scale5);
                }

                List<StaffEvaluateModel.DataBean.MsgListBean> msgList = data.getMsgList();
                // Replaces the rows below the header with the fetched evaluations.
                evaluateAdapter.updateRes(msgList);

                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // A failed load stops the spinner but leaves the header values and rows from the
                // previous load.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getSuccess(String success) {

            }
        });
    }

    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mEvaluateCompanyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EvaluateCompanyActivity.actionStart(getActivity(), companyId);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (inflate != null) {
            ViewGroup parent = (ViewGroup) inflate.getParent();
            // A view can have only one parent, so the kept view is removed from its old container;
            // otherwise adding it to the next container would throw.
            parent.removeView(inflate);
        }
    }
}
