/*
 * Binds nine views of the AllJobActivity layout to its fields by id, and clears them again on
 * unbind. The one-argument constructor passes the activity's window decor view as the root. The
 * two-argument constructor looks up each id under that root with ButterKnife's required lookup,
 * which fails if a view is missing or has a different type.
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

public class AllJobActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private AllJobActivity target;

  @UiThread
  public AllJobActivity_ViewBinding(AllJobActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's content
    // view can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllJobActivity_ViewBinding(AllJobActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.all_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.all_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.all_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mRadioRecommend = Utils.findRequiredViewAsType(source, R.id.all_radio_recommend, "field 'mRadioRecommend'", RadioButton.class);
    target.mRadioType = Utils.findRequiredViewAsType(source, R.id.all_radio_type, "field 'mRadioType'", RadioButton.class);
    target.mRadioOrder = Utils.findRequiredViewAsType(source, R.id.all_radio_order, "field 'mRadioOrder'", RadioButton.class);
    target.mRadioFiltrate = Utils.findRequiredViewAsType(source, R.id.all_radio_filtrate, "field 'mRadioFiltrate'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.all_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mLinearHeight = Utils.findRequiredViewAsType(source, R.id.height_linear_one, "field 'mLinearHeight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllJobActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to these views once unbind has
    // run.
    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
    target.mRadioRecommend = null;
    target.mRadioType = null;
    target.mRadioOrder = null;
    target.mRadioFiltrate = null;
    target.mRadioGroup = null;
    target.mLinearHeight = null;
  }
}
