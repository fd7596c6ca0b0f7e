/*
 * Supplies one MyInterviewFragment page per title, built from its tab index and the shared
 * postFlag, and labels each tab with the matching title.
 */
package com.example.jczp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.jczp.fragment.MyInterviewFragment;

import java.util.ArrayList;
import java.util.List;

public class MyInterviewPageAdapter extends FragmentPagerAdapter {
    private List<String> mTitle = new ArrayList<>();
    private String postFlag;

    /**
     * The given list replaces the initial empty list, so a null list makes getCount throw.
     */
    public MyInterviewPageAdapter(FragmentManager fm, List<String> list, String postFlag) {
        super(fm);
        this.mTitle = list;
        this.postFlag = postFlag;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks for a page only when it holds no fragment for that position, so a kept
        // fragment is not rebuilt.
        return MyInterviewFragment.newInstance(position, postFlag);
    }

    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
