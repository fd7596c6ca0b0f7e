/*
 * Butter Knife binding for MapLocationActivity. It looks up the title bar, map, address field and
 * pin image by id, assigns them to the activity's fields, and sets them back to null on unbind.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class MapLocationActivity_ViewBinding implements Unbinder {
    private MapLocationActivity target;

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target) {
        // Searches the window's decor view, so it must run after setContentView has installed the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
        // another type. For example, the map view must really be an AMap MapView.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyAddress_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.companyAddress_map_view, "field 'mMapView'", MapView.class);
        target.mEditAddressShow = Utils.findRequiredViewAsType(source, R.id.companyAddress_edit_addressShow, "field 'mEditAddressShow'", EditText.class);
        target.mImageLocation = Utils.findRequiredViewAsType(source, R.id.companyAddress_image_location, "field 'mImageLocation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapLocationActivity target = this.target;
        // Only one unbind is allowed. target is nulled below, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mMapView = null;
        target.mEditAddressShow = null;
        target.mImageLocation = null;
    }
}
