/*
 * Looks up each view that MapWorkActivity marks with @BindView and assigns it to the matching
 * field. It also clears those fields again on unbind. The one-argument constructor searches the
 * activity's decor view, so setContentView must already have run.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class MapWorkActivity_ViewBinding implements Unbinder {
  private MapWorkActivity target;

  @UiThread
  public MapWorkActivity_ViewBinding(MapWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapWorkActivity_ViewBinding(MapWorkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view exists and has the given type, so a missing id
    // or a wrong widget class fails here rather than later.
    target.mLinearTop = Utils.findRequiredViewAsType(source, R.id.map_linear_top, "field 'mLinearTop'", LinearLayout.class);
    target.mTextMove = Utils.findRequiredViewAsType(source, R.id.map_text_move, "field 'mTextMove'", TextView.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.map_linear_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.map_list_show, "field 'mListShow'", ListView.class);
  }

  /**
   * Can run once per binding. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.mLinearTop = null;
    target.mTextMove = null;
    target.mLinearBottom = null;
    target.mListShow = null;
  }
}
