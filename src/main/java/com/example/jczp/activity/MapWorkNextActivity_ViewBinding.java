/*
 * Looks up the map view, list and title bar that MapWorkNextActivity marks with @BindView and
 * assigns them to its fields. It also clears those fields on unbind. The one-argument constructor
 * searches the decor view, so the layout must already be set.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class MapWorkNextActivity_ViewBinding implements Unbinder {
  private MapWorkNextActivity target;

  @UiThread
  public MapWorkNextActivity_ViewBinding(MapWorkNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapWorkNextActivity_ViewBinding(MapWorkNextActivity target, View source) {
    this.target = target;

    // Each lookup checks that the id exists and the view has the expected type; otherwise it fails
    // immediately.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_map_view, "field 'mMapView'", TextureMapView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.map_list_show, "field 'mListShow'", ListView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.map_top_title, "field 'mTopTitle'", TopTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapWorkNextActivity target = this.target;
    // Only one unbind is allowed. A second call throws, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mListShow = null;
    target.mTopTitle = null;
  }
}
