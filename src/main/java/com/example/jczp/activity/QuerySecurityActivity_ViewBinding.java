/*
 * Assigns QuerySecurityActivity's annotated view fields from a root view and routes clicks on the
 * select view to onViewClicked. unbind undoes both steps. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class QuerySecurityActivity_ViewBinding implements Unbinder {
  private QuerySecurityActivity target;

  /**
   * Select view, kept so unbind can detach the click listener from the same instance.
   */
  private View view2131297821;

  @UiThread
  public QuerySecurityActivity_ViewBinding(QuerySecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerySecurityActivity_ViewBinding(final QuerySecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.security_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextInput = Utils.findRequiredViewAsType(source, R.id.security_text_input, "field 'mTextInput'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.security_text_select, "field 'mTextSelect' and method 'onViewClicked'");
    target.mTextSelect = Utils.castView(view, R.id.security_text_select, "field 'mTextSelect'", TextView.class);
    view2131297821 = view;
    // DebouncingOnClickListener is a ButterKnife listener that suppresses rapid repeated clicks
    // before forwarding to onViewClicked.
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
    QuerySecurityActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextInput = null;
    target.mTextSelect = null;

    view2131297821.setOnClickListener(null);
    view2131297821 = null;
  }
}
