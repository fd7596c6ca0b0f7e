/*
 * Shows a company's staff reviews as four swipeable tabs, plus a floating panel of shortcuts for
 * writing new reviews. onCreate binds the views and then runs initView, setData and setListener in
 * that order. initView reads the company id and name from the launching intent and fills the tab
 * titles and fragments in matching order. setData hands both lists to the pager adapter and links
 * the tab strip to the pager, and setListener wires the back button and the tab callback. Results
 * that come back with RESULT_OK switch to the tab that matches the request code.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.StaffEvaluatePagerAdapter;
import com.example.jczp.fragment.AllEvaluateFragment;
import com.example.jczp.fragment.EvaluateCompanyFragment;
import com.example.jczp.fragment.EvaluateSalaryFragment;
import com.example.jczp.fragment.InterviewExperienceFragment;
import com.example.jczp.helper.TopTitleView;

import java.util.ArrayList;
import java.util.List;

public class StaffEvaluateActivity extends BaseActivity {

    @BindView(R.id.staffEvaluate_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.staffEvaluate_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.staffEvaluate_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.staffEvaluate_openEvaluate_image)
    ImageView mOpenEvaluateImg;
    @BindView(R.id.staffEvaluate_evaluate_relative)
    RelativeLayout mEvaluateRelative;

    private StaffEvaluatePagerAdapter evaluateAdapter;
    /**
     * Tab captions, filled in initView; the title at index n labels the fragment at index n in
     * mFragmentView.
     */
    private List<String> mTabTitle = new ArrayList<>();
    private List<Fragment> mFragmentView = new ArrayList<>();

    private String companyId;
    private String companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_evaluate);
        ButterKnife.bind(this);

        // initView must run before setData, because setData builds the adapter from the lists that
        // initView fills; otherwise the pager would have no pages.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("员工评价");

        mTabTitle.add("全部评价");
        mTabTitle.add("公司点评");
        mTabTitle.add("面试经历");
        mTabTitle.add("工资水平");

        companyId = getIntent().getStringExtra("companyId");
        companyName = getIntent().getStringExtra("companyName");

        // Order must match mTabTitle: 0 all reviews, 1 company reviews, 2 interview experience, 3
        // salary. onActivityResult and the tab listener rely on these positions. A missing extra
        // reaches the fragments as null.
        mFragmentView.add(AllEvaluateFragment.newInstance(companyId));
        mFragmentView.add(EvaluateCompanyFragment.newInstance(companyId));
        mFragmentView.add(InterviewExperienceFragment.newInstance(companyId));
        mFragmentView.add(EvaluateSalaryFragment.newInstance(companyId,companyName));
    }

    private void setData() {
        /*
            Adapter
         */
        evaluateAdapter = new StaffEvaluatePagerAdapter(getSupportFragmentManager(),mTabTitle,mFragmentView);
        mViewPager.setAdapter(evaluateAdapter);

        /*
            绑定ViewPager和TabLayout
         */
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        /*
            设置Tab文字和指示器颜色
         */
        mTabLayout.setTabTextColors(getResources().getColor(R.color.black_text), getResources().getColor(R.color.blue_thin));
        // Color 0 is fully transparent, so only the blue text marks the selected tab and no
        // indicator line shows.
        mTabLayout.setSelectedTabIndicatorColor(0);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaffEvaluateActivity.this.finish();
            }
        });

        // Keeps the open-panel image visible only while the first tab is selected.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0){
                    mOpenEvaluateImg.setVisibility(View.VISIBLE);
                }else{
                    mOpenEvaluateImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static void actionStart(Activity activity, String companyId,String companyName) {
        Intent intent = new Intent(activity,StaffEvaluateActivity.class);
        intent.putExtra("companyId",companyId);
        intent.putExtra("companyName",companyName);
        activity.startActivity(intent);
    }

    /**
     * One handler serves the open, close and three shortcut images, which it tells apart by view
     * id. Each shortcut launches its screen with the company data and then folds the panel back.
     */
    @OnClick({R.id.staffEvaluate_openEvaluate_image, R.id.staffEvaluate_closeEvaluate_image, R.id.staffEvaluate_companyEvaluate_image, R.id.staffEvaluate_interviewExperience_image, R.id.staffEvaluate_showSalary_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.staffEvaluate_openEvaluate_image:
                mEvaluateRelative.setVisibility(View.VISIBLE);
                mOpenEvaluateImg.setVisibility(View.GONE);
                break;
            case R.id.staffEvaluate_closeEvaluate_image:
                goneEvaluateRelative();
                break;
            case R.id.staffEvaluate_companyEvaluate_image:
                EvaluateCompanyActivity.actionStart(this,companyId);
                goneEvaluateRelative();
                break;
            case R.id.staffEvaluate_interviewExperience_image:
                InterviewExperienceActivity.actionStart(this,companyId);
                goneEvaluateRelative();
                break;
            case R.id.staffEvaluate_showSalary_image:
                EvaluateSalaryActivity.actionStart(this,companyId,companyName);
                goneEvaluateRelative();
                break;
        }
    }

    /**
     * Hides the shortcut panel and brings back the open image, the reverse of the open case in
     * onViewClicked.
     */
    public void goneEvaluateRelative() {
        mEvaluateRelative.setVisibility(View.GONE);
        mOpenEvaluateImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes not listed, leave the current tab
        // unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                // Request code 2989 selects tab 1, 3989 selects tab 2 and 4989 selects tab 3. For
                // example, RESULT_OK with 3989 selects the interview tab, which fires
                // onTabSelected and hides the open image.
                case 2989:
                    TabLayout.Tab compan_tab = mTabLayout.getTabAt(1);
                    // Checking isSelected first means select() only runs for a tab that is not
                    // already current, so the listener sees a real selection.
                    if(!compan_tab.isSelected()){
                        compan_tab.select();
                    }
                    break;
                case 3989:
                    TabLayout.Tab inter_tab = mTabLayout.getTabAt(2);
                    if(!inter_tab.isSelected()){
                        inter_tab.select();
                    }
                    break;
                case 4989:
                    TabLayout.Tab salary_tab = mTabLayout.getTabAt(3);
                    if(!salary_tab.isSelected()){
                        salary_tab.select();
                    }
                    break;
            }
        }
    }
}
