/*
 * Assigns AllTimeInterviewFragment's tab layout and pager fields from the inflated layout by id,
 * and nulls them again on unbind. The string passed to each lookup names the field so that a
 * missing view reports which one failed.
 */
package com.example.jczp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class AllTimeInterviewFragment_ViewBinding implements Unbinder {
  private AllTimeInterviewFragment target;

  @UiThread
  public AllTimeInterviewFragment_ViewBinding(AllTimeInterviewFragment target, View source) {
    this.target = target;

    target.mTabNavigation = Utils.findRequiredViewAsType(source, R.id.allTimeInterview_tab_navigation, "field 'mTabNavigation'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.allTimeInterview_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTimeInterviewFragment target = this.target;
    // A second unbind is refused, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views after its view is destroyed.
    target.mTabNavigation = null;
    target.mViewPager = null;
  }
}
