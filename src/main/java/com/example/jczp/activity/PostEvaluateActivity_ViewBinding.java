/*
 * Binds the evaluation screen's views to PostEvaluateActivity fields by resource ID and routes
 * clicks on the select and post texts to onViewClicked. The constructor looks each view up under a
 * source root, fails on a missing or mistyped view, and keeps the two clickable views so unbind
 * can detach their listeners. unbind nulls every bound field and both listeners, and a second call
 * throws because target is cleared first.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class PostEvaluateActivity_ViewBinding implements Unbinder {
  private PostEvaluateActivity target;

  /**
   * Holds the select view only so unbind can remove its click listener.
   */
  private View view2131296707;

  /**
   * Holds the post view only so unbind can remove its click listener.
   */
  private View view2131296706;

  @UiThread
  public PostEvaluateActivity_ViewBinding(PostEvaluateActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostEvaluateActivity_ViewBinding(final PostEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.evaluatePost_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.evaluatePost_edit_content, "field 'mEditContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluatePost_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.evaluatePost_text_select, "field 'mTextSelect' and method 'onViewClicked'");
    target.mTextSelect = Utils.castView(view, R.id.evaluatePost_text_select, "field 'mTextSelect'", TextView.class);
    view2131296707 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked,
    // which both clickable views share and tell apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluatePost_text_post, "field 'mTextPost' and method 'onViewClicked'");
    target.mTextPost = Utils.castView(view, R.id.evaluatePost_text_post, "field 'mTextPost'", TextView.class);
    view2131296706 = view;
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
    PostEvaluateActivity target = this.target;
    // Clearing target first makes unbind single-use; a second call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditContent = null;
    target.mRecyclerView = null;
    target.mTextSelect = null;
    target.mTextPost = null;

    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
