/*
 * Wires TaskCentreActivity's title bar, banner and four TextViews to its fields, and routes clicks
 * on those four views to its onViewClicked. Each clickable view is also kept in a field of this
 * class so that unbind can remove its listener. unbind then nulls the activity fields, the target
 * and the kept views, and throws if called a second time.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class TaskCentreActivity_ViewBinding implements Unbinder {
  private TaskCentreActivity target;

  /**
   * Kept only so unbind can clear the register view's click listener; the three fields below do
   * the same for the resume, apply and share views.
   */
  private View view2131297100;

  private View view2131297101;

  private View view2131297102;

  private View view2131297103;

  @UiThread
  public TaskCentreActivity_ViewBinding(TaskCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCentreActivity_ViewBinding(final TaskCentreActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.taskCentre_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mBannerPicture = Utils.findRequiredViewAsType(source, R.id.taskCentre_banner_picture, "field 'mBannerPicture'", BGABanner.class);
    // findRequiredView followed by castView splits the lookup, so the untyped view can fill the
    // field and also receive the listener. Both calls fail with the given description if the id is
    // missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.taskCentre_image_register, "field 'mImageRegister' and method 'onViewClicked'");
    target.mImageRegister = Utils.castView(view, R.id.taskCentre_image_register, "field 'mImageRegister'", TextView.class);
    view2131297100 = view;
    // The debouncing listener drops a repeat tap that arrives while one is still being handled,
    // and passes the tapped view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskCentre_image_resume, "field 'mImageResume' and method 'onViewClicked'");
    target.mImageResume = Utils.castView(view, R.id.taskCentre_image_resume, "field 'mImageResume'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskCentre_image_apply, "field 'mImageApply' and method 'onViewClicked'");
    target.mImageApply = Utils.castView(view, R.id.taskCentre_image_apply, "field 'mImageApply'", TextView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskCentre_image_share, "field 'mImageShare' and method 'onViewClicked'");
    target.mImageShare = Utils.castView(view, R.id.taskCentre_image_share, "field 'mImageShare'", TextView.class);
    view2131297103 = view;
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
    TaskCentreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mBannerPicture = null;
    target.mImageRegister = null;
    target.mImageResume = null;
    target.mImageApply = null;
    target.mImageShare = null;

    // Removing the listeners breaks each view's link back to the activity through its anonymous
    // listener, which nulling the fields alone would not do.
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
  }
}
