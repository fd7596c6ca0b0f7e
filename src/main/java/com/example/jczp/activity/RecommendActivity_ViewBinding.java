/*
 * Binds the top title and three text views into a RecommendActivity. Each text view gets its own
 * debouncing listener that forwards the clicked view to onViewClicked, where the view id tells the
 * three apart. Every clickable view is also kept in its own field here, so unbind can detach each
 * listener and then clear the activity's fields.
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

public class RecommendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, so a repeated unbind is rejected.
   */
  private RecommendActivity target;

  /**
   * This field and the next two each hold one clickable text view, kept only so that unbind can
   * remove its listener.
   */
  private View view7f0905b1;

  private View view7f0905b0;

  private View view7f0905af;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Convenience form that uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.recommend_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The description string names both the field and the click method, so a missing view can be
    // reported against them.
    view = Utils.findRequiredView(source, R.id.recommend_text_weixin, "field 'mTextWeixin' and method 'onViewClicked'");
    target.mTextWeixin = Utils.castView(view, R.id.recommend_text_weixin, "field 'mTextWeixin'", TextView.class);
    view7f0905b1 = view;
    // The debounce ignores quick repeat taps, so onViewClicked runs once per deliberate tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as for the first view: find, cast into the field, remember, attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.recommend_text_phone, "field 'mTextPhone' and method 'onViewClicked'");
    target.mTextPhone = Utils.castView(view, R.id.recommend_text_phone, "field 'mTextPhone'", TextView.class);
    view7f0905b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_text_face, "field 'mTextFace' and method 'onViewClicked'");
    target.mTextFace = Utils.castView(view, R.id.recommend_text_face, "field 'mTextFace'", TextView.class);
    view7f0905af = view;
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
    RecommendActivity target = this.target;
    // Guards against a second call after the references were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextWeixin = null;
    target.mTextPhone = null;
    target.mTextFace = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
