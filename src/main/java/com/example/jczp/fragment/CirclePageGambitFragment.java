/*
 * Shows the circle page's hot-topic list. onCreateView builds the view once, adds a header row for
 * the participant count, binds a HotGambitAdapter over mData and fires the first request. setData
 * posts to the topic-list URL; on data it writes the head count into the header, replaces the
 * adapter's rows and stops the refresh spinner. Pull-to-refresh just calls setData again. The
 * inflated root is cached in a field, so a recreated view reuses it, and onDestroyView detaches it
 * from its old parent.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.GambitDetailActivity;
import com.example.jczp.adapter.HotGambitAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.HotGambitModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 圈子的话题页：热议话题列表
 */
public class CirclePageGambitFragment extends Fragment {

    ListView mListShow;
    SwipeRefreshLayout mSwipeRefresh;
    TextView headerTextPeople;

    private List<HotGambitModel.DataBean> mData = new ArrayList<>();
    private HotGambitAdapter gambitAdapter;
    private View inflate;

    /**
     * Both arguments are ignored; the fragment is returned with no arguments bundle.
     */
    public static CirclePageGambitFragment newInstance(String title, int position) {
        return new CirclePageGambitFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated only on the first call, and later calls return the cached view with
        // its list, adapter and listeners already set. setData therefore runs once per fragment
        // instance here, and after that only on pull-to-refresh.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_circle_page_gambit, container, false);
            mListShow = (ListView) inflate.findViewById(R.id.circleGambit_list_show);
            mSwipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.circleGambit_swipe_refresh);
            //头部显示参与人数，占列表第0行
            View header = LayoutInflater.from(getContext()).inflate(R.layout.item_header_hot_gambit, null);
            headerTextPeople = (TextView) header.findViewById(R.id.headerHot_people);
            // The header takes list position 0, so every adapter row appears one position lower in
            // the ListView. It is added before setAdapter because older platform versions require
            // that order.
            mListShow.addHeaderView(header);
            gambitAdapter = new HotGambitAdapter(getContext(), mData, R.layout.item_hot_gambit_layout);
            mListShow.setAdapter(gambitAdapter);
            setData();
            setListener();
        }
        return inflate;
    }

    private void setData() {
        MyxUtilsHttp.getInstance(getContext()).requestPostHttp(HttpUrl.getInstance().getGambitList(), new HashMap<String, Object>(), HotGambitModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                HotGambitModel model = (HotGambitModel) data;
                // A head count of 25, for example, shows "25人正在参与".
                headerTextPeople.setText(model.getHeadCount() + "人正在参与");
                gambitAdapter.updateRes(model.getData());
                // isRefreshing is true only when the request came from a pull, so the first load
                // leaves the spinner untouched.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the list keeps its previous rows; only the spinner is stopped.
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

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
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //减去头部一行
                if (position > 0) {
                    // Position 0 is the header and is ignored. Position 3, for example, opens the
                    // topic at adapter index 2 and passes its id as a string.
                    GambitDetailActivity.actionStart(getContext(), gambitAdapter.getData(position - 1).getTopicId() + "");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root may still be attached to the previous container. Detaching it lets the
        // next onCreateView return it without addView throwing because the child already has a
        // parent.
        if (inflate != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }
}
