/*
 * Looks up the big-picture screen's pager and page-title views and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SlideViewPager;

public class BigPictureActivity_ViewBinding implements Unbinder {
  private BigPictureActivity target;

  @UiThread
  public BigPictureActivity_ViewBinding(BigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPictureActivity_ViewBinding(BigPictureActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bigPicture_view_pager, "field 'mViewPager'", SlideViewPager.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.bigPicture_text_page, "field 'mTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPictureActivity target = this.target;
    // The target is nulled before the fields, so a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitleText = null;
  }
}
