/*
 * Wires the views of a CircleDetailNewActivity into its fields and sends clicks on three of those
 * views to its onViewClicked, following ButterKnife's Unbinder contract. The constructor looks up
 * each view by id under the source view, which is the window's decor view unless one is passed in,
 * and fails at once if a required view is absent. unbind undoes this by nulling the activity's
 * fields and detaching the listeners. unbind works only once, because a second call finds target
 * already null and throws.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.ObservableScrollView;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;

public class CircleDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value marks a binding that
   * has already been released.
   */
  private CircleDetailNewActivity target;

  /**
   * Held only so unbind can detach the click listener; the same view also sits in
   * target.mTextCollectInput, which unbind nulls separately.
   */
  private View viewCollectInputView;

  private View viewSendView;

  private View viewCommentInputView;

  @UiThread
  public CircleDetailNewActivity_ViewBinding(CircleDetailNewActivity target) {
    // Binding against the decor view means every id is searched for in the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailNewActivity_ViewBinding(final CircleDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_all_view, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextCommentCount = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_text_commentCount, "field 'mTextCommentCount'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_edit_input, "field 'mEditInput'", EditText.class);
    // This view backs both a field and a click handler, so it is looked up once, then cast into
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.circleDetailNew_text_collectInput, "field 'mTextCollectInput' and method 'onViewClicked'");
    target.mTextCollectInput = Utils.castView(view, R.id.circleDetailNew_text_collectInput, "field 'mTextCollectInput'", TextView.class);
    viewCollectInputView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_web_view, "field 'mWebView'", WebView.class);
    target.mLinearComment = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_linear_comment, "field 'mLinearComment'", LinearLayout.class);
    // The send view has no field in the activity; it is kept only in viewSendView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.circleDetailNew_text_send, "method 'onViewClicked'");
    viewSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleDetailNew_text_commentInput, "method 'onViewClicked'");
    viewCommentInputView = view;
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
    CircleDetailNewActivity target = this.target;
    // A second call to unbind lands here and throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTopTitle = null;
    target.mTextCommentCount = null;
    target.mRadioGroup = null;
    target.mListShow = null;
    target.mScrollView = null;
    target.mEditInput = null;
    target.mTextCollectInput = null;
    target.mWebView = null;
    target.mLinearComment = null;

    // Each listener is detached before the view reference is dropped, so the binding keeps no
    // views and the views keep no callbacks into the activity.
    viewCollectInputView.setOnClickListener(null);
    viewCollectInputView = null;
    viewSendView.setOnClickListener(null);
    viewSendView = null;
    viewCommentInputView.setOnClickListener(null);
    viewCommentInputView = null;
  }
}
