/*
 * Binds CirclePostActivity's views and click handling. The constructor finds each required view
 * under a root view and writes it into the activity's fields. The four text views (gambit,
 * location, label, title) get a debounced listener that forwards to onViewClicked. Those four
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind may run once after construction: it clears the activity fields and the listeners, and any
 * later call throws.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class CirclePostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind call is detected.
   */
  private CirclePostActivity target;

  private View view2131296496;

  private View view2131296497;

  private View view2131296498;

  private View view2131296499;

  @UiThread
  public CirclePostActivity_ViewBinding(CirclePostActivity target) {
    // The one-argument form uses the activity window's decor view as the lookup root, so
    // setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePostActivity_ViewBinding(final CirclePostActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circlePost_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.circlePost_edit_content, "field 'mEditContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circlePost_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the listener, and the description names both so that a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.circlePost_text_gambit, "field 'mTextGambit' and method 'onViewClicked'");
    target.mTextGambit = Utils.castView(view, R.id.circlePost_text_gambit, "field 'mTextGambit'", TextView.class);
    // Kept so that unbind can remove this listener later; the four clicked views each have such a
    // field.
    view2131296496 = view;
    // All four text views route to the same onViewClicked, which has to tell them apart by the
    // clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circlePost_text_location, "field 'mTextLocation' and method 'onViewClicked'");
    target.mTextLocation = Utils.castView(view, R.id.circlePost_text_location, "field 'mTextLocation'", TextView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circlePost_text_label, "field 'mTextLabel' and method 'onViewClicked'");
    target.mTextLabel = Utils.castView(view, R.id.circlePost_text_label, "field 'mTextLabel'", TextView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circlePost_text_title, "field 'mTextTitle' and method 'onViewClicked'");
    target.mTextTitle = Utils.castView(view, R.id.circlePost_text_title, "field 'mTextTitle'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.circlePost_linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.circlePost_edit_title, "field 'mEditTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePostActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditContent = null;
    target.mRecyclerView = null;
    target.mTextGambit = null;
    target.mTextLocation = null;
    target.mTextLabel = null;
    target.mTextTitle = null;
    target.mLinearTitle = null;
    target.mEditTitle = null;

    // Each anonymous listener holds the activity as target, so detaching them stops the views from
    // keeping the activity reachable.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
