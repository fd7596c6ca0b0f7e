/*
 * Looks up each view of AboutAppActivity under a given root and stores it in the matching field.
 * It also attaches click listeners to the phone and web texts, and these forward to onViewClicked.
 * unbind undoes this once, clearing the fields and the listeners; a second call throws.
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

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * Keeps the phone text view so that unbind can detach its listener.
   */
  private View view2131296265;

  /**
   * Keeps the web text view so that unbind can detach its listener.
   */
  private View view2131296268;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.about_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.about_text_content, "field 'mTextContent'", TextView.class);
    target.mTextVersion = Utils.findRequiredViewAsType(source, R.id.about_text_version, "field 'mTextVersion'", TextView.class);
    // Uses findRequiredView and then castView, rather than findRequiredViewAsType, because the raw
    // view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.about_text_phone, "field 'mTextPhone' and method 'onViewClicked'");
    target.mTextPhone = Utils.castView(view, R.id.about_text_phone, "field 'mTextPhone'", TextView.class);
    view2131296265 = view;
    // The debouncing listener filters repeated clicks before it forwards one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_text_www, "field 'mTextWww' and method 'onViewClicked'");
    target.mTextWww = Utils.castView(view, R.id.about_text_www, "field 'mTextWww'", TextView.class);
    view2131296268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.about_text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextContent = null;
    target.mTextVersion = null;
    target.mTextPhone = null;
    target.mTextWww = null;
    target.mTextTitle = null;

    // Detaching the listeners drops their references to the activity.
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296268.setOnClickListener(null);
    view2131296268 = null;
  }
}
