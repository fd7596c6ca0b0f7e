/*
 * Shows a company's overall staff evaluation: a list header with score, number of reviewers and
 * salary, above a list of individual reviews. newInstance stores the company id in the arguments.
 * onCreateView inflates the layout only once and caches it in inflate, and initView reads that id
 * and attaches the header and the adapter over mData. setData posts the id to the evaluation
 * endpoint and, in its callback, fills the header and passes the review list to the adapter. It
 * runs on every onResume and on each pull-to-refresh, and both the success and error paths stop
 * the refresh spinner.
 */
package com.example.jczp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.R;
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

public class AllEvaluateFragment extends Fragment {

    /**
     * Root view cached across view recreation, so the layout, header, adapter and listener are set
     * up only once per fragment instance.
     */
    private View inflate;
    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;
    private TextView mGradeText;
    private TextView mStaffCountText;
    private TextView mSalaryText;

    private MyxUtilsHttp xUtils;
    private String companyId;
    private StaffEvaluateAdapter evaluateAdapter;
    //存储的集合
    private List<StaffEvaluateModel.DataBean.MsgListBean> mData = new ArrayList<>();

    /**
     * The fragment must be created through this method. Otherwise getArguments() returns null and
     * initView fails when it reads "companyId".
     */
    public static AllEvaluateFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("companyId",id);
        AllEvaluateFragment fragment = new AllEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates. Later calls return the same view, which onDestroyView has
        // detached from its old parent so it can be added to the new container.
        if (inflate == null){
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_all_evaluate,container,false);
            mSwipeRefresh = inflate.findViewById(R.id.allEvaluate_swipe_refresh);
            mListView = inflate.findViewById(R.id.allEvaluate_list_view);

            // Both steps depend on the lookups above: initView uses mListView, and setListener
            // uses mSwipeRefresh.
            initView();
            setListener();
        }
        return inflate;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Loading here, rather than once at view creation, re-fetches the evaluation each time the
        // fragment comes back to the foreground.
        setData();
    }

    /**
     * 初始化
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        Bundle arguments = getArguments();
        companyId = arguments.getString("companyId");

        //头部
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_header_all_evaluate,null);
        // The header is inflated without a parent because ListView places it as its own first row.
        mGradeText = view.findViewById(R.id.headerAllEvaluate_grade_text);
        mStaffCountText = view.findViewById(R.id.headerAllEvaluate_staffCount_text);
        mSalaryText = view.findViewById(R.id.headerAllEvaluate_salary_text);
        // The header is added before setAdapter, which is the order ListView requires on older
        // Android versions.
        mListView.addHeaderView(view);

        // The adapter starts over the empty mData; results arrive later through updateRes in
        // setData.
        evaluateAdapter = new StaffEvaluateAdapter(getContext(), mData, R.layout.item_staff_evaluate);
        mListView.setAdapter(evaluateAdapter);


    }

    /**
     * 设置数据
     */
    private void setData() {
        //企业id
        Map<String, Object> map = new HashMap<>();
        map.put("companyId",companyId);

        // Asynchronous POST whose result is requested as StaffEvaluateModel, which getDataList
        // casts back to that type.
        xUtils.requestPostHttp(HttpUrl.getInstance().getAllEvaluate(), map, StaffEvaluateModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object modelResult) {
                StaffEvaluateModel model = (StaffEvaluateModel) modelResult;
                StaffEvaluateModel.DataBean data = model.getData();
                //数据
                StaffEvaluateModel.DataBean.ComprehensiveBean comprehensive = data.getComprehensive();
                int score = comprehensive.getScore();
                int salary = comprehensive.getSalary();
                int msgCount = comprehensive.getMsgCount();

                // Numbers become text by concatenation. For example, score 4, msgCount 12 and
                // salary 8000 show as "4", "来自12员工评价" and "￥8000".
                mGradeText.setText(score+"");
                mStaffCountText.setText("来自"+msgCount+"员工评价");
                mSalaryText.setText("￥"+salary);

                //评价列表
                List<StaffEvaluateModel.DataBean.MsgListBean> list = data.getMsgList();
                evaluateAdapter.updateRes(list);

                //关闭刷新
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                //关闭刷新
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            // These two callbacks do nothing; only getDataList and getError act on the request.
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Pull-to-refresh reruns the same request as onResume, and the spinner is stopped inside
     * setData's callbacks.
     */
    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取出Fragment根布局的父容器
        if (inflate != null) {
            // Detaches the cached root from its container, because the next onCreateView returns
            // this same view and a view can have only one parent.
            ViewGroup viewGroup = (ViewGroup) inflate.getParent();
            viewGroup.removeView(inflate);
        }
    }
}
