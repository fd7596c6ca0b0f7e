/*
 * Connects EditAddressActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id under the source view, assigns it to the target's field, and
 * gives the area and submit views debounced listeners that forward to onViewClicked. unbind clears
 * those fields and detaches the listeners, and it can run only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * The area view is kept so unbind can remove its click listener.
   */
  private View view2131296679;

  /**
   * The submit view is kept for the same reason; it has no field on the activity.
   */
  private View view2131296682;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no source given, the window's decor view is used, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.editAddress_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditPeople = Utils.findRequiredViewAsType(source, R.id.editAddress_edit_people, "field 'mEditPeople'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.editAddress_edit_phone, "field 'mEditPhone'", EditText.class);
    // The area view is both a field and a click target, so it is found once, cast to TextView and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.editAddress_edit_area, "field 'mTextArea' and method 'onViewClicked'");
    target.mTextArea = Utils.castView(view, R.id.editAddress_edit_area, "field 'mTextArea'", TextView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.editAddress_edit_address, "field 'mEditAddress'", EditText.class);
    // The submit view is not assigned to any field on the activity; it is only used to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.editAddress_text_submit, "method 'onViewClicked'");
    view2131296682 = view;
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
    EditAddressActivity target = this.target;
    // target is cleared on the next line, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditPeople = null;
    target.mEditPhone = null;
    target.mTextArea = null;
    target.mEditAddress = null;

    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
  }
}
