/*
 * Binds GroupWorkActivity's three annotated view fields by looking up their ids in a source view
 * and casting each to its field type, and clears them again on unbind.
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

public class GroupWorkActivity_ViewBinding implements Unbinder {
    private GroupWorkActivity target;

    @UiThread
    public GroupWorkActivity_ViewBinding(GroupWorkActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupWorkActivity_ViewBinding(GroupWorkActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is absent or the view has
        // the wrong type.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.groupWork_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.groupWork_list_view, "field 'mListView'", ListView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.groupWork_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupWorkActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mListView = null;
        target.mSwipeRefresh = null;
    }
}
