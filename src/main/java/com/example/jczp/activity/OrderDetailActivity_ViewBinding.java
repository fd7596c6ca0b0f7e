/*
 * Binds OrderDetailActivity's views by id and routes clicks on the address row, the address hint
 * and the submit button to its onViewClicked. The views that carry listeners are kept in fields,
 * so unbind can detach those listeners after clearing the activity's view fields. A lookup throws
 * if an id is missing or a view has the wrong type, so the layout must contain every id used here.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

/**
 * 订单详情 的ViewBinding注解文件
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listeners; the submit button has no matching
   * activity field.
   */
  private View viewLinearAddress;
  private View viewHintAddress;
  private View viewSubmit;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.orderDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.orderDetail_text_name, "field 'mTextName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.orderDetail_text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.orderDetail_text_address, "field 'mTextAddress'", TextView.class);
    target.mImagePicture = Utils.findRequiredViewAsType(source, R.id.orderDetail_image_picture, "field 'mImagePicture'", ImageView.class);
    target.mTextProduct = Utils.findRequiredViewAsType(source, R.id.orderDetail_text_product, "field 'mTextProduct'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.orderDetail_text_count, "field 'mTextCount'", TextView.class);
    target.mTextIntegral = Utils.findRequiredViewAsType(source, R.id.orderDetail_text_integral, "field 'mTextIntegral'", TextView.class);
    target.mTextAllIntegral = Utils.findRequiredViewAsType(source, R.id.orderDetail_text_allIntegral, "field 'mTextAllIntegral'", TextView.class);
    // The row is looked up once as a plain View, cast for the field and reused for the listener,
    // so the field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.orderDetail_linear_address, "field 'mLinearAddress' and method 'onViewClicked'");
    target.mLinearAddress = Utils.castView(view, R.id.orderDetail_linear_address, "field 'mLinearAddress'", LinearLayout.class);
    viewLinearAddress = view;
    // DebouncingOnClickListener drops a click that comes right after another, which keeps a double
    // tap from opening the editor or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetail_text_hintAddress, "field 'mTextHintAddress' and method 'onViewClicked'");
    target.mTextHintAddress = Utils.castView(view, R.id.orderDetail_text_hintAddress, "field 'mTextHintAddress'", TextView.class);
    viewHintAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is bound for clicks only; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.orderDetail_text_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    OrderDetailActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextName = null;
    target.mTextPhone = null;
    target.mTextAddress = null;
    target.mImagePicture = null;
    target.mTextProduct = null;
    target.mTextCount = null;
    target.mTextIntegral = null;
    target.mTextAllIntegral = null;
    target.mLinearAddress = null;
    target.mTextHintAddress = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from firing
    // into a cleared target.
    viewLinearAddress.setOnClickListener(null);
    viewLinearAddress = null;
    viewHintAddress.setOnClickListener(null);
    viewHintAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
