/*
 * Binds PersonInfoActivity's views by id into its fields and sends clicks on the header image, the
 * picker row and the save button to onViewClicked. The constructor looks up each view in the
 * source view through ButterKnife's Utils, which fails on a missing required id, and keeps the
 * three clickable views. unbind nulls every field, detaches those three listeners and works only
 * once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.TopTitleView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PersonInfoActivity target;

  /**
   * This field and the next two hold the clickable views, so unbind can remove their listeners.
   */
  private View view2131297576;

  private View view2131297579;

  private View view2131297586;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.person_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The same view fills mCircleHeader and also gets the click listener; castView checks that it
    // is a CircleImageView.
    view = Utils.findRequiredView(source, R.id.person_circle_header, "field 'mCircleHeader' and method 'onViewClicked'");
    target.mCircleHeader = Utils.castView(view, R.id.person_circle_header, "field 'mCircleHeader'", CircleImageView.class);
    view2131297576 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.person_edit_name, "field 'mEditName'", EditText.class);
    target.mRadioBoy = Utils.findRequiredViewAsType(source, R.id.person_radio_boy, "field 'mRadioBoy'", RadioButton.class);
    target.mRadioGirl = Utils.findRequiredViewAsType(source, R.id.person_radio_girl, "field 'mRadioGirl'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.person_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.person_edit_phone, "field 'mEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.person_linear_select, "field 'mLinearSelect' and method 'onViewClicked'");
    target.mLinearSelect = Utils.castView(view, R.id.person_linear_select, "field 'mLinearSelect'", LinearLayout.class);
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextBirth = Utils.findRequiredViewAsType(source, R.id.person_text_birth, "field 'mTextBirth'", TextView.class);
    target.mTextEducation = Utils.findRequiredViewAsType(source, R.id.person_text_education, "field 'mTextEducation'", TextView.class);
    target.mTextLimit = Utils.findRequiredViewAsType(source, R.id.person_text_limit, "field 'mTextLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_text_save, "field 'mTextSave' and method 'onViewClicked'");
    target.mTextSave = Utils.castView(view, R.id.person_text_save, "field 'mTextSave'", TextView.class);
    view2131297586 = view;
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
    PersonInfoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCircleHeader = null;
    target.mEditName = null;
    target.mRadioBoy = null;
    target.mRadioGirl = null;
    target.mRadioGroup = null;
    target.mEditPhone = null;
    target.mLinearSelect = null;
    target.mTextBirth = null;
    target.mTextEducation = null;
    target.mTextLimit = null;
    target.mTextSave = null;

    // Detaching the listeners stops later clicks from reaching the activity after its fields are
    // null.
    view2131297576.setOnClickListener(null);
    view2131297576 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
  }
}
