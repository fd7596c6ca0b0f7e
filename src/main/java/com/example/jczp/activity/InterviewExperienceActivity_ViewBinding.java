/*
 * Connects InterviewExperienceActivity's fields to the views of its layout and routes clicks on
 * the position text to onViewClicked. The constructor looks up each id under the given root, which
 * is the window's decor view in the one-argument form, and assigns the typed view to the matching
 * field. unbind clears every field and removes the click listener it installed. It may run only
 * once per binding.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class InterviewExperienceActivity_ViewBinding implements Unbinder {
  private InterviewExperienceActivity target;

  /**
   * Kept so unbind can remove the click listener from the position text after the activity's field
   * has been nulled.
   */
  private View postNameView;

  @UiThread
  public InterviewExperienceActivity_ViewBinding(InterviewExperienceActivity target) {
    // The decor view is the root of the activity's window, so the layout must already be set when
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewExperienceActivity_ViewBinding(final InterviewExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or its view is not of the given class,
    // and its message names the field from the string argument.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mInterviewSuccessButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_interviewSuccess_button, "field 'mInterviewSuccessButton'", RadioButton.class);
    target.mInterviewGood = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_interviewGood_button, "field 'mInterviewGood'", RadioButton.class);
    target.mInterviewBadButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_interviewBad_button, "field 'mInterviewBadButton'", RadioButton.class);
    target.mInterviewFailButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_interviewFail_button, "field 'mInterviewFailButton'", RadioButton.class);
    target.mResultGroup = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_result_group, "field 'mResultGroup'", RadioGroup.class);
    target.mDifficultEasyButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_difficultEasy_button, "field 'mDifficultEasyButton'", RadioButton.class);
    target.mDifficultNormalButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_difficultNormal_button, "field 'mDifficultNormalButton'", RadioButton.class);
    target.mDifficultDifficultButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_difficultDifficult_button, "field 'mDifficultDifficultButton'", RadioButton.class);
    target.mDifficultGroup = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_difficult_group, "field 'mDifficultGroup'", RadioGroup.class);
    target.mFeelGoodButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_feelGood_button, "field 'mFeelGoodButton'", RadioButton.class);
    target.mFeelNormalButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_feelNormal_button, "field 'mFeelNormalButton'", RadioButton.class);
    target.mFeelBadButton = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_feelBad_button, "field 'mFeelBadButton'", RadioButton.class);
    target.mFeelGroup = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_feel_group, "field 'mFeelGroup'", RadioGroup.class);
    // The position text is looked up once and shared by the field and the click handler, which is
    // why the description string names both.
    view = Utils.findRequiredView(source, R.id.interviewExperienceActivity_postName_text, "field 'mPostNameText' and method 'onViewClicked'");
    target.mPostNameText = Utils.castView(view, R.id.interviewExperienceActivity_postName_text, "field 'mPostNameText'", TextView.class);
    postNameView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mInterviewNotificationEdit = Utils.findRequiredViewAsType(source, R.id.interviewExperienceActivity_interviewNotification_edit, "field 'mInterviewNotificationEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewExperienceActivity target = this.target;
    // A second call throws; target is cleared first so this binding keeps no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mInterviewSuccessButton = null;
    target.mInterviewGood = null;
    target.mInterviewBadButton = null;
    target.mInterviewFailButton = null;
    target.mResultGroup = null;
    target.mDifficultEasyButton = null;
    target.mDifficultNormalButton = null;
    target.mDifficultDifficultButton = null;
    target.mDifficultGroup = null;
    target.mFeelGoodButton = null;
    target.mFeelNormalButton = null;
    target.mFeelBadButton = null;
    target.mFeelGroup = null;
    target.mPostNameText = null;
    target.mInterviewNotificationEdit = null;

    // Removing the listener lets the view drop the anonymous handler, which holds a reference to
    // the activity.
    postNameView.setOnClickListener(null);
    postNameView = null;
  }
}
