/*
 * Connects MainActivity's bound fields and its onViewClicked handler to views in the layout. The
 * constructor looks up each id under source, fails if a required view is absent, and casts the
 * view to the field's type. For the seven clickable ids it installs a DebouncingOnClickListener
 * that forwards to target.onViewClicked. Those clickable views are kept in the view fields so
 * unbind can detach their listeners, and unbind also nulls every bound field of the target.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  private View view2131296905;

  private View view2131296906;

  private View view2131296907;

  private View view2131296908;

  private View view2131296910;

  private View view2131296901;

  private View view2131296902;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the window's decor view, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The five tab views are both assigned to a field and given a click listener, so each one is
    // fetched once and used twice.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'mTabHome' and method 'onViewClicked'");
    target.mTabHome = Utils.castView(view, R.id.main_tab_home, "field 'mTabHome'", TextView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_circle, "field 'mTabCircle' and method 'onViewClicked'");
    target.mTabCircle = Utils.castView(view, R.id.main_tab_circle, "field 'mTabCircle'", TextView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_card, "field 'mTabCard' and method 'onViewClicked'");
    target.mTabCard = Utils.castView(view, R.id.main_tab_card, "field 'mTabCard'", TextView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_message, "field 'mTabMessage' and method 'onViewClicked'");
    target.mTabMessage = Utils.castView(view, R.id.main_tab_message, "field 'mTabMessage'", TextView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'mTabMine' and method 'onViewClicked'");
    target.mTabMine = Utils.castView(view, R.id.main_tab_mine, "field 'mTabMine'", TextView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The post and person buttons only get a click listener; MainActivity has no field for them.
    view = Utils.findRequiredView(source, R.id.main_circle_post, "method 'onViewClicked'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_circle_person, "method 'onViewClicked'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned and get no listener, so they have no field kept for unbind.
    target.mMessageCount = Utils.findRequiredViewAsType(source, R.id.main_message_count, "field 'mMessageCount'", TextView.class);
    target.mCircleLinear = Utils.findRequiredView(source, R.id.main_circle_linear, "field 'mCircleLinear'");
    target.mMessageLinear = Utils.findRequiredView(source, R.id.main_message_linear, "field 'mMessageLinear'");
    target.mCircleTab = Utils.findRequiredViewAsType(source, R.id.main_circle_tab, "field 'mCircleTab'", TabLayout.class);
    target.mCirclePager = Utils.findRequiredViewAsType(source, R.id.main_circle_pager, "field 'mCirclePager'", ViewPager.class);
    target.mMessageTab = Utils.findRequiredViewAsType(source, R.id.main_message_tab, "field 'mMessageTab'", TabLayout.class);
    target.mMessagePager = Utils.findRequiredViewAsType(source, R.id.main_message_pager, "field 'mMessagePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Bindings can be cleared only once; a second call throws instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step fails, this binder counts as unbound.
    this.target = null;

    target.mTabHome = null;
    target.mTabCircle = null;
    target.mTabCard = null;
    target.mTabMessage = null;
    target.mTabMine = null;
    target.mMessageCount = null;
    target.mCircleLinear = null;
    target.mMessageLinear = null;
    target.mCircleTab = null;
    target.mCirclePager = null;
    target.mMessageTab = null;
    target.mMessagePager = null;

    // Each stored clickable view has its listener removed, so it no longer calls back into the
    // target after unbind.
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
