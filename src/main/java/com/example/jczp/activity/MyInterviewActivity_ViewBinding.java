/*
 * Binds the interview screen's annotated fields to views in its layout and clears them on unbind.
 * The one-argument constructor searches the activity's decor view. The two-argument one finds each
 * id in source and casts it to the field's type, and it fails when a view is absent or of the
 * wrong class. unbind detaches the target before nulling all five fields.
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

public class MyInterviewActivity_ViewBinding implements Unbinder {
  private MyInterviewActivity target;

  @UiThread
  public MyInterviewActivity_ViewBinding(MyInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInterviewActivity_ViewBinding(MyInterviewActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.myInterview_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mAllTimeButton = Utils.findRequiredViewAsType(source, R.id.myInterview_allTime_button, "field 'mAllTimeButton'", RadioButton.class);
    target.mPartTimeButton = Utils.findRequiredViewAsType(source, R.id.myInterview_partTime_button, "field 'mPartTimeButton'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.myInterview_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mShowFragment = Utils.findRequiredViewAsType(source, R.id.myInterview_show_fragment, "field 'mShowFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInterviewActivity target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAllTimeButton = null;
    target.mPartTimeButton = null;
    target.mRadioGroup = null;
    target.mShowFragment = null;
  }
}
