/*
 * Binds SearchActivity's views and click handling. The constructor finds each required view by id
 * in the source view, casts it and assigns it to the matching field on the activity. The location
 * row, the delete icon and the cancel text each get a DebouncingOnClickListener that forwards the
 * click to onViewClicked. Those three views are also kept in fields so unbind can detach their
 * listeners; unbind then nulls every activity field and may run only once.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SearchActivity target;

    /**
     * Held only so unbind can remove the location row's click listener.
     */
    private View view2131297807;
    private View view2131297804;
    private View view2131297815;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no explicit source, the window's decor view is searched, so the content view must
        // already be set; onCreate binds after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw, with the given description, when the id is absent or the
        // view has the wrong type.
        target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.search_text_location, "field 'mTextLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_linear_location, "field 'mLinearLocation' and method 'onViewClicked'");
        target.mLinearLocation = Utils.castView(view, R.id.search_linear_location, "field 'mLinearLocation'", LinearLayout.class);
        view2131297807 = view;
        // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_image_delete, "field 'mImageDelete' and method 'onViewClicked'");
        target.mImageDelete = Utils.castView(view, R.id.search_image_delete, "field 'mImageDelete'", ImageView.class);
        view2131297804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.search_text_search, "field 'mEditSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_text_cancel, "field 'mTextCancel' and method 'onViewClicked'");
        target.mTextCancel = Utils.castView(view, R.id.search_text_cancel, "field 'mTextCancel'", TextView.class);
        view2131297815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTagHistory = Utils.findRequiredViewAsType(source, R.id.search_tag_history, "field 'mTagHistory'", TagFlowLayout.class);
        target.mTagHot = Utils.findRequiredViewAsType(source, R.id.search_tag_hot, "field 'mTagHot'", TagFlowLayout.class);
        target.mListShow = Utils.findRequiredViewAsType(source, R.id.search_list_show_hint, "field 'mListShow'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextLocation = null;
        target.mLinearLocation = null;
        target.mImageDelete = null;
        target.mEditSearch = null;
        target.mTextCancel = null;
        target.mTagHistory = null;
        target.mTagHot = null;
        target.mListShow = null;

        // Removing the listeners drops their references to the activity.
        view2131297807.setOnClickListener(null);
        view2131297807 = null;
        view2131297804.setOnClickListener(null);
        view2131297804 = null;
        view2131297815.setOnClickListener(null);
        view2131297815 = null;
    }
}
