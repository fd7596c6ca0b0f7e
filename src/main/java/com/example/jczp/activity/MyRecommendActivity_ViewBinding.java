/*
 * Looks up the views of MyRecommendActivity by id in a root view, stores them in the activity's
 * fields, and clears those fields again in unbind. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content view must be set before binding. Each lookup
 * throws if the id is missing or the view has another type.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;

/**
 * 我的推荐 的ViewBinding注解文件
 */
public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.myRecommend_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextGetMoney = Utils.findRequiredViewAsType(source, R.id.myRecommend_text_getMoney, "field 'mTextGetMoney'", TextView.class);
    target.mTextAllMoney = Utils.findRequiredViewAsType(source, R.id.myRecommend_text_allMoney, "field 'mTextAllMoney'", TextView.class);
    target.mTextAllPeople = Utils.findRequiredViewAsType(source, R.id.myRecommend_text_allPeople, "field 'mTextAllPeople'", TextView.class);
    target.mTextHavePeople = Utils.findRequiredViewAsType(source, R.id.myRecommend_text_havePeople, "field 'mTextHavePeople'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.myRecommend_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.myRecommend_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendActivity target = this.target;
    // A second unbind call throws here, since target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.mTopTitle = null;
    target.mTextGetMoney = null;
    target.mTextAllMoney = null;
    target.mTextAllPeople = null;
    target.mTextHavePeople = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
  }
}
