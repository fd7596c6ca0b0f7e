/*
 * Connects a ResumeActivity to the views of its layout and later disconnects it. The constructor
 * finds each required view by id under a root view and stores it in the activity's field. For
 * seven clickable views it also keeps the view in a private field and sets a listener that
 * forwards the click to the activity's single onViewClicked method. unbind reverses all of this:
 * it nulls the activity's view fields, removes each stored listener and drops the stored views,
 * and it works only once per binding.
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
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;

public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind,
   * which treats null here as the sign of an earlier call.
   */
  private ResumeActivity target;

  /**
   * This field and the six like it below each keep one clickable view, so that unbind can remove
   * the listener that the constructor set on it.
   */
  private View view2131297745;

  private View view2131297735;

  private View view2131297737;

  private View view2131297738;

  private View view2131297740;

  private View view2131297734;

  private View view2131297757;

  @UiThread
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole window of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. target is final because the anonymous listeners below capture
   * it, so each listener holds the activity until unbind removes it. Each lookup fails with an
   * exception naming the field if the id is not found under source.
   */
  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, from its lookup through its cast, its storage in a
    // private field and its listener.
    View view;
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.resume_text_name, "field 'mTextName'", TextView.class);
    // Looked up untyped and cast separately, because the same view object must also be stored in
    // view2131297745 and given the click listener.
    view = Utils.findRequiredView(source, R.id.resume_text_edit, "field 'mTextEdit' and method 'onViewClicked'");
    target.mTextEdit = Utils.castView(view, R.id.resume_text_edit, "field 'mTextEdit'", TextView.class);
    view2131297745 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. doClick
    // passes the clicked view on, so onViewClicked can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextSex = Utils.findRequiredViewAsType(source, R.id.resume_text_sex, "field 'mTextSex'", TextView.class);
    // mViewSex and mViewAge are plain View fields, so no cast is applied to them.
    target.mViewSex = Utils.findRequiredView(source, R.id.resume_text_sex_view, "field 'mViewSex'");
    target.mTextAge = Utils.findRequiredViewAsType(source, R.id.resume_text_age, "field 'mTextAge'", TextView.class);
    target.mViewAge = Utils.findRequiredView(source, R.id.resume_text_age_view, "field 'mViewAge'");
    target.mTextEducation = Utils.findRequiredViewAsType(source, R.id.resume_text_education, "field 'mTextEducation'", TextView.class);
    target.mTextWorkYear = Utils.findRequiredViewAsType(source, R.id.resume_text_work_year, "field 'mTextWorkYear'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.resume_text_phone, "field 'mTextPhone'", TextView.class);
    target.mCircleHeader = Utils.findRequiredViewAsType(source, R.id.resume_circle_header, "field 'mCircleHeader'", CircleImageView.class);
    target.mTextCityHope = Utils.findRequiredViewAsType(source, R.id.resume_text_city_hope, "field 'mTextCityHope'", TextView.class);
    // Here the row itself takes the click, not mTextCityHope inside it. The job and money rows
    // below repeat this pattern.
    view = Utils.findRequiredView(source, R.id.resume_linear_city_hope, "field 'mLinearCityHope' and method 'onViewClicked'");
    target.mLinearCityHope = Utils.castView(view, R.id.resume_linear_city_hope, "field 'mLinearCityHope'", LinearLayout.class);
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextJobHope = Utils.findRequiredViewAsType(source, R.id.resume_text_job_hope, "field 'mTextJobHope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_linear_job_hope, "field 'mLinearJobHope' and method 'onViewClicked'");
    target.mLinearJobHope = Utils.castView(view, R.id.resume_linear_job_hope, "field 'mLinearJobHope'", LinearLayout.class);
    view2131297737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextMoneyHope = Utils.findRequiredViewAsType(source, R.id.resume_text_money_hope, "field 'mTextMoneyHope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_linear_money_hope, "field 'mLinearMoneyHope' and method 'onViewClicked'");
    target.mLinearMoneyHope = Utils.castView(view, R.id.resume_linear_money_hope, "field 'mLinearMoneyHope'", LinearLayout.class);
    view2131297738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollList = Utils.findRequiredViewAsType(source, R.id.resume_scroll_list, "field 'mScrollList'", ScrollViewWithListView.class);
    view = Utils.findRequiredView(source, R.id.resume_text_add_work, "field 'mTextAddWork' and method 'onViewClicked'");
    target.mTextAddWork = Utils.castView(view, R.id.resume_text_add_work, "field 'mTextAddWork'", TextView.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.resume_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.resume_text_hint, "field 'mTextHint'", TextView.class);
    target.mLinearHint = Utils.findRequiredViewAsType(source, R.id.resume_linear_hint, "field 'mLinearHint'", LinearLayout.class);
    // Close icon of the hint row. Only this image gets a listener; mLinearHint does not.
    view = Utils.findRequiredView(source, R.id.resume_image_hint_close, "field 'mImageHintClose' and method 'onViewClicked'");
    target.mImageHintClose = Utils.castView(view, R.id.resume_image_hint_close, "field 'mImageHintClose'", ImageView.class);
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view. Like the other six, it routes to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.resume_text_work_edit, "field 'mTextWorkEdit' and method 'onViewClicked'");
    target.mTextWorkEdit = Utils.castView(view, R.id.resume_text_work_edit, "field 'mTextWorkEdit'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs at most once per binding. A second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be released with the layout while the activity
    // object lives on.
    target.mTextName = null;
    target.mTextEdit = null;
    target.mTextSex = null;
    target.mViewSex = null;
    target.mTextAge = null;
    target.mViewAge = null;
    target.mTextEducation = null;
    target.mTextWorkYear = null;
    target.mTextPhone = null;
    target.mCircleHeader = null;
    target.mTextCityHope = null;
    target.mLinearCityHope = null;
    target.mTextJobHope = null;
    target.mLinearJobHope = null;
    target.mTextMoneyHope = null;
    target.mLinearMoneyHope = null;
    target.mScrollList = null;
    target.mTextAddWork = null;
    target.mTopTitle = null;
    target.mTextHint = null;
    target.mLinearHint = null;
    target.mImageHintClose = null;
    target.mTextWorkEdit = null;

    // Removing each listener drops the anonymous class and the target reference it captured. The
    // stored view is then released.
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297737.setOnClickListener(null);
    view2131297737 = null;
    view2131297738.setOnClickListener(null);
    view2131297738 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
  }
}
