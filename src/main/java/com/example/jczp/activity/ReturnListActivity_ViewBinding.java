/*
 * Fills ReturnListActivity's title and list fields from views found under a root view, and nulls
 * them again in unbind.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class ReturnListActivity_ViewBinding implements Unbinder {
  private ReturnListActivity target;

  @UiThread
  public ReturnListActivity_ViewBinding(ReturnListActivity target) {
    // Defaults the root to the window's decor view, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnListActivity_ViewBinding(ReturnListActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.returnList_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.returnList_list_show, "field 'mListShow'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnListActivity target = this.target;
    // target doubles as the unbound flag. Once it is null, any further unbind call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
  }
}
