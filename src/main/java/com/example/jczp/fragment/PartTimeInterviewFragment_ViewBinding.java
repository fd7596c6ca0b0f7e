/*
 * Finds the tab strip and pager of a PartTimeInterviewFragment by id and assigns them to its
 * fields. It fails if either view is missing or has another type. unbind nulls both fields and the
 * stored target.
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

public class PartTimeInterviewFragment_ViewBinding implements Unbinder {
  private PartTimeInterviewFragment target;

  @UiThread
  public PartTimeInterviewFragment_ViewBinding(PartTimeInterviewFragment target, View source) {
    this.target = target;

    target.mTabNavigation = Utils.findRequiredViewAsType(source, R.id.partTimeInterview_tab_navigation, "field 'mTabNavigation'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.partTimeInterview_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartTimeInterviewFragment target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabNavigation = null;
    target.mViewPager = null;
  }
}
