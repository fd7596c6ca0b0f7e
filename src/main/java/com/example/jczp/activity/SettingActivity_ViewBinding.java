/*
 * Binds SettingActivity's sixteen view fields and ten click targets. The constructor finds each
 * view by id under the source view, assigns the activity's fields, and installs a debouncing
 * listener that calls target.onViewClicked on the six setting rows and on the return, logout,
 * protocol and privacy texts. Each clicked view is also held in its own View field so unbind can
 * remove its listener. unbind nulls every field and listener, and throws if it is called twice.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; cleared by unbind, which uses null to detect a repeat call.
   */
  private SettingActivity target;

  private View view2131297840;

  private View view2131297842;

  private View view2131297843;

  private View view2131297844;

  private View view2131297841;

  private View view2131297839;

  private View view2131297853;

  private View view2131297848;

  private View view2131297851;

  private View view2131297850;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the lookup root, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TopTitleView; the quoted text names the
    // field in the error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.setting_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextAuth = Utils.findRequiredViewAsType(source, R.id.setting_text_auth, "field 'mTextAuth'", TextView.class);
    // Found untyped and then cast, because this view both fills mLinearAuth and takes the click
    // listener; castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.setting_linear_auth, "field 'mLinearAuth' and method 'onViewClicked'");
    target.mLinearAuth = Utils.castView(view, R.id.setting_linear_auth, "field 'mLinearAuth'", LinearLayout.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method; SettingActivity switches on the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mImageAuth = Utils.findRequiredViewAsType(source, R.id.setting_image_auth, "field 'mImageAuth'", ImageView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.setting_text_phone, "field 'mTextPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_linear_phone, "field 'mLinearPhone' and method 'onViewClicked'");
    target.mLinearPhone = Utils.castView(view, R.id.setting_linear_phone, "field 'mLinearPhone'", LinearLayout.class);
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextQq = Utils.findRequiredViewAsType(source, R.id.setting_text_qq, "field 'mTextQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_linear_qq, "field 'mLinearQq' and method 'onViewClicked'");
    target.mLinearQq = Utils.castView(view, R.id.setting_linear_qq, "field 'mLinearQq'", LinearLayout.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field mImageQq is filled from the setting_image_qq_next id, and mImageWeiXin below from
    // setting_image_weixin_next.
    target.mImageQq = Utils.findRequiredViewAsType(source, R.id.setting_image_qq_next, "field 'mImageQq'", ImageView.class);
    target.mTextWeixin = Utils.findRequiredViewAsType(source, R.id.setting_text_weixin, "field 'mTextWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_linear_weixin, "field 'mLinearWeixin' and method 'onViewClicked'");
    target.mLinearWeixin = Utils.castView(view, R.id.setting_linear_weixin, "field 'mLinearWeixin'", LinearLayout.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageWeiXin = Utils.findRequiredViewAsType(source, R.id.setting_image_weixin_next, "field 'mImageWeiXin'", ImageView.class);
    target.mTextClear = Utils.findRequiredViewAsType(source, R.id.setting_text_clear, "field 'mTextClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_linear_clear, "field 'mLinearClear' and method 'onViewClicked'");
    target.mLinearClear = Utils.castView(view, R.id.setting_linear_clear, "field 'mLinearClear'", LinearLayout.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextAbout = Utils.findRequiredViewAsType(source, R.id.setting_text_about, "field 'mTextAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_linear_about, "field 'mLinearAbout' and method 'onViewClicked'");
    target.mLinearAbout = Utils.castView(view, R.id.setting_linear_about, "field 'mLinearAbout'", LinearLayout.class);
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only click targets; the activity has no fields for them, so only this
    // class keeps them.
    view = Utils.findRequiredView(source, R.id.setting_text_return, "method 'onViewClicked'");
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_text_logout, "method 'onViewClicked'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_text_protocol, "method 'onViewClicked'");
    view2131297851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_text_privacy, "method 'onViewClicked'");
    view2131297850 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws rather than touching an activity whose bindings are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity's window.
    target.mTopTitle = null;
    target.mTextAuth = null;
    target.mLinearAuth = null;
    target.mImageAuth = null;
    target.mTextPhone = null;
    target.mLinearPhone = null;
    target.mTextQq = null;
    target.mLinearQq = null;
    target.mImageQq = null;
    target.mTextWeixin = null;
    target.mLinearWeixin = null;
    target.mImageWeiXin = null;
    target.mTextClear = null;
    target.mLinearClear = null;
    target.mTextAbout = null;
    target.mLinearAbout = null;

    // Each listener is removed before its field is nulled; the order matches the order in which
    // the constructor set them.
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
  }
}
