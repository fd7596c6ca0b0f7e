/*
 * Connects SuggestActivity's three annotated fields to its layout and routes clicks on the submit
 * text to onViewClicked. The constructor looks the views up under the given root, which by default
 * is the window's decor view, so the content view must be set first. The submit view is kept here
 * so that unbind can detach its listener. unbind clears the fields and the listener, and throws if
 * called a second time.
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

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View view2131297900;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.suggest_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.suggest_edit_content, "field 'mEditContent'", EditText.class);
    // The submit text is both a field and a click source, so it is found once and cast for the
    // field. Its listener is debouncing, so a rapid double tap submits only once.
    view = Utils.findRequiredView(source, R.id.suggest_text_submit, "field 'mTextSubmit' and method 'onViewClicked'");
    target.mTextSubmit = Utils.castView(view, R.id.suggest_text_submit, "field 'mTextSubmit'", TextView.class);
    view2131297900 = view;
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
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditContent = null;
    target.mTextSubmit = null;

    view2131297900.setOnClickListener(null);
    view2131297900 = null;
  }
}
