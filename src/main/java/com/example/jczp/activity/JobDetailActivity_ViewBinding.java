/*
 * Connects the job-detail layout to JobDetailActivity. The binding constructor fills 51 activity
 * view fields and attaches one shared handler, onViewClicked, to five of those views. unbind
 * reverses both steps. Control runs from the activity into a constructor, then through a series of
 * required lookups that fail at once if an id or type does not match, and later into onViewClicked
 * whenever a bound view is tapped. Calls must come in this order: construct once on the UI thread
 * after the layout exists, then unbind exactly once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.TextureMapView;
import com.example.jczp.R;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a second call.
   */
  private JobDetailActivity target;

  /**
   * The five view fields are this binding's own handles to the click sources. unbind uses them to
   * detach listeners after the activity fields have already been cleared.
   */
  private View view7f0805f7;

  private View view7f0803fd;

  private View view7f080747;

  private View view7f080698;

  private View view7f080556;

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // Uses the decor view as the search root, so every id below must be inside the activity's
    // window content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    // The listeners below capture the parameter target, not this field. Clearing the field in
    // unbind does not stop them; only removing the listeners does.
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id under source and casts the result. A missing
    // view, or one of another class, raises IllegalStateException whose message includes the
    // quoted field description, which shows which field failed.
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.job_detail_scroll_view, "field 'mScroll'", ScrollView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.job_detail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.job_detail_name, "field 'mTextName'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.job_detail_date, "field 'mTextDate'", TextView.class);
    target.mTextSalary = Utils.findRequiredViewAsType(source, R.id.job_detail_salary, "field 'mTextSalary'", TextView.class);
    target.mTextPeopleIn = Utils.findRequiredViewAsType(source, R.id.job_detail_people_in, "field 'mTextPeopleIn'", TextView.class);
    target.mTextPeopleOut = Utils.findRequiredViewAsType(source, R.id.job_detail_people_out, "field 'mTextPeopleOut'", TextView.class);
    // Library widgets such as TagFlowLayout, TabLayout, TextureMapView and BGABanner are only
    // found and cast here; the binding does no further setup on them.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.job_detail_tag_layout, "field 'mTagLayout'", TagFlowLayout.class);
    // A view that is both a field and a click source is fetched once with findRequiredView and
    // then cast with castView. A lookup failure names both the field and the method; a cast
    // failure names only the field.
    view = Utils.findRequiredView(source, R.id.jobDetail_relative_benefit, "field 'mRelativeBenefit' and method 'onViewClicked'");
    target.mRelativeBenefit = Utils.castView(view, R.id.jobDetail_relative_benefit, "field 'mRelativeBenefit'", RelativeLayout.class);
    view7f0805f7 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches onViewClicked once. Every click source here forwards to that same method with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextBenefitMoney = Utils.findRequiredViewAsType(source, R.id.jobDetail_text_benefitMoney, "field 'mTextBenefitMoney'", TextView.class);
    target.mTextBenefitContent = Utils.findRequiredViewAsType(source, R.id.jobDetail_text_benefitContent, "field 'mTextBenefitContent'", TextView.class);
    // mTopTabLayout and mTabLayout are separate views with their own ids; nothing in this binding
    // links them.
    target.mTopTabLayout = Utils.findRequiredViewAsType(source, R.id.job_detail_tab_layout_top, "field 'mTopTabLayout'", TabLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.job_detail_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLinearTwo = Utils.findRequiredViewAsType(source, R.id.job_detail_linear_two, "field 'mLinearTwo'", LinearLayout.class);
    target.mTextWelfare = Utils.findRequiredViewAsType(source, R.id.job_detail_text_welfare, "field 'mTextWelfare'", TextView.class);
    target.mTextFood = Utils.findRequiredViewAsType(source, R.id.job_detail_text_food, "field 'mTextFood'", TextView.class);
    target.mTextWork = Utils.findRequiredViewAsType(source, R.id.job_detail_text_work, "field 'mTextWork'", TextView.class);
    target.mTextHireAge = Utils.findRequiredViewAsType(source, R.id.job_detail_text_hire_age, "field 'mTextHireAge'", TextView.class);
    target.mTextHireSex = Utils.findRequiredViewAsType(source, R.id.job_detail_text_hire_sex, "field 'mTextHireSex'", TextView.class);
    target.mTextHireEducation = Utils.findRequiredViewAsType(source, R.id.job_detail_text_hire_education, "field 'mTextHireEducation'", TextView.class);
    target.mTextHireOther = Utils.findRequiredViewAsType(source, R.id.job_detail_text_hire_other, "field 'mTextHireOther'", TextView.class);
    // TextureMapView is the AMap map widget; it is only looked up and cast here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.job_detail_map_view, "field 'mMapView'", TextureMapView.class);
    target.mTextDistance = Utils.findRequiredViewAsType(source, R.id.job_detail_text_distance, "field 'mTextDistance'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.job_detail_text_time, "field 'mTextTime'", TextView.class);
    target.mTextWorkYear = Utils.findRequiredViewAsType(source, R.id.jobDetail_text_workYear, "field 'mTextWorkYear'", TextView.class);
    target.mLinearThree = Utils.findRequiredViewAsType(source, R.id.job_detail_linear_three, "field 'mLinearThree'", LinearLayout.class);
    target.mBgaBanner = Utils.findRequiredViewAsType(source, R.id.job_detail_bga_banner, "field 'mBgaBanner'", BGABanner.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.job_detail_text_company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyCity = Utils.findRequiredViewAsType(source, R.id.job_detail_text_company_city, "field 'mCompanyCity'", TextView.class);
    target.mCompanyType = Utils.findRequiredViewAsType(source, R.id.job_detail_text_company_type, "field 'mCompanyType'", TextView.class);
    target.mCompanyStaff = Utils.findRequiredViewAsType(source, R.id.job_detail_text_company_staff, "field 'mCompanyStaff'", TextView.class);
    target.mCompanyIn = Utils.findRequiredViewAsType(source, R.id.job_detail_text_company_in, "field 'mCompanyIn'", TextView.class);
    target.mCompanyOut = Utils.findRequiredViewAsType(source, R.id.job_detail_text_company_out, "field 'mCompanyOut'", TextView.class);
    target.mCompanyLinear = Utils.findRequiredViewAsType(source, R.id.job_detail_linear_company, "field 'mCompanyLinear'", LinearLayout.class);
    target.mLinearFour = Utils.findRequiredViewAsType(source, R.id.job_detail_linear_four, "field 'mLinearFour'", LinearLayout.class);
    // mListComment is bound from the job_detail_list_recommend id. The field name and the id
    // differ, so search by id when tracing this list in layouts.
    target.mListComment = Utils.findRequiredViewAsType(source, R.id.job_detail_list_recommend, "field 'mListComment'", ScrollViewWithListView.class);
    view = Utils.findRequiredView(source, R.id.job_detail_text_more_recommend, "field 'mMoreRecommend' and method 'onViewClicked'");
    target.mMoreRecommend = Utils.castView(view, R.id.job_detail_text_more_recommend, "field 'mMoreRecommend'", TextView.class);
    view7f0803fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is spelled mlTextOnline, with a lowercase l after m. A rename in the activity must
    // match this assignment and the one in unbind.
    view = Utils.findRequiredView(source, R.id.job_detail_text_online, "field 'mlTextOnline' and method 'onViewClicked'");
    target.mlTextOnline = Utils.castView(view, R.id.job_detail_text_online, "field 'mlTextOnline'", TextView.class);
    view7f080747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_detail_text_submit, "field 'mTextSubmit' and method 'onViewClicked'");
    target.mTextSubmit = Utils.castView(view, R.id.job_detail_text_submit, "field 'mTextSubmit'", TextView.class);
    view7f080698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields and click bindings are interleaved, but each lookup is independent, so their
    // order does not affect the result; only each id's presence and type matter.
    target.mLinearIfJob = Utils.findRequiredViewAsType(source, R.id.jobDetail_linear_ifShow, "field 'mLinearIfJob'", LinearLayout.class);
    target.mLinearAge = Utils.findRequiredViewAsType(source, R.id.jobDetail_linear_age, "field 'mLinearAge'", LinearLayout.class);
    target.mLinearAllTime = Utils.findRequiredViewAsType(source, R.id.jobDetail_linear_allTime, "field 'mLinearAllTime'", LinearLayout.class);
    target.mTextEducationPart = Utils.findRequiredViewAsType(source, R.id.jobDetail_text_educationPart, "field 'mTextEducationPart'", TextView.class);
    target.mTextHealthyPart = Utils.findRequiredViewAsType(source, R.id.jobDetail_text_healthyPart, "field 'mTextHealthyPart'", TextView.class);
    target.mTextSexPart = Utils.findRequiredViewAsType(source, R.id.jobDetail_text_sexPart, "field 'mTextSexPart'", TextView.class);
    target.mTextHeighPart = Utils.findRequiredViewAsType(source, R.id.jobDetail_text_heighPart, "field 'mTextHeighPart'", TextView.class);
    target.mLinearPartTime = Utils.findRequiredViewAsType(source, R.id.jobDetail_linear_partTime, "field 'mLinearPartTime'", LinearLayout.class);
    target.mLinearFive = Utils.findRequiredViewAsType(source, R.id.jobDetail_linear_five, "field 'mLinearFive'", LinearLayout.class);
    // mListPost has the same ScrollViewWithListView type as mListComment but a different id.
    target.mListPost = Utils.findRequiredViewAsType(source, R.id.jobDetail_list_recommendPost, "field 'mListPost'", ScrollViewWithListView.class);
    // This is the last click source; like the others, it is kept in a private view field so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.jobDetail_linear_navigation, "field 'mLinearNavigation' and method 'onViewClicked'");
    target.mLinearNavigation = Utils.castView(view, R.id.jobDetail_linear_navigation, "field 'mLinearNavigation'", LinearLayout.class);
    view7f080556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field with no listener, bound after the navigation view.
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.jobDetail_text_type, "field 'mTextType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailActivity target = this.target;
    // The first unbind set target to null, so a second call throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is nulled, so even if unbind stops partway, later calls
    // are still rejected.
    this.target = null;

    // Nulling all 51 activity fields drops the activity's references to the view tree. Any use of
    // these fields after unbind throws NullPointerException.
    target.mScroll = null;
    target.mTopTitle = null;
    target.mTextName = null;
    target.mTextDate = null;
    target.mTextSalary = null;
    target.mTextPeopleIn = null;
    target.mTextPeopleOut = null;
    target.mTagLayout = null;
    target.mRelativeBenefit = null;
    target.mTextBenefitMoney = null;
    target.mTextBenefitContent = null;
    target.mTopTabLayout = null;
    target.mTabLayout = null;
    target.mLinearTwo = null;
    target.mTextWelfare = null;
    target.mTextFood = null;
    target.mTextWork = null;
    target.mTextHireAge = null;
    target.mTextHireSex = null;
    target.mTextHireEducation = null;
    target.mTextHireOther = null;
    target.mMapView = null;
    target.mTextDistance = null;
    target.mTextTime = null;
    target.mTextWorkYear = null;
    target.mLinearThree = null;
    target.mBgaBanner = null;
    target.mCompanyName = null;
    target.mCompanyCity = null;
    target.mCompanyType = null;
    target.mCompanyStaff = null;
    target.mCompanyIn = null;
    target.mCompanyOut = null;
    target.mCompanyLinear = null;
    target.mLinearFour = null;
    target.mListComment = null;
    target.mMoreRecommend = null;
    target.mlTextOnline = null;
    target.mTextSubmit = null;
    target.mLinearIfJob = null;
    target.mLinearAge = null;
    target.mLinearAllTime = null;
    target.mTextEducationPart = null;
    target.mTextHealthyPart = null;
    target.mTextSexPart = null;
    target.mTextHeighPart = null;
    target.mLinearPartTime = null;
    target.mLinearFive = null;
    target.mListPost = null;
    target.mLinearNavigation = null;
    target.mTextType = null;

    // Each click source loses its listener, which held the activity through the captured target,
    // and then this binding drops its own reference. The activity fields are already null, so
    // these private handles are the only route left to the views.
    view7f0805f7.setOnClickListener(null);
    view7f0805f7 = null;
    view7f0803fd.setOnClickListener(null);
    view7f0803fd = null;
    view7f080747.setOnClickListener(null);
    view7f080747 = null;
    view7f080698.setOnClickListener(null);
    view7f080698 = null;
    view7f080556.setOnClickListener(null);
    view7f080556 = null;
  }
}
