/*
 * Builds the circle tabs as fragments, one per title: tab 0 is the new feed, tab 2 the topic page
 * and every other index a general circle page. Each fragment receives its title and index, and the
 * title list also supplies the page count and tab labels.
 */
package com.example.jczp.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.jczp.fragment.CirclePageFragment;
import com.example.jczp.fragment.CirclePageGambitFragment;
import com.example.jczp.fragment.CirclePageNewFragment;

import java.util.ArrayList;
import java.util.List;

public class CirclePageAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this list, and its size sets the page count.
     */
    private List<String> mTitle = new ArrayList<>() ;
    public CirclePageAdapter(FragmentManager fm,List<String> mTitle) {
        super(fm);
        this.mTitle = mTitle ;
    }

    @Override
    public Fragment getItem(int position) {
        // Index 0 and index 2 get their own fragment types; every other index falls through to
        // CirclePageFragment.
        if(position == 0){
            return CirclePageNewFragment.newInstance(mTitle.get(position),position);
        }else if(position == 2){
            return CirclePageGambitFragment.newInstance(mTitle.get(position),position);
        }
        return CirclePageFragment.newInstance(mTitle.get(position),position);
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
