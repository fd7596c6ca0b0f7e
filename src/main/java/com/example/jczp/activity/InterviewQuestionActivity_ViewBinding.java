/*
 * Binds the title bar and list view of the interview-question screen into the activity's fields
 * under a given root, and clears them once in unbind.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class InterviewQuestionActivity_ViewBinding implements Unbinder {
  private InterviewQuestionActivity target;

  @UiThread
  public InterviewQuestionActivity_ViewBinding(InterviewQuestionActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewQuestionActivity_ViewBinding(InterviewQuestionActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.interviewQuestion_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.interviewQuestion_list_show, "field 'mListShow'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewQuestionActivity target = this.target;
    // A second unbind reaches this check with the field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
  }
}
