/*
 * Binds SetRemindActivity's views and click handlers. The constructor looks up each view by id
 * under the source view, stores it in the activity's fields, and routes clicks on the two
 * selection rows and the add text to target.onViewClicked. Each view that gets a listener is also
 * kept in its own View field so unbind can detach it. unbind clears the activity's fields and
 * those listeners, and works only once per binding.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class SetRemindActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SetRemindActivity target;

  private View view2131297831;

  private View view2131297833;

  private View view2131297830;

  @UiThread
  public SetRemindActivity_ViewBinding(SetRemindActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRemindActivity_ViewBinding(final SetRemindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.setRemind_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSelectInText = Utils.findRequiredViewAsType(source, R.id.setRemind_selectIn_text, "field 'mSelectInText'", TextView.class);
    // Looked up once without a type and then cast, because the same view both fills
    // mSelectInLinear and receives the click listener.
    view = Utils.findRequiredView(source, R.id.setRemind_selectIn_linear, "field 'mSelectInLinear' and method 'onViewClicked'");
    target.mSelectInLinear = Utils.castView(view, R.id.setRemind_selectIn_linear, "field 'mSelectInLinear'", LinearLayout.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onViewClicked; the activity tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.mSelectOutText = Utils.findRequiredViewAsType(source, R.id.setRemind_selectOut_text, "field 'mSelectOutText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setRemind_selectOut_linear, "field 'mSelectOutLinear' and method 'onViewClicked'");
    target.mSelectOutLinear = Utils.castView(view, R.id.setRemind_selectOut_linear, "field 'mSelectOutLinear'", LinearLayout.class);
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target: no activity field holds this view, so it is kept only in view2131297830
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.setRemind_add_text, "method 'onViewClicked'");
    view2131297830 = view;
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
    SetRemindActivity target = this.target;
    // Calling unbind a second time throws instead of clearing an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSelectInText = null;
    target.mSelectInLinear = null;
    target.mSelectOutText = null;
    target.mSelectOutLinear = null;

    // Removing the listeners drops the anonymous objects that reference the activity through
    // target.
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
  }
}
