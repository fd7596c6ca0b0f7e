/*
 * Fills the activity's seven view fields by looking up each resource id in a source view, which by
 * default is the window's decor view. Each lookup is required and checked against the field's
 * type. unbind nulls those fields and the stored target, and a second call throws.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class JobSelectActivity_ViewBinding implements Unbinder {
  private JobSelectActivity target;

  @UiThread
  public JobSelectActivity_ViewBinding(JobSelectActivity target) {
    // Binding against the decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSelectActivity_ViewBinding(JobSelectActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postNew_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListFirst = Utils.findRequiredViewAsType(source, R.id.postNew_list_first, "field 'mListFirst'", ListView.class);
    target.mListSecond = Utils.findRequiredViewAsType(source, R.id.postNew_list_second, "field 'mListSecond'", ListView.class);
    target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.releasePost_text_search, "field 'mTextSearch'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.postNew_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextSure = Utils.findRequiredViewAsType(source, R.id.postNew_text_sure, "field 'mTextSure'", TextView.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.postNew_linear_bottom, "field 'mLinearBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSelectActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListFirst = null;
    target.mListSecond = null;
    target.mTextSearch = null;
    target.mRecyclerView = null;
    target.mTextSure = null;
    target.mLinearBottom = null;
  }
}
