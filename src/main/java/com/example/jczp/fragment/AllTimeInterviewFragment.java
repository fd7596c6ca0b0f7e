/*
 * Hosts a tabbed pager of interview records. Five tab titles, four from string resources and a
 * literal last one, feed a MyInterviewPageAdapter whose pages live in the child fragment manager.
 * onCreateView inflates the layout and binds views with ButterKnife. onActivityCreated then builds
 * the titles, wires the pager to the tab layout and styles the tabs. The binding is released in
 * onDestroyView.
 */
package com.example.jczp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jczp.R;
import com.example.jczp.adapter.MyInterviewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllTimeInterviewFragment extends Fragment {
    public static final String FLAG = "AllTimeInterviewFragment";
    @BindView(R.id.allTimeInterview_tab_navigation)
    TabLayout mTabNavigation;
    @BindView(R.id.allTimeInterview_view_pager)
    ViewPager mViewPager;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it to null out the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Tab titles in page order; initView must fill this list before setData hands it to the
     * adapter.
     */
    private List<String> mTitle = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_all_time_interview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Done in onActivityCreated because setData needs the fragment to be attached.
        initView();
        setData();
        setListener();
    }

    private void initView() {

        mTitle.add(getResources().getString(R.string.interview_state_all));
        mTitle.add(getResources().getString(R.string.interview_state_apply));
        mTitle.add(getResources().getString(R.string.interview_state_interview));
        mTitle.add(getResources().getString(R.string.interview_state_entry));
        mTitle.add("已结束");

    }

    /**
     * getChildFragmentManager nests the page fragments inside this fragment. The adapter must be
     * set on the pager before setupWithViewPager, which builds the tabs from the pager's adapter.
     */
    private void setData() {
        //初始化
        MyInterviewPageAdapter adapter = new MyInterviewPageAdapter(getChildFragmentManager(),
                mTitle,
                "0");
        mViewPager.setAdapter(adapter);

        //固定
        mTabNavigation.setTabMode(TabLayout.MODE_FIXED);
        //关联
        mTabNavigation.setupWithViewPager(mViewPager);
        //导航选中颜色
        mTabNavigation.setTabTextColors(getResources().getColor(R.color.black_text),getResources().getColor(R.color.blue_thin));
        //指示器背景取消
        mTabNavigation.setSelectedTabIndicatorColor(Color.TRANSPARENT);

    }

    /**
     * Registers nothing; it only keeps the initView, setData, setListener sequence used by the
     * other screens.
     */
    private void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is torn down.
        unbinder.unbind();
    }
}
