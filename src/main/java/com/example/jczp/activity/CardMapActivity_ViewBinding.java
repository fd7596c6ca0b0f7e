/*
 * Looks up CardMapActivity's title bar, map view and three text views by id and stores them in its
 * fields, then sends clicks on the punch and again-location texts to the activity's onViewClicked,
 * and clears all of it again on unbind.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class CardMapActivity_ViewBinding implements Unbinder {
  private CardMapActivity target;

  /**
   * Kept so that unbind can remove the click listeners installed on these two views.
   */
  private View punchView;
  private View againLocationView;

  @UiThread
  public CardMapActivity_ViewBinding(CardMapActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardMapActivity_ViewBinding(final CardMapActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.cardMap_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.cardMap_map_view, "field 'mMapView'", TextureMapView.class);
    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.cardMap_text_location, "field 'mTextLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cardMap_text_punch, "field 'mTextPunch' and method 'onViewClicked'");
    target.mTextPunch = Utils.castView(view, R.id.cardMap_text_punch, "field 'mTextPunch'", TextView.class);
    punchView = view;
    // Repeated clicks that arrive before the main thread has handled the first one are dropped;
    // both views share onViewClicked, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardMap_text_againLocation, "field 'mTextAgain' and method 'onViewClicked'");
    target.mTextAgain = Utils.castView(view, R.id.cardMap_text_againLocation, "field 'mTextAgain'", TextView.class);
    againLocationView = view;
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
    CardMapActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mMapView = null;
    target.mTextLocation = null;
    target.mTextPunch = null;
    target.mTextAgain = null;

    // Removing the listeners stops the views from holding the activity after it is unbound.
    punchView.setOnClickListener(null);
    punchView = null;
    againLocationView.setOnClickListener(null);
    againLocationView = null;
  }
}
