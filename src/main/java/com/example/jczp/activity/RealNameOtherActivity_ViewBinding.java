/*
 * Binds the real-name form's title bar, name and card inputs and submit text into a
 * RealNameOtherActivity, and sends taps on the submit text to its onViewClicked. unbind reverses
 * every assignment, so the activity no longer holds the views or receives clicks.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class RealNameOtherActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private RealNameOtherActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the submit view.
   */
  private View view7f0905ad;

  @UiThread
  public RealNameOtherActivity_ViewBinding(RealNameOtherActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameOtherActivity_ViewBinding(final RealNameOtherActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.realOther_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.realOther_edit_name, "field 'mEditName'", EditText.class);
    target.mEditCard = Utils.findRequiredViewAsType(source, R.id.realOther_edit_card, "field 'mEditCard'", EditText.class);
    // The submit view is fetched once as a plain View, so the same reference is cast into the
    // field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.realOther_text_submit, "field 'mTextSubmit' and method 'onViewClicked'");
    target.mTextSubmit = Utils.castView(view, R.id.realOther_text_submit, "field 'mTextSubmit'", TextView.class);
    view7f0905ad = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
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
    RealNameOtherActivity target = this.target;
    // A second unbind fails here instead of repeating the teardown on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditName = null;
    target.mEditCard = null;
    target.mTextSubmit = null;

    view7f0905ad.setOnClickListener(null);
    view7f0905ad = null;
  }
}
