/*
 * Binds the four views that ChangeAddressActivity marks with @BindView by looking each one up by
 * id in the source view and casting it to the field's type, then nulls them on unbind. The
 * one-argument constructor uses the window's decor view as the source, and each quoted field text
 * names the field a missing view belongs to.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class ChangeAddressActivity_ViewBinding implements Unbinder {
  private ChangeAddressActivity target;

  @UiThread
  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.changeAddress_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.changeAddress_map_view, "field 'mMapView'", TextureMapView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.changeAddress_list_view, "field 'mListView'", ListView.class);
    target.mLocationImage = Utils.findRequiredViewAsType(source, R.id.changeAddress_location_image, "field 'mLocationImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddressActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mMapView = null;
    target.mListView = null;
    target.mLocationImage = null;
  }
}
