/*
 * Shows interview lists under four state tabs on a swipeable pager. onCreateView inflates the
 * layout and binds the tab strip and pager through ButterKnife. onActivityCreated then fills the
 * tab titles, builds a MyInterviewPageAdapter from them, and links the tabs to the pager.
 * onDestroyView releases the bindings.
 */
package com.example.jczp.fragment;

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

public class PartTimeInterviewFragment extends Fragment {

    public static final String FLAG = PartTimeInterviewFragment.class.getSimpleName();
    @BindView(R.id.partTimeInterview_tab_navigation)
    TabLayout mTabNavigation;
    @BindView(R.id.partTimeInterview_view_pager)
    ViewPager mViewPager;

    /**
     * Holds the tab titles in display order. initView fills it before setData hands it to the
     * adapter.
     */
    private List<String> mTitle  = new ArrayList<>();

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.fragment_part_time_interview,container,false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. The views are already bound because onCreateView runs first, and
        // initView must fill mTitle before setData passes it on.
        initView();
        setData();
        setListener();
    }



    private void initView(){

        mTitle.add(getResources().getString(R.string.interview_state_all));
        mTitle.add(getResources().getString(R.string.interview_state_wait));
        mTitle.add(getResources().getString(R.string.interview_state_already));
        mTitle.add(getResources().getString(R.string.interview_state_end));

    }

    private void setData(){

        // Using the child fragment manager ties the pages to this fragment's lifecycle instead of
        // the activity's.
        MyInterviewPageAdapter  pagerAdapter = new MyInterviewPageAdapter(getChildFragmentManager(),mTitle,"1");

        mViewPager.setAdapter(pagerAdapter);

        mTabNavigation.setTabMode(TabLayout.MODE_FIXED);

        // setupWithViewPager builds one tab for each adapter page and takes each tab's label from
        // the adapter's page titles.
        mTabNavigation.setupWithViewPager(mViewPager);

        // The first color is used for unselected tab text and the second for the selected tab.
        mTabNavigation.setTabTextColors(getResources()
                .getColor(R.color.black_text),getResources()
                .getColor(R.color.blue_thin));
        // A color of 0 is fully transparent, which hides the indicator line. The selected tab is
        // marked only by its text color.
        mTabNavigation.setSelectedTabIndicatorColor(0);


    }

    private void setListener(){

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls mTabNavigation and mViewPager, so they must not be used after this point.
        unbinder.unbind();
    }
}
