/*
 * Assigns PostSearchActivity's four view fields from the layout by ID, failing on a missing or
 * mistyped view; no click handling is bound here. The single-argument constructor searches the
 * window's decor view. unbind nulls the fields and throws if called again, since target is cleared
 * before the fields.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class PostSearchActivity_ViewBinding implements Unbinder {
  private PostSearchActivity target;

  @UiThread
  public PostSearchActivity_ViewBinding(PostSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSearchActivity_ViewBinding(PostSearchActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postSearch_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.postSearch_edit_search, "field 'mEditSearch'", EditText.class);
    target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.postSearch_text_cancel, "field 'mTextCancel'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.postSearch_list_show, "field 'mListShow'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSearchActivity target = this.target;
    // target doubles as the bound marker, so this check is what stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditSearch = null;
    target.mTextCancel = null;
    target.mListShow = null;
  }
}
