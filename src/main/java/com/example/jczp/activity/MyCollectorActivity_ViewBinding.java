/*
 * Binds the collector screen's annotated fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up each
 * id in source and casts it to the field's type, and it fails when a view is missing or of another
 * type. unbind drops its target first and then nulls every bound field.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class MyCollectorActivity_ViewBinding implements Unbinder {
  private MyCollectorActivity target;

  @UiThread
  public MyCollectorActivity_ViewBinding(MyCollectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectorActivity_ViewBinding(MyCollectorActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.collector_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRadioJob = Utils.findRequiredViewAsType(source, R.id.collector_radio_job, "field 'mRadioJob'", RadioButton.class);
    target.mRadioCompany = Utils.findRequiredViewAsType(source, R.id.collector_radio_company, "field 'mRadioCompany'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.collector_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mFragmentLayout = Utils.findRequiredViewAsType(source, R.id.collector_fragment_layout, "field 'mFragmentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectorActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRadioJob = null;
    target.mRadioCompany = null;
    target.mRadioGroup = null;
    target.mFragmentLayout = null;
  }
}
