/*
 * Binds FindJobActivity's annotated view fields to views found in its layout and routes clicks on
 * the send view to onViewClicked. Each binding holds the activity until unbind, which clears the
 * fields and the click listener and may run only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class FindJobActivity_ViewBinding implements Unbinder {
  private FindJobActivity target;

  /**
   * Kept so unbind can detach the click listener from the send view.
   */
  private View view2131296754;

  @UiThread
  public FindJobActivity_ViewBinding(FindJobActivity target) {
    // With no explicit source, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindJobActivity_ViewBinding(final FindJobActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the view is missing or has
    // another type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.all_evaluate_root_view, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.findJob_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRecyclerChat = Utils.findRequiredViewAsType(source, R.id.findJob_recycler_chat, "field 'mRecyclerChat'", RecyclerView.class);
    target.mRecyclerSelect = Utils.findRequiredViewAsType(source, R.id.findJob_recycler_select, "field 'mRecyclerSelect'", RecyclerView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.findJob_edit_input, "field 'mEditInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.findJob_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.findJob_text_send, "field 'mTextSend'", TextView.class);
    view2131296754 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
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
    FindJobActivity target = this.target;
    // A second call throws; nulling target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTopTitle = null;
    target.mRecyclerChat = null;
    target.mRecyclerSelect = null;
    target.mEditInput = null;
    target.mTextSend = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
  }
}
