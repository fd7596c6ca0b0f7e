/*
 * Hosts two swipeable pages, WorkAllFragment and WorkPartFragment, under a tab strip that uses
 * custom tab views. The selected tab shows its underline view and black 20dp text, and the other
 * tab shows grey 18dp text with no underline. A tab listener and a page listener keep the tabs and
 * the pager in step with each other. The search icon opens SearchActivity with the city currently
 * held in MyApplication.locationCity.
 */
package com.example.jczp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.SearchActivity;
import com.example.jczp.adapter.WorkPagerAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作页面
 * 可以滑动，切换
 */
public class WorkFragment extends Fragment {

    public static final String TAG = WorkFragment.class.getSimpleName();
    TabLayout mTabLayout;
    ImageView mSearchImage;
    ViewPager mViewPager;

    /**
     * This list and titleList must stay parallel, with index i of titleList labelling page i of
     * fragmentList. The tab count and page count both come from these lists.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    private WorkPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_work_fragment, container, false);
        mTabLayout=view.findViewById(R.id.fragmentWork_tab_layout);
        mSearchImage=view.findViewById(R.id.fragmentWork_search_image);
        mViewPager=view.findViewById(R.id.fragmentWork_view_pager);

        // initView adds the tabs before setListener attaches the tab listener. TabLayout selects
        // the first tab it receives without calling onTabSelected, which is why setTabAndView
        // styles index 0 as selected by hand.
        initView();
        setData();
        setListener();

        return view;
    }

    private void initView() {
        fragmentList.add(new WorkAllFragment());
        fragmentList.add(new WorkPartFragment());

        titleList.add("全职");
        titleList.add("兼职");

        pagerAdapter = new WorkPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        // The TabLayout is not linked through setupWithViewPager. The tabs are built by hand below
        // and kept in sync by the listeners in setListener.
        mViewPager.setAdapter(pagerAdapter);

        setTabAndView();
    }

    private void setTabAndView(){
        // Removing any existing tabs first means a repeated call rebuilds the tabs instead of
        // adding duplicates.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View view = View.inflate(getActivity(), R.layout.item_work_tab, null);

            TextView titleText = view.findViewById(R.id.workTab_title_text);
            TextView lineText = view.findViewById(R.id.workTab_line_text);
            titleText.setText(titleList.get(i));

            // Index 0 gets the selected style because addTab makes the first tab the selected one.
            if (i == 0) {
                lineText.setVisibility(View.VISIBLE);
                titleText.setTextColor(getResources().getColor(R.color.black_text));
                // The size is set in pixels (COMPLEX_UNIT_PX), so the value from dp2px is applied
                // without being scaled a second time.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 20));

            } else {

                lineText.setVisibility(View.GONE);
                titleText.setTextColor(getResources().getColor(R.color.gray_normal));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 18));
            }

            tab.setCustomView(view);

            mTabLayout.addTab(tab);

        }
    }


    private void setListener() {

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is never null here, because setTabAndView gives every tab a custom
                // view.
                View view = tab.getCustomView();

                TextView titleText = view.findViewById(R.id.workTab_title_text);
                TextView lineText = view.findViewById(R.id.workTab_line_text);

                lineText.setVisibility(View.VISIBLE);
                titleText.setTextColor(getResources().getColor(R.color.black_text));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 20));

                // This triggers onPageSelected, which selects the same tab again. That only
                // reaches onTabReselected, which is empty, so the two listeners do not loop.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();

                TextView titleText = view.findViewById(R.id.workTab_title_text);
                TextView lineText = view.findViewById(R.id.workTab_line_text);

                lineText.setVisibility(View.GONE);
                titleText.setTextColor(getResources().getColor(R.color.gray_normal));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 18));


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is always a valid tab index, because there is one tab for each
                // title and one page for each fragment, two of each.
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city is read from the static MyApplication.locationCity at the time of the
                // click, not when the fragment is created.
                SearchActivity.actionStart(getContext(), MyApplication.locationCity);
            }
        });


    }

    private void setData() {

    }


}
