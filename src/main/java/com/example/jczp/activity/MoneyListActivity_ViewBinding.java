/*
 * Binds six views of the money-list screen into a MoneyListActivity's fields and sends clicks on
 * the type and date text views to its onViewClicked handler. Those two views are also kept in
 * fields of their own, so unbind can detach their click listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;

public class MoneyListActivity_ViewBinding implements Unbinder {
  private MoneyListActivity target;

  /**
   * Kept so that unbind can still remove this view's listener after the activity's field has been
   * nulled.
   */
  private View transactionTypeClickView;
  private View selectDateClickView;

  @UiThread
  public MoneyListActivity_ViewBinding(MoneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyListActivity_ViewBinding(final MoneyListActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.moneyList_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The description names both the field and the method, so a missing id is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.moneyList_transactionType_text, "field 'mTransactionTypeText' and method 'onViewClicked'");
    // The type is checked separately from the lookup; a view that is not a TextView fails here,
    // with the field named in the error.
    target.mTransactionTypeText = Utils.castView(view, R.id.moneyList_transactionType_text, "field 'mTransactionTypeText'", TextView.class);
    transactionTypeClickView = view;
    // The debouncing listener filters out rapid repeated clicks before it forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyList_selectDate_text, "field 'mSelectDateText' and method 'onViewClicked'");
    target.mSelectDateText = Utils.castView(view, R.id.moneyList_selectDate_text, "field 'mSelectDateText'", TextView.class);
    selectDateClickView = view;
    // Same forwarding as for the type view; onViewClicked tells the two views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIncomeValueMonthText = Utils.findRequiredViewAsType(source, R.id.moneyList_incomeValueMonth_text, "field 'mIncomeValueMonthText'", TextView.class);
    target.mExpendValueMonthText = Utils.findRequiredViewAsType(source, R.id.moneyList_expendValueMonth_text, "field 'mExpendValueMonthText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.moneyList_list_view, "field 'mListView'", ScrollViewWithListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTransactionTypeText = null;
    target.mSelectDateText = null;
    target.mIncomeValueMonthText = null;
    target.mExpendValueMonthText = null;
    target.mListView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and those
    // listeners reference the activity.
    transactionTypeClickView.setOnClickListener(null);
    transactionTypeClickView = null;
    selectDateClickView.setOnClickListener(null);
    selectDateClickView = null;
  }
}
