/*
 * Fills CompanyDetailActivity's view fields by id: title bar, two tab layouts, banner, many text
 * rows, layout sections, two list views and the scroll view. It also attaches one click handler,
 * which sends taps on the "more comments" text to target.onViewClicked. The constructor does every
 * lookup in one pass, and each required lookup throws an error naming the field if the view is
 * missing or has another type. unbind undoes the constructor: it nulls each field and removes the
 * click listener. The binder keeps its own reference to the clickable view so it can still remove
 * the listener after the target's fields are nulled.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private CompanyDetailActivity target;

    /**
     * A separate reference to the "more comments" view, so unbind can still reach it after nulling
     * target.mTextMoreComment.
     */
    private View mTextMoreCommentView;

    @UiThread
    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
        // The decor view is the window root, so it has to come after setContentView in the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
        this.target = target;

        // Temporary holder for the one view that is both assigned to a field and given a listener.
        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.company_detail_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mTopTabLayout = Utils.findRequiredViewAsType(source, R.id.detail_tab_layout_top, "field 'mTopTabLayout'", TabLayout.class);
        target.mBgaBanner = Utils.findRequiredViewAsType(source, R.id.company_detail_bga_banner, "field 'mBgaBanner'", BGABanner.class);
        target.mTextCompany = Utils.findRequiredViewAsType(source, R.id.company_detail_text_company, "field 'mTextCompany'", TextView.class);
        target.mTextCity = Utils.findRequiredViewAsType(source, R.id.company_detail_text_city, "field 'mTextCity'", TextView.class);
        target.mTextNature = Utils.findRequiredViewAsType(source, R.id.company_detail_text_nature, "field 'mTextNature'", TextView.class);
        target.mTextPeople = Utils.findRequiredViewAsType(source, R.id.company_detail_text_people, "field 'mTextPeople'", TextView.class);
        target.mTextAll = Utils.findRequiredViewAsType(source, R.id.company_detail_text_all, "field 'mTextAll'", TextView.class);
        target.mTextIn = Utils.findRequiredViewAsType(source, R.id.company_detail_text_in, "field 'mTextIn'", TextView.class);
        target.mFirstLinear = Utils.findRequiredViewAsType(source, R.id.company_detail_first_linear, "field 'mFirstLinear'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.company_detail_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mTextExplainAll = Utils.findRequiredViewAsType(source, R.id.companyDetail_text_explain, "field 'mTextExplainAll'", TextView.class);
        target.mTextBaseSalary = Utils.findRequiredViewAsType(source, R.id.company_detail_text_base_salary, "field 'mTextBaseSalary'", TextView.class);
        target.mTextOverSalary = Utils.findRequiredViewAsType(source, R.id.company_detail_text_over_salary, "field 'mTextOverSalary'", TextView.class);
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.company_detail_text_date, "field 'mTextDate'", TextView.class);
        target.mTextExplain = Utils.findRequiredViewAsType(source, R.id.company_detail_text_explain, "field 'mTextExplain'", TextView.class);
        target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.company_detail_text_address, "field 'mTextAddress'", TextView.class);
        target.mTextRegister = Utils.findRequiredViewAsType(source, R.id.company_detail_text_register, "field 'mTextRegister'", TextView.class);
        target.mTextSet = Utils.findRequiredViewAsType(source, R.id.company_detail_text_set, "field 'mTextSet'", TextView.class);
        target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.company_detail_text_money, "field 'mTextMoney'", TextView.class);
        target.mTextOn = Utils.findRequiredViewAsType(source, R.id.company_detail_text_on, "field 'mTextOn'", TextView.class);
        target.mLinearTwo = Utils.findRequiredViewAsType(source, R.id.company_detail_linear_two, "field 'mLinearTwo'", LinearLayout.class);
        target.mLinearThree = Utils.findRequiredViewAsType(source, R.id.company_detail_linear_three, "field 'mLinearThree'", LinearLayout.class);
        target.mTextPost = Utils.findRequiredViewAsType(source, R.id.company_detail_text_post, "field 'mTextPost'", TextView.class);
        target.mListJob = Utils.findRequiredViewAsType(source, R.id.company_detail_list_job, "field 'mListJob'", ScrollViewWithListView.class);
        target.mListComment = Utils.findRequiredViewAsType(source, R.id.company_detail_list_comment, "field 'mListComment'", ScrollViewWithListView.class);
        // The untyped findRequiredView is followed by castView because this view is needed both as
        // a field and for the listener; the description names both, so a missing id reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.company_detail_text_more_comment, "field 'mTextMoreComment' and method 'onViewClicked'");
        target.mTextMoreComment = Utils.castView(view, R.id.company_detail_text_more_comment, "field 'mTextMoreComment'", TextView.class);
        mTextMoreCommentView = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive before its reset runs
        // on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through, so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.company_detail_scroll, "field 'mScroll'", ScrollView.class);
        target.mGradeText = Utils.findRequiredViewAsType(source, R.id.companyDetail_grade_text, "field 'mGradeText'", TextView.class);
        target.mStaffCountText = Utils.findRequiredViewAsType(source, R.id.companyDetail_staffCount_text, "field 'mStaffCountText'", TextView.class);
        target.mSalaryText = Utils.findRequiredViewAsType(source, R.id.companyDetail_salary_text, "field 'mSalaryText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailActivity target = this.target;
        // A repeated unbind throws instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mTopTabLayout = null;
        target.mBgaBanner = null;
        target.mTextCompany = null;
        target.mTextCity = null;
        target.mTextNature = null;
        target.mTextPeople = null;
        target.mTextAll = null;
        target.mTextIn = null;
        target.mFirstLinear = null;
        target.mTabLayout = null;
        target.mTextExplainAll = null;
        target.mTextBaseSalary = null;
        target.mTextOverSalary = null;
        target.mTextDate = null;
        target.mTextExplain = null;
        target.mTextAddress = null;
        target.mTextRegister = null;
        target.mTextSet = null;
        target.mTextMoney = null;
        target.mTextOn = null;
        target.mLinearTwo = null;
        target.mLinearThree = null;
        target.mTextPost = null;
        target.mListJob = null;
        target.mListComment = null;
        target.mTextMoreComment = null;
        target.mScroll = null;
        target.mGradeText = null;
        target.mStaffCountText = null;
        target.mSalaryText = null;

        // Removing the listener breaks the chain from the view to the anonymous listener to
        // target, so the view no longer holds the activity.
        mTextMoreCommentView.setOnClickListener(null);
        mTextMoreCommentView = null;
    }
}
