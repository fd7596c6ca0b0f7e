/*
 * Assigns RealNameActivity's annotated view fields from a root view and routes clicks on four
 * views to the activity's onViewClicked. unbind reverses both steps. Each clickable view is kept
 * in its own field so unbind can remove its listener. realName_text_other gets a listener but has
 * no matching field in the activity, so it is only looked up. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.example.jczp.activity;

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
import com.example.jczp.helper.TopTitleView;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Card-front tile, kept only so unbind can clear its listener.
   */
  private View view2131297699;

  /**
   * Card-back tile, kept for the same reason.
   */
  private View view2131297701;

  /**
   * Submit view, kept for the same reason.
   */
  private View view2131297705;

  /**
   * The realName_text_other view, kept only for its listener, since the activity has no field for
   * it.
   */
  private View view2131297704;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // onCreate passes mLinearAll to AndroidBug5497Workaround right after binding, so it must be
    // assigned here.
    target.mLinearAll = Utils.findRequiredViewAsType(source, R.id.realName_linear_all, "field 'mLinearAll'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.realName_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mShowCardFront = Utils.findRequiredViewAsType(source, R.id.realName_image_cardFront_show, "field 'mShowCardFront'", ImageView.class);
    // The view is looked up untyped first so one instance serves both the field and the listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.realName_image_cardFront, "field 'mImageCardFront' and method 'onViewClicked'");
    target.mImageCardFront = Utils.castView(view, R.id.realName_image_cardFront, "field 'mImageCardFront'", ImageView.class);
    view2131297699 = view;
    // All four listeners forward to the same onViewClicked, which chooses the action by switching
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShowCardReserve = Utils.findRequiredViewAsType(source, R.id.realName_image_cardReserve_show, "field 'mShowCardReserve'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.realName_image_cardReserve, "field 'mImageCardReserve' and method 'onViewClicked'");
    target.mImageCardReserve = Utils.castView(view, R.id.realName_image_cardReserve, "field 'mImageCardReserve'", ImageView.class);
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realName_text_submit, "field 'mTextSubmit' and method 'onViewClicked'");
    target.mTextSubmit = Utils.castView(view, R.id.realName_text_submit, "field 'mTextSubmit'", TextView.class);
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named in the failure message because no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.realName_text_other, "method 'onViewClicked'");
    view2131297704 = view;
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
    RealNameActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearAll = null;
    target.mTopTitle = null;
    target.mShowCardFront = null;
    target.mImageCardFront = null;
    target.mShowCardReserve = null;
    target.mImageCardReserve = null;
    target.mTextSubmit = null;

    // Each stored view has its listener removed, so it no longer keeps a reference to the activity
    // through the anonymous listener.
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
  }
}
