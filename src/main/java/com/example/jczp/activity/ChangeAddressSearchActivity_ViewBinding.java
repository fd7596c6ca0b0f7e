/*
 * Binds ChangeAddressSearchActivity's edit text, list and close icon from the source view, and
 * routes clicks on the close and back images to onViewClicked through DebouncingOnClickListener.
 * The two clicked views are kept in fields so unbind can detach their listeners as well as null
 * the activity's fields. The close image is both a bound field and a click source, so one lookup
 * serves both uses, while the back image is looked up only for its click. The one-argument
 * constructor uses the window's decor view as the source.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;

public class ChangeAddressSearchActivity_ViewBinding implements Unbinder {
  private ChangeAddressSearchActivity target;

  /**
   * Close image, kept so unbind can remove its click listener.
   */
  private View view2131296396;

  /**
   * Back image, kept so unbind can remove its click listener.
   */
  private View view2131296395;

  @UiThread
  public ChangeAddressSearchActivity_ViewBinding(ChangeAddressSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAddressSearchActivity_ViewBinding(final ChangeAddressSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.changeSearch_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.changeSearch_list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.changeSearch_close_image, "field 'mCloseImage' and method 'onViewClicked'");
    target.mCloseImage = Utils.castView(view, R.id.changeSearch_close_image, "field 'mCloseImage'", ImageView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeSearch_back_image, "method 'onViewClicked'");
    view2131296395 = view;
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
    ChangeAddressSearchActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mListView = null;
    target.mCloseImage = null;

    // Listeners are removed so these views no longer call onViewClicked on the released activity.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
