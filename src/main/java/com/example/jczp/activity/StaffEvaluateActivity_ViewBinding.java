/*
 * Connects StaffEvaluateActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id under the given root, which by default is the
 * window's decor view. It stores each view in the activity's fields and gives five images a
 * listener that forwards to onViewClicked. Those five views are also kept here so that unbind can
 * detach them. unbind releases everything and can run only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class StaffEvaluateActivity_ViewBinding implements Unbinder {
  private StaffEvaluateActivity target;

  private View view2131297885;

  private View view2131297879;

  private View view2131297880;

  private View view2131297883;

  private View view2131297886;

  @UiThread
  public StaffEvaluateActivity_ViewBinding(StaffEvaluateActivity target) {
    // The decor view is the window's root, so the lookups below find views from the layout set in
    // onCreate; binding before setContentView would fail the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffEvaluateActivity_ViewBinding(final StaffEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.staffEvaluate_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.staffEvaluate_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.staffEvaluate_view_pager, "field 'mViewPager'", ViewPager.class);
    // The open-evaluate image is both a field and a click source, so it is fetched once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.staffEvaluate_openEvaluate_image, "field 'mOpenEvaluateImg' and method 'onViewClicked'");
    target.mOpenEvaluateImg = Utils.castView(view, R.id.staffEvaluate_openEvaluate_image, "field 'mOpenEvaluateImg'", ImageView.class);
    view2131297885 = view;
    // DebouncingOnClickListener ignores a click that follows another in the same main-thread
    // cycle, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEvaluateRelative = Utils.findRequiredViewAsType(source, R.id.staffEvaluate_evaluate_relative, "field 'mEvaluateRelative'", RelativeLayout.class);
    // The close image and the three shortcut images need only the listener, not a field.
    view = Utils.findRequiredView(source, R.id.staffEvaluate_closeEvaluate_image, "method 'onViewClicked'");
    view2131297879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.staffEvaluate_companyEvaluate_image, "method 'onViewClicked'");
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.staffEvaluate_interviewExperience_image, "method 'onViewClicked'");
    view2131297883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.staffEvaluate_showSalary_image, "method 'onViewClicked'");
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffEvaluateActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mOpenEvaluateImg = null;
    target.mEvaluateRelative = null;

    // Each view kept above loses its listener, so that it no longer holds the activity through the
    // forwarding callback.
    view2131297885.setOnClickListener(null);
    view2131297885 = null;
    view2131297879.setOnClickListener(null);
    view2131297879 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
    view2131297883.setOnClickListener(null);
    view2131297883 = null;
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
  }
}
