/*
 * Binds CompanyEnterActivity's title bar and download image by id, and sends taps on the image
 * through a debouncing listener to target.onViewClicked. A missing or wrongly typed view throws an
 * error naming the field. unbind nulls both fields and removes the listener through the view
 * reference kept here.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class CompanyEnterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private CompanyEnterActivity target;

    /**
     * Held apart from target.mDownloadImage so unbind can detach the listener after nulling the
     * field.
     */
    private View mDownloadImageView;

    @UiThread
    public CompanyEnterActivity_ViewBinding(CompanyEnterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyEnterActivity_ViewBinding(final CompanyEnterActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyEnter_top_title, "field 'mTopTitle'", TopTitleView.class);
        // The view is found untyped and then cast, because it serves both as the mDownloadImage
        // field and as the click target.
        view = Utils.findRequiredView(source, R.id.companyEnter_download_image, "field 'mDownloadImage' and method 'onViewClicked'");
        target.mDownloadImage = Utils.castView(view, R.id.companyEnter_download_image, "field 'mDownloadImage'", ImageView.class);
        mDownloadImageView = view;
        // Debouncing means a quick double tap calls onViewClicked once, not twice.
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
        CompanyEnterActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mDownloadImage = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        mDownloadImageView.setOnClickListener(null);
        mDownloadImageView = null;
    }
}
