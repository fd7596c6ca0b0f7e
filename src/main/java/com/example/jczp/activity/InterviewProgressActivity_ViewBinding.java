/*
 * Wires the views of the interview-progress screen into an InterviewProgressActivity and routes
 * their clicks back to it. The constructor looks up every view by resource ID under one root and
 * stores each into the activity's matching field. It attaches a debouncing click listener to nine
 * of those views, and each listener calls the same onViewClicked method with the clicked view.
 * Those nine views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind clears the activity's fields and the listeners, and works only once per
 * binding; after it runs, the activity's view fields read null.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InterviewProgressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled at the start of unbind,
   * which is how a second unbind call is detected.
   */
  private InterviewProgressActivity target;

  /**
   * Views that received a click listener, held here only so unbind can call
   * setOnClickListener(null) on each one. This includes the progress_linear_apply,
   * progress_linear_interview and progress_linear_entry views, which have no field on the
   * activity.
   */
  private View linearEndView;
  private View partTimeLinearApplyView;
  private View partTimeLinearInterviewView;
  private View partTimeLinearEntryView;
  private View partTimeTextPointView;
  private View textPointView;
  private View linearApplyView;
  private View linearInterviewView;
  private View linearEntryView;

  /**
   * Convenience entry for an activity that searches from the window's decor view. Every ID below
   * must therefore exist in the content set by setContentView, and this must run after that call.
   */
  @UiThread
  public InterviewProgressActivity_ViewBinding(InterviewProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewProgressActivity_ViewBinding(final InterviewProgressActivity target, View source) {
    // Stored before any lookup so unbind can later clear this same activity.
    this.target = target;

    View view;
    // Each required lookup throws an exception carrying the quoted description if the ID is absent
    // from the tree. The typed variant also throws if the view is not the stated class, for
    // example a progress_text_jobLabel that is not a TagFlowLayout. A layout change must keep IDs
    // and types in step with these fields.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.progress_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mJobName = Utils.findRequiredViewAsType(source, R.id.progress_text_jobName, "field 'mJobName'", TextView.class);
    target.mJobSalary = Utils.findRequiredViewAsType(source, R.id.progress_text_jobSalary, "field 'mJobSalary'", TextView.class);
    target.mJobLabel = Utils.findRequiredViewAsType(source, R.id.progress_text_jobLabel, "field 'mJobLabel'", TagFlowLayout.class);
    target.mJobCompany = Utils.findRequiredViewAsType(source, R.id.progress_text_jobCompany, "field 'mJobCompany'", TextView.class);
    target.mJobLocation = Utils.findRequiredViewAsType(source, R.id.progress_text_joblocation, "field 'mJobLocation'", TextView.class);
    target.mImageApply = Utils.findRequiredViewAsType(source, R.id.progress_image_apply, "field 'mImageApply'", ImageView.class);
    target.mTextApply = Utils.findRequiredViewAsType(source, R.id.progress_text_apply, "field 'mTextApply'", TextView.class);
    target.mImageNextOne = Utils.findRequiredViewAsType(source, R.id.progress_image_nextOne, "field 'mImageNextOne'", ImageView.class);
    target.mImageInterview = Utils.findRequiredViewAsType(source, R.id.progress_image_interview, "field 'mImageInterview'", ImageView.class);
    target.mTextInterview = Utils.findRequiredViewAsType(source, R.id.progress_text_interview, "field 'mTextInterview'", TextView.class);
    target.mImageNextTwo = Utils.findRequiredViewAsType(source, R.id.progress_image_nextTwo, "field 'mImageNextTwo'", ImageView.class);
    target.mImageEntry = Utils.findRequiredViewAsType(source, R.id.progress_image_entry, "field 'mImageEntry'", ImageView.class);
    target.mTextEntry = Utils.findRequiredViewAsType(source, R.id.progress_text_entry, "field 'mTextEntry'", TextView.class);
    target.mRelativeHint = Utils.findRequiredViewAsType(source, R.id.progress_relative_hint, "field 'mRelativeHint'", RelativeLayout.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.progress_text_hint, "field 'mTextHint'", TextView.class);
    target.mImageNextThree = Utils.findRequiredViewAsType(source, R.id.progress_image_nextThree, "field 'mImageNextThree'", ImageView.class);
    target.mImageEnd = Utils.findRequiredViewAsType(source, R.id.progress_image_end, "field 'mImageEnd'", ImageView.class);
    target.mTextEnd = Utils.findRequiredViewAsType(source, R.id.progress_text_end, "field 'mTextEnd'", TextView.class);
    // Views that are both a field and a click target are fetched untyped first and then cast, so
    // the same View object can be kept locally for unbind. The description names both the field
    // and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.progress_linear_end, "field 'mLinearEnd' and method 'onViewClicked'");
    target.mLinearEnd = Utils.castView(view, R.id.progress_linear_end, "field 'mLinearEnd'", LinearLayout.class);
    linearEndView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target forwards the clicked view itself, so onViewClicked must tell the
        // targets apart by view ID. A new target needs its own case there.
        target.onViewClicked(p0);
      }
    });
    target.mTextQuestion = Utils.findRequiredViewAsType(source, R.id.progress_text_question, "field 'mTextQuestion'", TextView.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.progress_text_info, "field 'mTextInfo'", TextView.class);
    // Both the full-time container and the part-time container (the progressPartTime_ IDs) are
    // bound here. Both groups must therefore be present in the layout, even if only one is shown
    // at a time.
    target.mAllTimeLinear = Utils.findRequiredViewAsType(source, R.id.progressAllTime_linear, "field 'mAllTimeLinear'", LinearLayout.class);
    target.mPartTimeImageApply = Utils.findRequiredViewAsType(source, R.id.progressPartTime_image_apply, "field 'mPartTimeImageApply'", ImageView.class);
    target.mPartTimeTextApply = Utils.findRequiredViewAsType(source, R.id.progressPartTime_text_apply, "field 'mPartTimeTextApply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progressPartTime_linear_apply, "field 'mPartTimeLinearApply' and method 'onViewClicked'");
    target.mPartTimeLinearApply = Utils.castView(view, R.id.progressPartTime_linear_apply, "field 'mPartTimeLinearApply'", LinearLayout.class);
    partTimeLinearApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPartTimeImageNextOne = Utils.findRequiredViewAsType(source, R.id.progressPartTime_image_nextOne, "field 'mPartTimeImageNextOne'", ImageView.class);
    target.mPartTimeImageInterview = Utils.findRequiredViewAsType(source, R.id.progressPartTime_image_interview, "field 'mPartTimeImageInterview'", ImageView.class);
    target.mPartTimeTextInterview = Utils.findRequiredViewAsType(source, R.id.progressPartTime_text_interview, "field 'mPartTimeTextInterview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progressPartTime_linear_interview, "field 'mPartTimeLinearInterview' and method 'onViewClicked'");
    target.mPartTimeLinearInterview = Utils.castView(view, R.id.progressPartTime_linear_interview, "field 'mPartTimeLinearInterview'", LinearLayout.class);
    partTimeLinearInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPartTimeImageNextTwo = Utils.findRequiredViewAsType(source, R.id.progressPartTime_image_nextTwo, "field 'mPartTimeImageNextTwo'", ImageView.class);
    target.mPartTimeImageEntry = Utils.findRequiredViewAsType(source, R.id.progressPartTime_image_entry, "field 'mPartTimeImageEntry'", ImageView.class);
    target.mPartTimeTextEntry = Utils.findRequiredViewAsType(source, R.id.progressPartTime_text_entry, "field 'mPartTimeTextEntry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progressPartTime_linear_entry, "field 'mPartTimeLinearEntry' and method 'onViewClicked'");
    target.mPartTimeLinearEntry = Utils.castView(view, R.id.progressPartTime_linear_entry, "field 'mPartTimeLinearEntry'", LinearLayout.class);
    partTimeLinearEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPartTimeTextHint = Utils.findRequiredViewAsType(source, R.id.progressPartTime_text_hint, "field 'mPartTimeTextHint'", TextView.class);
    // Here the click target is a TextView rather than a layout. The same view is stored in
    // mPartTimeTextPoint and partTimeTextPointView.
    view = Utils.findRequiredView(source, R.id.progressPartTime_text_point, "field 'mPartTimeTextPoint' and method 'onViewClicked'");
    target.mPartTimeTextPoint = Utils.castView(view, R.id.progressPartTime_text_point, "field 'mPartTimeTextPoint'", TextView.class);
    partTimeTextPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPartTimeRelativeHint = Utils.findRequiredViewAsType(source, R.id.progressPartTime_relative_hint, "field 'mPartTimeRelativeHint'", RelativeLayout.class);
    target.mPartTimeLinear = Utils.findRequiredViewAsType(source, R.id.progressPartTime_linear, "field 'mPartTimeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.progress_text_point, "field 'mTextPoint' and method 'onViewClicked'");
    target.mTextPoint = Utils.castView(view, R.id.progress_text_point, "field 'mTextPoint'", TextView.class);
    textPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are click targets only and no activity field receives them, so this object
    // holds the only reference kept to them until unbind.
    view = Utils.findRequiredView(source, R.id.progress_linear_apply, "method 'onViewClicked'");
    linearApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_linear_interview, "method 'onViewClicked'");
    linearInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_linear_entry, "method 'onViewClicked'");
    linearEntryView = view;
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
    // Copies the target into a local before nulling the field, so the clears below still have the
    // activity to work on.
    InterviewProgressActivity target = this.target;
    // A second call stops here before any view is touched; by then the listener-view fields below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // outlives it. Activity code that reads these fields after unbind sees null.
    target.mTopTitle = null;
    target.mJobName = null;
    target.mJobSalary = null;
    target.mJobLabel = null;
    target.mJobCompany = null;
    target.mJobLocation = null;
    target.mImageApply = null;
    target.mTextApply = null;
    target.mImageNextOne = null;
    target.mImageInterview = null;
    target.mTextInterview = null;
    target.mImageNextTwo = null;
    target.mImageEntry = null;
    target.mTextEntry = null;
    target.mRelativeHint = null;
    target.mTextHint = null;
    target.mImageNextThree = null;
    target.mImageEnd = null;
    target.mTextEnd = null;
    target.mLinearEnd = null;
    target.mTextQuestion = null;
    target.mTextInfo = null;
    target.mAllTimeLinear = null;
    target.mPartTimeImageApply = null;
    target.mPartTimeTextApply = null;
    target.mPartTimeLinearApply = null;
    target.mPartTimeImageNextOne = null;
    target.mPartTimeImageInterview = null;
    target.mPartTimeTextInterview = null;
    target.mPartTimeLinearInterview = null;
    target.mPartTimeImageNextTwo = null;
    target.mPartTimeImageEntry = null;
    target.mPartTimeTextEntry = null;
    target.mPartTimeLinearEntry = null;
    target.mPartTimeTextHint = null;
    target.mPartTimeTextPoint = null;
    target.mPartTimeRelativeHint = null;
    target.mPartTimeLinear = null;
    target.mTextPoint = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which refers
    // to the activity. Each of these nine view fields is non-null only if the constructor
    // completed.
    linearEndView.setOnClickListener(null);
    linearEndView = null;
    partTimeLinearApplyView.setOnClickListener(null);
    partTimeLinearApplyView = null;
    partTimeLinearInterviewView.setOnClickListener(null);
    partTimeLinearInterviewView = null;
    partTimeLinearEntryView.setOnClickListener(null);
    partTimeLinearEntryView = null;
    partTimeTextPointView.setOnClickListener(null);
    partTimeTextPointView = null;
    textPointView.setOnClickListener(null);
    textPointView = null;
    linearApplyView.setOnClickListener(null);
    linearApplyView = null;
    linearInterviewView.setOnClickListener(null);
    linearInterviewView = null;
    linearEntryView.setOnClickListener(null);
    linearEntryView = null;
  }
}
