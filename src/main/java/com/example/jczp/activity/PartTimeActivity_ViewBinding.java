/*
 * Looks up PartTimeActivity's title bar, list, swipe-refresh container, radio group with its four
 * radio buttons and a LinearLayout by id, stores each in the activity's fields, and clears them in
 * unbind. No click listeners are attached here. Binding from the activity alone uses its window's
 * decor view as the root, so the content view has to be set first, and a missing id or wrong view
 * type makes a lookup throw.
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

/**
 * 兼职 的ViewBinding注解文件
 */
public class PartTimeActivity_ViewBinding implements Unbinder {
  private PartTimeActivity target;

  @UiThread
  public PartTimeActivity_ViewBinding(PartTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartTimeActivity_ViewBinding(PartTimeActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.part_time_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.part_time_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.part_time_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mRadioRecommend = Utils.findRequiredViewAsType(source, R.id.part_time_radio_recommend, "field 'mRadioRecommend'", RadioButton.class);
    target.mRadioType = Utils.findRequiredViewAsType(source, R.id.part_time_radio_type, "field 'mRadioType'", RadioButton.class);
    target.mRadioOrder = Utils.findRequiredViewAsType(source, R.id.part_time_radio_order, "field 'mRadioOrder'", RadioButton.class);
    target.mRadioFiltrate = Utils.findRequiredViewAsType(source, R.id.part_time_radio_filtrate, "field 'mRadioFiltrate'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.part_time_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // This field takes its view from an id without the part_time prefix that the other ids share,
    // and that id still has to exist in this layout.
    target.mLinearHeight = Utils.findRequiredViewAsType(source, R.id.height_linear_one, "field 'mLinearHeight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartTimeActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views after unbinding.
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
