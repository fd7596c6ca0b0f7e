package com.example.jczp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.jczp.R;
import com.example.jczp.activity.InterviewProgressActivity;
import com.example.jczp.activity.JobDetailActivity;
import com.example.jczp.adapter.MyInterviewListAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.MyInterviewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * One tab of the interview list. The arguments from newInstance decide which status the request
 * asks for.
 */
public class MyInterviewFragment extends Fragment{

    ListView        mListShow;//我的面试

    SwipeRefreshView mSwipeView;
    private MyxUtilsHttp xUtils;
    private MyInterviewListAdapter listAdapter;
    private View inflate;
    private List<MyInterviewModel.DataBean> mData=new ArrayList<>();
    private String postFlag;
    private int position;

    public MyInterviewFragment() {

    }


    /**
     * Use this instead of the constructor. The values travel in the arguments Bundle, so they
     * survive when the system recreates the fragment.
     */
    public static MyInterviewFragment newInstance(int position,String postFlag){
        Bundle bundle=new Bundle();
        bundle.putInt("position",position);
        bundle.putString("postFlag",postFlag);
        MyInterviewFragment fragment=new MyInterviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment made without newInstance, and this line would then
        // throw. A missing position reads as 0.
        position = getArguments().getInt("position", 0);
        postFlag = getArguments().getString("postFlag");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached across view destruction and reused. Setup, the first request and
        // listener wiring run only for the first view; later calls return the same view.
        if (inflate == null) {
            // 初始化Rootview
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_interview, container, false);
            mListShow = (ListView)inflate.findViewById(R.id.interview_list_show);
            mSwipeView = (SwipeRefreshView)inflate.findViewById(R.id.interview_swipe_view);

            initView();
            setData();
            setListener();
            LogUtil.getInstance().e("Fragment的预加载效果="+position+"---"+postFlag);
        }
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        listAdapter = new MyInterviewListAdapter(getContext(),mData,R.layout.item_interview_list);
        mListShow.setAdapter(listAdapter);
        mSwipeView.setItemCount(2000);
    }

    /**
     * Maps the tab position to the status sent to the server. With postFlag "0", position 4 is
     * sent as 456 and 0 to 3 are sent unchanged. Otherwise 2 is sent as 3, 3 as 456, and the rest
     * unchanged. A null postFlag takes the second branch.
     */
    private void setData() {
        listAdapter.notifyDataSetChanged();
        Map<String,Object> map=new HashMap<>();
        // 页签位置映射为请求的状态值
        int status = position;
        if ("0".equals(postFlag)){
            switch (status){
                case 4:
                    status=456;
                    break;
            }
        }else{
            switch (status){
                case 2:
                    status=3;
                    break;
                case 3:
                    status=456;
                    break;
            }
        }
        map.put("status",status);
        map.put("postFlag",postFlag);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMyInterview(), map, MyInterviewModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object myModel) {
                MyInterviewModel model= (MyInterviewModel) myModel;

                List<MyInterviewModel.DataBean> data = model.getData();

                // The response list replaces the adapter contents. The refresh spinner is stopped
                // here and on error, but not on cancel.
                listAdapter.updateRes(data);

                if (mSwipeView.isRefreshing()){
                    mSwipeView.setRefreshing(false);
                }
            }

            /**
             * 请求失败时
             * @param throwable
             */
            @Override
            public void getError(Throwable throwable, boolean b) {
                if (mSwipeView.isRefreshing()){
                    mSwipeView.setRefreshing(false);
                }
            }

            /**
             * 请求取消时
             * @param e
             */
            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            /**
             * 请求成功
             *
             * @param result
             */
            @Override
            public void getSuccess(String result) {

            }
        });
    }

    private void setListener() {

        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        // Tapping a row's detail area opens interview progress for that row's applyId, using this
        // fragment's postFlag.
        listAdapter.setOnLinearClick(new MyInterviewListAdapter.LinearDetailListener() {
            @Override
            public void sendPosition(int position) {
                int applyId = listAdapter.getData(position).getApplyId();
                String status = listAdapter.getData(position).getStatus();
                InterviewProgressActivity.actionStart(getContext(),applyId+"",postFlag);
            }
        });

        // A row tap uses the row's own postFlag, which shadows the fragment's field inside this
        // method.
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int postId = listAdapter.getData(position).getPostId();
                String postFlag = listAdapter.getData(position).getPostFlag();
                JobDetailActivity.actionStart(getContext(),postId+"",postFlag);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root is detached from its old parent so the next onCreateView can return it
        // into a new container. A view that still has a parent cannot be added again.
        if (inflate != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
