/*
 * Looks up sixteen views of a money-detail screen inside a root view and stores each one in the
 * matching field of a MoneyDetailActivity, then clears those same fields when unbind is called.
 * The one-argument constructor searches the activity's whole window, and the two-argument one
 * searches any root it is given. Construction must come after the layout is inflated, and unbind
 * may run only once per binding.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the binding as already
   * released.
   */
  private MoneyDetailActivity target;

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    // Uses the window's decor view as the search root, so every view id in the activity's content
    // can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target, View source) {
    // Saved before any lookup so that unbind knows whose fields to clear.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the requested class. A layout that drops or changes one of these ids
    // therefore fails here, not later with a null field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.moneyDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mChangeMoneyText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_changeMoney_text, "field 'mChangeMoneyText'", TextView.class);
    target.mRemainMoneyText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_remainMoney_text, "field 'mRemainMoneyText'", TextView.class);
    target.mCompanyNameText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_companyName_text, "field 'mCompanyNameText'", TextView.class);
    target.mCompanyNameRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_companyName_relative, "field 'mCompanyNameRelative'", RelativeLayout.class);
    target.mPostNameText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_postName_text, "field 'mPostNameText'", TextView.class);
    target.mPostNameRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_postName_relative, "field 'mPostNameRelative'", RelativeLayout.class);
    target.mTransactionDateText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_transactionDate_text, "field 'mTransactionDateText'", TextView.class);
    target.mTransactionDateRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_transactionDate_relative, "field 'mTransactionDateRelative'", RelativeLayout.class);
    target.mTransactionTypeText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_transactionType_text, "field 'mTransactionTypeText'", TextView.class);
    target.mTransactionTypeRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_transactionType_relative, "field 'mTransactionTypeRelative'", RelativeLayout.class);
    target.mOrderNoText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_orderNo_text, "field 'mOrderNoText'", TextView.class);
    target.mOrderNoRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_orderNo_relative, "field 'mOrderNoRelative'", RelativeLayout.class);
    target.mContactText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_contact_text, "field 'mContactText'", TextView.class);
    target.mFailCauseRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_failCause_relative, "field 'mFailCauseRelative'", RelativeLayout.class);
    target.mFailCauseText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_failCause_text, "field 'mFailCauseText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding stops referencing the activity straight
    // away.
    this.target = null;

    // After these assignments any activity code that touches these view fields sees null.
    target.mTopTitle = null;
    target.mChangeMoneyText = null;
    target.mRemainMoneyText = null;
    target.mCompanyNameText = null;
    target.mCompanyNameRelative = null;
    target.mPostNameText = null;
    target.mPostNameRelative = null;
    target.mTransactionDateText = null;
    target.mTransactionDateRelative = null;
    target.mTransactionTypeText = null;
    target.mTransactionTypeRelative = null;
    target.mOrderNoText = null;
    target.mOrderNoRelative = null;
    target.mContactText = null;
    target.mFailCauseRelative = null;
    target.mFailCauseText = null;
  }
}
