/*
 * Takes fragments before titles and forwards them to StaffEvaluatePagerAdapter in that class's
 * order, titles first.
 */
package com.example.jczp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 首页全职/兼职页面切换，页面与标题按下标对应
 */
public class WorkPagerAdapter extends StaffEvaluatePagerAdapter {

    public WorkPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, titles, fragments);
    }
}
