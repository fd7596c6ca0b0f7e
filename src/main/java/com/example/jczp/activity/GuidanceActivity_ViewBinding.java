/*
 * Binds the guide screen's banner and enter text to the activity's fields from a view tree. On
 * unbind it nulls them so the activity no longer holds those views, and a second unbind throws.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type, naming the field in the
    // message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.guidance_banner, "field 'mBanner'", BGABanner.class);
    target.mTextInto = Utils.findRequiredViewAsType(source, R.id.guidance_text_into, "field 'mTextInto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTextInto = null;
  }
}
