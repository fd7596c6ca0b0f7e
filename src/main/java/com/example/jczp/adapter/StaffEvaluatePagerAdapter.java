/*
 * Gives a ViewPager a fixed list of fragments and their tab titles, matched by index. The page
 * count comes from the title list, so the fragment list needs at least as many entries, otherwise
 * getItem throws for the missing index.
 */
package com.example.jczp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class StaffEvaluatePagerAdapter extends FragmentPagerAdapter {

    private List<String> mTabTitle;
    private List<Fragment> mFragmentView;

    /**
     * Both lists are kept as the same objects the caller passed.
     */
    public StaffEvaluatePagerAdapter(FragmentManager fm, List<String> tabTitle, List<Fragment> fragmentView) {
        super(fm);
        this.mTabTitle = tabTitle;
        this.mFragmentView = fragmentView;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentView.get(i);
    }

    @Override
    public int getCount() {
        return mTabTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle.get(position);
    }
}
