/*
 * Connects JobHopeActivity's annotated fields to the views in its layout and routes clicks on the
 * four clickable views to onViewClicked. The constructor looks up each view by id, stores it in
 * the activity and, for clickable ones, also in a local field so unbind can later remove the
 * listener. unbind reverses this once: it clears the activity's fields and detaches every
 * listener, and a second call throws.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class JobHopeActivity_ViewBinding implements Unbinder {
    private JobHopeActivity target;

    /**
     * Held only so unbind can remove the click listener from each clickable view.
     */
    private View view2131297347;
    private View view2131297348;
    private View view2131297346;
    private View view2131297352;

    @UiThread
    public JobHopeActivity_ViewBinding(JobHopeActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobHopeActivity_ViewBinding(final JobHopeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, instead of leaving the field null.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.job_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mTextJob = Utils.findRequiredViewAsType(source, R.id.job_text_job, "field 'mTextJob'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_linear_job, "field 'mLinearJob' and method 'onViewClicked'");
        target.mLinearJob = Utils.castView(view, R.id.job_linear_job, "field 'mLinearJob'", LinearLayout.class);
        view2131297347 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, which keeps a
        // rapid double tap from firing onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.job_text_money, "field 'mTextMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_linear_money, "field 'mLinearMoney' and method 'onViewClicked'");
        target.mLinearMoney = Utils.castView(view, R.id.job_linear_money, "field 'mLinearMoney'", LinearLayout.class);
        view2131297348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTextCity = Utils.findRequiredViewAsType(source, R.id.job_text_city, "field 'mTextCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_linear_city, "field 'mLinearCity' and method 'onViewClicked'");
        target.mLinearCity = Utils.castView(view, R.id.job_linear_city, "field 'mLinearCity'", LinearLayout.class);
        view2131297346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.job_text_save, "field 'mTextSave' and method 'onViewClicked'");
        target.mTextSave = Utils.castView(view, R.id.job_text_save, "field 'mTextSave'", TextView.class);
        view2131297352 = view;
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
        JobHopeActivity target = this.target;
        // target is nulled right after this check, so any later call trips it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopTitle = null;
        target.mTextJob = null;
        target.mLinearJob = null;
        target.mTextMoney = null;
        target.mLinearMoney = null;
        target.mTextCity = null;
        target.mLinearCity = null;
        target.mTextSave = null;

        // Detaching the listeners drops the references from the views back to the activity.
        view2131297347.setOnClickListener(null);
        view2131297347 = null;
        view2131297348.setOnClickListener(null);
        view2131297348 = null;
        view2131297346.setOnClickListener(null);
        view2131297346 = null;
        view2131297352.setOnClickListener(null);
        view2131297352 = null;
    }
}
