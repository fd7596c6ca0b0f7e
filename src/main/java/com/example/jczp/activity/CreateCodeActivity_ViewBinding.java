/*
 * Finds CreateCodeActivity's single image view by id under the source view and assigns it to
 * mCodeImage. The lookup throws an error naming the field if the view is missing or not an
 * ImageView. The one-argument constructor searches the window's decor view, and unbind nulls the
 * field again.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class CreateCodeActivity_ViewBinding implements Unbinder {
    private CreateCodeActivity target;

    @UiThread
    public CreateCodeActivity_ViewBinding(CreateCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCodeActivity_ViewBinding(CreateCodeActivity target, View source) {
        this.target = target;

        target.mCodeImage = Utils.findRequiredViewAsType(source, R.id.createCode_image, "field 'mCodeImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCodeActivity target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeImage = null;
    }
}
