/*
 * Connects IncomeRankingActivity's annotated fields and its click handler to the views of its
 * layout, and later disconnects them. The constructor finds each required view by id and assigns
 * it to the activity. The two clickable views get debouncing listeners that forward to
 * onViewClicked and are kept in fields so unbind can detach them. unbind nulls every reference and
 * fails on a second call.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;

public class IncomeRankingActivity_ViewBinding implements Unbinder {
  private IncomeRankingActivity target;

  private View view2131296904;

  private View view2131296911;

  @UiThread
  public IncomeRankingActivity_ViewBinding(IncomeRankingActivity target) {
    // The lookup root is the window's decor view, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeRankingActivity_ViewBinding(final IncomeRankingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's type does not match, and the quoted
    // text names the field in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.incomeRanking_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.incomeRanking_list_view, "field 'mListView'", ScrollViewWithListView.class);
    target.mHintRelative = Utils.findRequiredViewAsType(source, R.id.incomeRanking_noHint_relative, "field 'mHintRelative'", RelativeLayout.class);
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.incomeRanking_number_text, "field 'mNumberText'", TextView.class);
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.incomeRanking_header_picture, "field 'mHeaderImage'", CircleImageView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.incomeRanking_phone_text, "field 'mPhoneText'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.incomeRanking_money_text, "field 'mMoneyText'", TextView.class);
    // This view has no field, only the click handler that hides the hint panel.
    view = Utils.findRequiredView(source, R.id.incomeRanking_RankingText_text, "method 'onViewClicked'");
    view2131296904 = view;
    // Rapid repeat taps are filtered, so the handler runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeRanking_muchMoney_text, "method 'onViewClicked'");
    view2131296911 = view;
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
    IncomeRankingActivity target = this.target;
    // Rejects a second call instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
    target.mHintRelative = null;
    target.mNumberText = null;
    target.mHeaderImage = null;
    target.mPhoneText = null;
    target.mMoneyText = null;

    // Clearing the listeners drops the anonymous objects that capture target, so the views no
    // longer keep the activity reachable.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}
