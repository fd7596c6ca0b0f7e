/*
 * Connects IncomeInformActivity's annotated fields and its click handler to the views of its
 * layout, and later disconnects them. The constructor looks up every required view by id, stores
 * it in the activity, and gives each clickable view a debouncing listener that forwards to
 * onViewClicked, which then switches on the view id. The view fields keep those clickable views so
 * unbind can remove their listeners. unbind clears every reference and may run only once.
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

public class IncomeInformActivity_ViewBinding implements Unbinder {
  private IncomeInformActivity target;

  private View view2131296893;

  private View view2131296892;

  private View view2131296900;

  private View view2131296898;

  @UiThread
  public IncomeInformActivity_ViewBinding(IncomeInformActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeInformActivity_ViewBinding(final IncomeInformActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.incomeInform_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mIncomeCountText = Utils.findRequiredViewAsType(source, R.id.incomeInform_incomeCount_text, "field 'mIncomeCountText'", TextView.class);
    target.mIncomeValueText = Utils.findRequiredViewAsType(source, R.id.incomeInform_incomeValue_text, "field 'mIncomeValueText'", TextView.class);
    target.mLevelValueText = Utils.findRequiredViewAsType(source, R.id.incomeInform_levelValue_text, "field 'mLevelValueText'", TextView.class);
    target.mPunchDayText = Utils.findRequiredViewAsType(source, R.id.incomeInform_punchDay_text, "field 'mPunchDayText'", TextView.class);
    target.mWorkTimeText = Utils.findRequiredViewAsType(source, R.id.incomeInform_workTime_text, "field 'mWorkTimeText'", TextView.class);
    target.mWorkBenefitText = Utils.findRequiredViewAsType(source, R.id.incomeInform_workBenefit_text, "field 'mWorkBenefitText'", TextView.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.incomeInform_incomeType_text, "field 'mIncomeTypeText' and method 'onViewClicked'");
    target.mIncomeTypeText = Utils.castView(view, R.id.incomeInform_incomeType_text, "field 'mIncomeTypeText'", TextView.class);
    view2131296893 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeInform_selectDate_text, "field 'mSelectDateText' and method 'onViewClicked'");
    target.mSelectDateText = Utils.castView(view, R.id.incomeInform_selectDate_text, "field 'mSelectDateText'", TextView.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIncomeValueMonthText = Utils.findRequiredViewAsType(source, R.id.incomeInform_incomeValueMonth_text, "field 'mIncomeValueMonthText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.incomeInform_list_view, "field 'mListView'", ScrollViewWithListView.class);
    // This view gets no field, only a click handler, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.incomeInform_incomeLevel_text, "method 'onViewClicked'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeInform_muchMoney_text, "method 'onViewClicked'");
    view2131296898 = view;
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
    IncomeInformActivity target = this.target;
    // A second call fails here instead of dereferencing the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mIncomeCountText = null;
    target.mIncomeValueText = null;
    target.mLevelValueText = null;
    target.mPunchDayText = null;
    target.mWorkTimeText = null;
    target.mWorkBenefitText = null;
    target.mIncomeTypeText = null;
    target.mSelectDateText = null;
    target.mIncomeValueMonthText = null;
    target.mListView = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views no
    // longer hold the activity.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
