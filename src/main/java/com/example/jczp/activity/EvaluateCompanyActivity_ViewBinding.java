/*
 * Connects EvaluateCompanyActivity's view fields to the views in its layout and later disconnects
 * them. A constructor looks up eleven views by resource id and assigns each one to the activity
 * field of the expected type, and unbind clears the same fields. The binder has to be created
 * after the activity's content view is set, because the lookups need those views to exist, and
 * unbind may be called only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.RatingBar;
import com.example.jczp.helper.TopTitleView;

public class EvaluateCompanyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EvaluateCompanyActivity target;

  @UiThread
  public EvaluateCompanyActivity_ViewBinding(EvaluateCompanyActivity target) {
    // Using the window's decor view as the search root lets any view in the activity's window be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateCompanyActivity_ViewBinding(EvaluateCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mRecommendRecommendButton = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_recommendRecommend_button, "field 'mRecommendRecommendButton'", RadioButton.class);
    target.mNotRecommendButton = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_recommendNotRecommend_button, "field 'mNotRecommendButton'", RadioButton.class);
    target.mRecommendGroup = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_recommend_group, "field 'mRecommendGroup'", RadioGroup.class);
    target.mCompanyRecommendButton = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_companyRecommend_button, "field 'mCompanyRecommendButton'", RadioButton.class);
    target.evaluateCompanyActivityCompanyNormalButton = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_companyNormal_button, "field 'evaluateCompanyActivityCompanyNormalButton'", RadioButton.class);
    target.mCompanyNotRecommendButton = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_companyNotRecommend_button, "field 'mCompanyNotRecommendButton'", RadioButton.class);
    target.mCompanyGroup = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_company_group, "field 'mCompanyGroup'", RadioGroup.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_remark_edit, "field 'mRemarkEdit'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluateCompanyActivity_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateCompanyActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds references to its views after
    // unbinding.
    target.mTopTitle = null;
    target.mRatingBar = null;
    target.mRecommendRecommendButton = null;
    target.mNotRecommendButton = null;
    target.mRecommendGroup = null;
    target.mCompanyRecommendButton = null;
    target.evaluateCompanyActivityCompanyNormalButton = null;
    target.mCompanyNotRecommendButton = null;
    target.mCompanyGroup = null;
    target.mRemarkEdit = null;
    target.mRecyclerView = null;
  }
}
