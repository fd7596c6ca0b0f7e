/*
 * Binds the wallet screen's views and click handlers and undoes both. The two-argument constructor
 * looks up each required id in source and casts it where a field is typed. The get row is both a
 * field and a click target, while the detail and money rows are only click targets. Each of the
 * three rows gets a DebouncingOnClickListener that forwards to onViewClicked. Each row is also
 * kept in a view field so unbind can remove its listener later.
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

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  /**
   * Kept only so unbind can detach the listener. view2131297493, view2131297492 and view2131297494
   * hold the get, detail and money rows respectively.
   */
  private View view2131297493;

  private View view2131297492;

  private View view2131297494;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.money_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.money_text_money, "field 'mTextMoney'", TextView.class);
    target.mTextFreeze = Utils.findRequiredViewAsType(source, R.id.money_text_freeze, "field 'mTextFreeze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_linear_get, "field 'mLinearGet' and method 'onViewClicked'");
    target.mLinearGet = Utils.castView(view, R.id.money_linear_get, "field 'mLinearGet'", LinearLayout.class);
    view2131297493 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a
    // quick double tap does not forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_linear_detail, "method 'onViewClicked'");
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_linear_money, "method 'onViewClicked'");
    view2131297494 = view;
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
    MyMoneyActivity target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextMoney = null;
    target.mTextFreeze = null;
    target.mLinearGet = null;

    // Removing the listeners lets the views stop referencing the anonymous classes that capture
    // target.
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
  }
}
