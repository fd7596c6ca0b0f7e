/*
 * Binds the views of a PunchCardFragment. It assigns sixteen views to the fragment's fields and
 * gives six views a debouncing click listener that forwards to onViewClicked. Five of the clicked
 * views are also fields. The againLocation view is only clicked and is not stored on the fragment.
 * The six clicked views are kept in this class so unbind can detach their listeners after clearing
 * the fragment's fields.
 */
package com.example.jczp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class PunchCardFragment_ViewBinding implements Unbinder {
  private PunchCardFragment target;

  /**
   * These six fields hold the views that have click listeners, one for each listener set in the
   * constructor.
   */
  private View view2131296379;

  private View view2131296374;

  private View view2131296377;

  private View view2131296378;

  private View view2131296373;

  private View view2131296376;

  @UiThread
  public PunchCardFragment_ViewBinding(final PunchCardFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once. castView then checks its
    // type against the field, and the description names both uses so a lookup error points to
    // either one.
    view = Utils.findRequiredView(source, R.id.card_text_company, "field 'mTextCompany' and method 'onViewClicked'");
    target.mTextCompany = Utils.castView(view, R.id.card_text_company, "field 'mTextCompany'", TextView.class);
    view2131296379 = view;
    // Every listener calls the same onViewClicked, and rapid repeated taps are merged into one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_remind_image, "field 'mRemindImage' and method 'onViewClicked'");
    target.mRemindImage = Utils.castView(view, R.id.card_remind_image, "field 'mRemindImage'", ImageView.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the ones below it until card_text_card_in are fields only and have no click
    // handling.
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.card_text_date, "field 'mTextDate'", TextView.class);
    target.mTextWeek = Utils.findRequiredViewAsType(source, R.id.card_text_week, "field 'mTextWeek'", TextView.class);
    target.mTextHourOne = Utils.findRequiredViewAsType(source, R.id.card_text_hour_one, "field 'mTextHourOne'", TextView.class);
    target.mTextHourTwo = Utils.findRequiredViewAsType(source, R.id.card_text_hour_two, "field 'mTextHourTwo'", TextView.class);
    target.mTextMinuteOne = Utils.findRequiredViewAsType(source, R.id.card_text_minute_one, "field 'mTextMinuteOne'", TextView.class);
    target.mTextMinuteTwo = Utils.findRequiredViewAsType(source, R.id.card_text_minute_two, "field 'mTextMinuteTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_text_card_in, "field 'mTextCardIn' and method 'onViewClicked'");
    target.mTextCardIn = Utils.castView(view, R.id.card_text_card_in, "field 'mTextCardIn'", TextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_text_card_out, "field 'mTextCardOut' and method 'onViewClicked'");
    target.mTextCardOut = Utils.castView(view, R.id.card_text_card_out, "field 'mTextCardOut'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTextAddress and mTextPunchHint are plain TextView fields with no listener.
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.card_text_address, "field 'mTextAddress'", TextView.class);
    target.mTextPunchHint = Utils.findRequiredViewAsType(source, R.id.card_text_punchHint, "field 'mTextPunchHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_linear_recorder, "field 'mLinearRecorder' and method 'onViewClicked'");
    target.mLinearRecorder = Utils.castView(view, R.id.card_linear_recorder, "field 'mLinearRecorder'", LinearLayout.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The work name and time views, and the layout that holds them, are fields only.
    target.mTextWork = Utils.findRequiredViewAsType(source, R.id.punchCard_text_workName, "field 'mTextWork'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.punchCard_text_workTime, "field 'mTextTime'", TextView.class);
    target.mLinearWork = Utils.findRequiredViewAsType(source, R.id.punchCord_linear_work, "field 'mLinearWork'", LinearLayout.class);
    // This view is looked up only for its listener, so its reference lives here and not on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.card_text_againLocation, "method 'onViewClicked'");
    view2131296376 = view;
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
    PunchCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields are nulled. A repeated unbind then fails at the check
    // above and does not run again.
    this.target = null;

    target.mTextCompany = null;
    target.mRemindImage = null;
    target.mTextDate = null;
    target.mTextWeek = null;
    target.mTextHourOne = null;
    target.mTextHourTwo = null;
    target.mTextMinuteOne = null;
    target.mTextMinuteTwo = null;
    target.mTextCardIn = null;
    target.mTextCardOut = null;
    target.mTextAddress = null;
    target.mTextPunchHint = null;
    target.mLinearRecorder = null;
    target.mTextWork = null;
    target.mTextTime = null;
    target.mLinearWork = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that capture the fragment.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
