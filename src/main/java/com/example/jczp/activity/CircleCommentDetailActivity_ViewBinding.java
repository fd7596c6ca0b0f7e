/*
 * Connects CircleCommentDetailActivity's @BindView fields and its @OnClick handler to views in the
 * layout, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the search root. The two-argument one looks up each id through Utils.findRequired…, which fails
 * when a view is absent, and routes collect and send taps to onViewClicked. The two clickable
 * views are kept in fields so that unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

public class CircleCommentDetailActivity_ViewBinding implements Unbinder {
  private CircleCommentDetailActivity target;

  /**
   * Holds the collect view so unbind can detach its click listener.
   */
  private View view2131296534;

  /**
   * Holds the send view for the same reason.
   */
  private View view2131296538;

  @UiThread
  public CircleCommentDetailActivity_ViewBinding(CircleCommentDetailActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleCommentDetailActivity_ViewBinding(final CircleCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.commentDetail_all_view, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.commentDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.commentDetail_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mCircleHeader = Utils.findRequiredViewAsType(source, R.id.commentDetail_circle_header, "field 'mCircleHeader'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_name, "field 'mTextName'", TextView.class);
    target.mTextCity = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_city, "field 'mTextCity'", TextView.class);
    target.mTextAge = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_age, "field 'mTextAge'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_content, "field 'mTextContent'", TextView.class);
    target.mTextCommentCount = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_commentCount, "field 'mTextCommentCount'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.commentDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    // Looked up as a plain View first because the same view fills a field and also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.commentDetail_text_collect, "field 'mTextCollect' and method 'onViewClicked'");
    target.mTextCollect = Utils.castView(view, R.id.commentDetail_text_collect, "field 'mTextCollect'", TextView.class);
    view2131296534 = view;
    // The debouncing listener ignores a tap arriving while a previous one is still being handled,
    // so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.commentDetail_edit_input, "field 'mEditInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commentDetail_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.commentDetail_text_send, "field 'mTextSend'", TextView.class);
    view2131296538 = view;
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
    CircleCommentDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the repeated-call check above works.
    this.target = null;

    target.mRootView = null;
    target.mTopTitle = null;
    target.mScrollView = null;
    target.mCircleHeader = null;
    target.mTextName = null;
    target.mTextCity = null;
    target.mTextAge = null;
    target.mTextContent = null;
    target.mTextCommentCount = null;
    target.mListShow = null;
    target.mTextCollect = null;
    target.mEditInput = null;
    target.mTextSend = null;

    // Removing the listeners drops their reference to the activity through target.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
