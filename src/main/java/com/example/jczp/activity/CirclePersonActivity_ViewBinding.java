/*
 * Looks up every view the CirclePersonActivity keeps as a field inside a given root view, assigns
 * each one by id with a type check, and routes clicks on the edit text to the activity's
 * onViewClicked. The binding holds on to the activity and the clicked view so that unbind can
 * later clear all those fields and detach the listener. The constructors must run on the UI thread
 * after the content view is set, and unbind may run only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;

public class CirclePersonActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private CirclePersonActivity target;

  /**
   * The one view that gets a click listener, kept only so unbind can remove that listener.
   */
  private View view2131296488;

  @UiThread
  public CirclePersonActivity_ViewBinding(CirclePersonActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePersonActivity_ViewBinding(final CirclePersonActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circlePerson_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mCircleImage = Utils.findRequiredViewAsType(source, R.id.circlePerson_circle_image, "field 'mCircleImage'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.circlePerson_text_name, "field 'mTextName'", TextView.class);
    target.mImageBoy = Utils.findRequiredViewAsType(source, R.id.circlePerson_image_boy, "field 'mImageBoy'", ImageView.class);
    target.mImageGirl = Utils.findRequiredViewAsType(source, R.id.circlePerson_image_girl, "field 'mImageGirl'", ImageView.class);
    // The edit view is fetched once and serves both the field and the click handler; the
    // description names both, so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.circlePerson_text_edit, "field 'mTextEdit' and method 'onViewClicked'");
    target.mTextEdit = Utils.castView(view, R.id.circlePerson_text_edit, "field 'mTextEdit'", TextView.class);
    view2131296488 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread's next
    // pass, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioMessage = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_message, "field 'mRadioMessage'", RadioButton.class);
    target.mRadioReply = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_reply, "field 'mRadioReply'", RadioButton.class);
    target.mRadioZan = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_zan, "field 'mRadioZan'", RadioButton.class);
    target.mRadioCollect = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_collect, "field 'mRadioCollect'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.circlePerson_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.circlePerson_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePersonActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCircleImage = null;
    target.mTextName = null;
    target.mImageBoy = null;
    target.mImageGirl = null;
    target.mTextEdit = null;
    target.mRadioMessage = null;
    target.mRadioReply = null;
    target.mRadioZan = null;
    target.mRadioCollect = null;
    target.mRadioGroup = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;

    // Detaching the listener stops the anonymous class, which holds the activity, from reaching it
    // after unbind.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
