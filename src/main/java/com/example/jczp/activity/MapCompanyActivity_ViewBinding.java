/*
 * Butter Knife binding that fills MapCompanyActivity's three @BindView fields by looking up their
 * ids in a view tree, and sets them back to null on unbind.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;

public class MapCompanyActivity_ViewBinding implements Unbinder {
    private MapCompanyActivity target;

    @UiThread
    public MapCompanyActivity_ViewBinding(MapCompanyActivity target) {
        // The one-argument form searches the window's decor view, which holds the whole layout set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapCompanyActivity_ViewBinding(MapCompanyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type, so the layout and the field types must agree.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.mapCompany_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mListShow = Utils.findRequiredViewAsType(source, R.id.mapCompany_list_show, "field 'mListShow'", ListView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mapCompany_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapCompanyActivity target = this.target;
        // unbind works once. The first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mListShow = null;
        target.mSwipeRefresh = null;
    }
}
