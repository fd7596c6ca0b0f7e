/*
 * Connects CircleDetailActivity's @BindView fields and its @OnClick handler to views in the
 * layout, and undoes that in unbind. The two-argument constructor looks up each id through
 * Utils.findRequired…, which fails when a view is absent. It sets the activity's fields, and for
 * the circle image, the send text and the collect text it also installs listeners that all call
 * onViewClicked, so that method must tell them apart by view id. Those three views are kept in
 * fields so unbind can detach their listeners after nulling every bound field on the activity.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.ObservableScrollView;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  /**
   * Holds the circle image view so unbind can detach its click listener.
   */
  private View view2131296445;

  /**
   * Holds the send view for the same reason.
   */
  private View view2131296464;

  /**
   * Holds the collect view for the same reason.
   */
  private View view2131296457;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Searches from the window's decor view, so any id in the activity's content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circleDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The image is both a bound field and a click target, so it is found as a View, cast, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.circleDetail_circle_image, "field 'mCircleImage' and method 'onViewClicked'");
    target.mCircleImage = Utils.castView(view, R.id.circleDetail_circle_image, "field 'mCircleImage'", CircleImageView.class);
    view2131296445 = view;
    // Debounced so a rapid second tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_name, "field 'mTextName'", TextView.class);
    target.mTextCity = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_city, "field 'mTextCity'", TextView.class);
    target.mTextAge = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_age, "field 'mTextAge'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_date, "field 'mTextDate'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_content, "field 'mTextContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circleDetail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.circleDetail_tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
    target.mTextComment = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_comment, "field 'mTextComment'", TextView.class);
    target.mTextGood = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_good, "field 'mTextGood'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.circleDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.circleDetail_edit_input, "field 'mEditInput'", EditText.class);
    // The send text follows the same pattern and also calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.circleDetail_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.circleDetail_text_send, "field 'mTextSend'", TextView.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextTopic = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_topic, "field 'mTextTopic'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_address, "field 'mTextAddress'", TextView.class);
    // The root layout is bound by all_evaluate_root_view, an id outside the circleDetail_ prefix,
    // so the layout must contain a view with that id.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.all_evaluate_root_view, "field 'mRootView'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.circleDetail_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mTextLook = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_look, "field 'mTextLook'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_title, "field 'mTextTitle'", TextView.class);
    // mTextCollect is bound to circleDetail_text_collectInput, and onViewClicked receives taps
    // under that id.
    view = Utils.findRequiredView(source, R.id.circleDetail_text_collectInput, "field 'mTextCollect' and method 'onViewClicked'");
    target.mTextCollect = Utils.castView(view, R.id.circleDetail_text_collectInput, "field 'mTextCollect'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two bindings have no listener and are only set and later cleared.
    target.mInfoLinear = Utils.findRequiredViewAsType(source, R.id.circleDetail_info_linear, "field 'mInfoLinear'", LinearLayout.class);
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.circleDetail_company_text, "field 'mCompanyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCircleImage = null;
    target.mTextName = null;
    target.mTextCity = null;
    target.mTextAge = null;
    target.mTextDate = null;
    target.mTextContent = null;
    target.mRecyclerView = null;
    target.mTagFlow = null;
    target.mTextComment = null;
    target.mTextGood = null;
    target.mListShow = null;
    target.mEditInput = null;
    target.mTextSend = null;
    target.mTextTopic = null;
    target.mTextAddress = null;
    target.mRootView = null;
    target.mScrollView = null;
    target.mTextLook = null;
    target.mTextTitle = null;
    target.mTextCollect = null;
    target.mInfoLinear = null;
    target.mCompanyText = null;

    // Listeners are removed after the fields are nulled, using the saved views, because the
    // activity's fields no longer point at them.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
