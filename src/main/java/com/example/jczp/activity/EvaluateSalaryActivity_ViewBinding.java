/*
 * Binds EvaluateSalaryActivity's seven view fields and routes clicks on the post text view to the
 * activity's onViewClicked. unbind clears those fields and removes the click listener, and it can
 * be called only once.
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

public class EvaluateSalaryActivity_ViewBinding implements Unbinder {
  private EvaluateSalaryActivity target;

  /**
   * Kept so that unbind can detach the click listener installed on the post text view.
   */
  private View postTextView;

  @UiThread
  public EvaluateSalaryActivity_ViewBinding(EvaluateSalaryActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSalaryActivity_ViewBinding(final EvaluateSalaryActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.evaluateSalaryActivity_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.evaluateSalaryActivity_name_text, "field 'mNameText'", TextView.class);
    target.mSalaryEdit = Utils.findRequiredViewAsType(source, R.id.evaluateSalaryActivity_salary_edit, "field 'mSalaryEdit'", EditText.class);
    target.mWorkStateGroup = Utils.findRequiredViewAsType(source, R.id.evaluateSalaryActivity_workState_group, "field 'mWorkStateGroup'", RadioGroup.class);
    target.mOnlineButton = Utils.findRequiredViewAsType(source, R.id.evaluateSalaryActivity_online_button, "field 'mOnlineButton'", RadioButton.class);
    target.mOfflineButton = Utils.findRequiredViewAsType(source, R.id.evaluateSalaryActivity_offline_button, "field 'mOfflineButton'", RadioButton.class);
    // Looked up first as a plain View because the same view both fills mPostText and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.evaluateSalaryActivity_post_text, "field 'mPostText' and method 'onViewClicked'");
    target.mPostText = Utils.castView(view, R.id.evaluateSalaryActivity_post_text, "field 'mPostText'", TextView.class);
    postTextView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // finished handling the previous one.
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
    EvaluateSalaryActivity target = this.target;
    // A second call finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNameText = null;
    target.mSalaryEdit = null;
    target.mWorkStateGroup = null;
    target.mOnlineButton = null;
    target.mOfflineButton = null;
    target.mPostText = null;

    // Removing the listener stops later clicks from reaching the unbound activity.
    postTextView.setOnClickListener(null);
    postTextView = null;
  }
}
