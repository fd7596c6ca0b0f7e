/*
 * Looks up each of CardRecorderActivity's sixteen bound views by id and assigns it to the matching
 * field, and clears them all on unbind. Every lookup is required and typed, so a missing id or a
 * view of the wrong class throws at bind time with the field named in the message.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;
import com.haibin.calendarview.CalendarView;

public class CardRecorderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the flag that the bindings were already released.
   */
  private CardRecorderActivity target;

  @UiThread
  public CardRecorderActivity_ViewBinding(CardRecorderActivity target) {
    // Uses the decor view as the search root, so it works only after setContentView, which
    // CardRecorderActivity.onCreate calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecorderActivity_ViewBinding(CardRecorderActivity target, View source) {
    this.target = target;

    // The third argument only describes the field in the error raised when the view is absent or
    // has another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.recorder_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.recorder_calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.recorder_text_date, "field 'mTextDate'", TextView.class);
    target.mTextInterface = Utils.findRequiredViewAsType(source, R.id.recorder_text_hint, "field 'mTextInterface'", TextView.class);
    target.mLinearInterface = Utils.findRequiredViewAsType(source, R.id.recorder_linear_interface, "field 'mLinearInterface'", LinearLayout.class);
    target.mTextCompany = Utils.findRequiredViewAsType(source, R.id.recorder_text_company, "field 'mTextCompany'", TextView.class);
    target.mTextTimeOne = Utils.findRequiredViewAsType(source, R.id.recorder_text_time_one, "field 'mTextTimeOne'", TextView.class);
    target.mTextIn = Utils.findRequiredViewAsType(source, R.id.recorder_text_in, "field 'mTextIn'", TextView.class);
    target.mTextLocationOne = Utils.findRequiredViewAsType(source, R.id.recorder_text_location_one, "field 'mTextLocationOne'", TextView.class);
    target.mImageOn = Utils.findRequiredViewAsType(source, R.id.recorder_image_on, "field 'mImageOn'", ImageView.class);
    target.mLinearTwo = Utils.findRequiredViewAsType(source, R.id.recorder_linear_two, "field 'mLinearTwo'", LinearLayout.class);
    target.mTextTimeTwo = Utils.findRequiredViewAsType(source, R.id.recorder_text_time_two, "field 'mTextTimeTwo'", TextView.class);
    target.mTextTimeOut = Utils.findRequiredViewAsType(source, R.id.recorder_text_time_out, "field 'mTextTimeOut'", TextView.class);
    target.mTextLocationTwo = Utils.findRequiredViewAsType(source, R.id.recorder_text_location_two, "field 'mTextLocationTwo'", TextView.class);
    target.mImageOff = Utils.findRequiredViewAsType(source, R.id.recorder_image_off, "field 'mImageOff'", ImageView.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.recorder_text_info, "field 'mTextInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecorderActivity target = this.target;
    // Guards against a second unbind; the target is cleared first, so any later call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; no click listeners were set
    // here, so none need removing.
    target.mTopTitle = null;
    target.mCalendarView = null;
    target.mTextDate = null;
    target.mTextInterface = null;
    target.mLinearInterface = null;
    target.mTextCompany = null;
    target.mTextTimeOne = null;
    target.mTextIn = null;
    target.mTextLocationOne = null;
    target.mImageOn = null;
    target.mLinearTwo = null;
    target.mTextTimeTwo = null;
    target.mTextTimeOut = null;
    target.mTextLocationTwo = null;
    target.mImageOff = null;
    target.mTextInfo = null;
  }
}
