/*
 * Fills BenefitActivity's view fields from its layout and clears them later, in ButterKnife's
 * binder form. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument constructor looks up each id and casts it to the field's type. unbind drops the
 * target reference first and then nulls every bound field, so a second call fails.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;

public class BenefitActivity_ViewBinding implements Unbinder {
  private BenefitActivity target;

  @UiThread
  public BenefitActivity_ViewBinding(BenefitActivity target) {
    // Searching from the decor view finds views anywhere in the activity's window, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitActivity_ViewBinding(BenefitActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name in its message when the id is absent
    // or has the wrong type, so the layout and the field types must agree.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.benefit_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.benefit_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.benefit_list_show, "field 'mListShow'", ListView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.benefit_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioRecommend = Utils.findRequiredViewAsType(source, R.id.benefit_radio_recommend, "field 'mRadioRecommend'", RadioButton.class);
    target.mRadioType = Utils.findRequiredViewAsType(source, R.id.benefit_radio_type, "field 'mRadioType'", RadioButton.class);
    target.mRadioOrder = Utils.findRequiredViewAsType(source, R.id.benefit_radio_order, "field 'mRadioOrder'", RadioButton.class);
    target.mRadioFiltrate = Utils.findRequiredViewAsType(source, R.id.benefit_radio_filtrate, "field 'mRadioFiltrate'", RadioButton.class);
    target.mLinearHeight = Utils.findRequiredViewAsType(source, R.id.height_linear_one, "field 'mLinearHeight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitActivity target = this.target;
    // Clearing target just below makes any later unbind land on this check instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSwipeRefresh = null;
    target.mListShow = null;
    target.mRadioGroup = null;
    target.mRadioRecommend = null;
    target.mRadioType = null;
    target.mRadioOrder = null;
    target.mRadioFiltrate = null;
    target.mLinearHeight = null;
  }
}
