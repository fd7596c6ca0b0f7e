/*
 * Wires WorkExperienceActivity's views and click handling. The constructor looks up each required
 * view in source by id, casts it and stores it in the activity's fields. For the four row layouts
 * and the save text it also keeps the view and attaches a debouncing click listener that forwards
 * to target.onViewClicked. unbind() reverses this by clearing the activity's fields and detaching
 * those listeners. The binding must be built on the UI thread after the layout exists, and
 * unbind() may run only once; a second call throws IllegalStateException.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class WorkExperienceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private WorkExperienceActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind() can remove its listener; only
   * views that route to onViewClicked are kept.
   */
  private View view2131296736;

  private View view2131296734;

  private View view2131296733;

  private View view2131296735;

  private View view2131296740;

  @UiThread
  public WorkExperienceActivity_ViewBinding(WorkExperienceActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExperienceActivity_ViewBinding(final WorkExperienceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.experience_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextStart = Utils.findRequiredViewAsType(source, R.id.experience_text_start, "field 'mTextStart'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the same instance is stored, cached and given the listener.
    view = Utils.findRequiredView(source, R.id.experience_linear_start, "field 'mLinearStart' and method 'onViewClicked'");
    target.mLinearStart = Utils.castView(view, R.id.experience_linear_start, "field 'mLinearStart'", LinearLayout.class);
    view2131296736 = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTextEnd = Utils.findRequiredViewAsType(source, R.id.experience_text_end, "field 'mTextEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.experience_linear_end, "field 'mLinearEnd' and method 'onViewClicked'");
    target.mLinearEnd = Utils.castView(view, R.id.experience_linear_end, "field 'mLinearEnd'", LinearLayout.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCompany = Utils.findRequiredViewAsType(source, R.id.experience_text_company, "field 'mEditCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.experience_linear_company, "field 'mLinearCompany' and method 'onViewClicked'");
    target.mLinearCompany = Utils.castView(view, R.id.experience_linear_company, "field 'mLinearCompany'", LinearLayout.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditJob = Utils.findRequiredViewAsType(source, R.id.experience_edit_job, "field 'mEditJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.experience_linear_job, "field 'mLinearJob' and method 'onViewClicked'");
    target.mLinearJob = Utils.castView(view, R.id.experience_linear_job, "field 'mLinearJob'", LinearLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.experience_text_content, "field 'mTextContent'", EditText.class);
    // Here the save text itself takes the click, unlike the four rows, where the LinearLayout
    // around the input is the target.
    view = Utils.findRequiredView(source, R.id.experience_text_save, "field 'mTextSave' and method 'onViewClicked'");
    target.mTextSave = Utils.castView(view, R.id.experience_text_save, "field 'mTextSave'", TextView.class);
    view2131296740 = view;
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
    WorkExperienceActivity target = this.target;
    // Guards against a double unbind. From here on the local copy is used, because the field is
    // cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, activity code that touches any of these fields will meet null.
    target.mTopTitle = null;
    target.mTextStart = null;
    target.mLinearStart = null;
    target.mTextEnd = null;
    target.mLinearEnd = null;
    target.mEditCompany = null;
    target.mLinearCompany = null;
    target.mEditJob = null;
    target.mLinearJob = null;
    target.mTextContent = null;
    target.mTextSave = null;

    // Removing the listeners drops each view's link to the anonymous listeners, which hold target.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
