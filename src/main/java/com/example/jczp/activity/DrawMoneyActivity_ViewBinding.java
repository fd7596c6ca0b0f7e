/*
 * Connects DrawMoneyActivity's view fields to views found under a root view, and routes clicks on
 * nine of them to the activity's onViewClicked. Each clickable view is also kept in a field of
 * this class, so unbind can remove its listener later. unbind nulls all fifteen activity fields
 * and can be called once; a second call throws.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

/**
 * Each lookup passes a text naming the field, and that text is used in the error when the view is
 * missing or has another type.
 */
public class DrawMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings are already gone.
   */
  private DrawMoneyActivity target;

  /**
   * Each of these fields holds one view that has a click listener, only so unbind can remove that
   * listener.
   */
  private View view2131296669;

  private View view2131296664;

  private View view2131296667;

  private View view2131296676;

  private View view2131296666;

  private View view2131296675;

  private View view2131296672;

  private View view2131296674;

  private View view2131296673;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be
   * set or the required lookups fail.
   */
  @UiThread
  public DrawMoneyActivity_ViewBinding(DrawMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawMoneyActivity_ViewBinding(final DrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.draw_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mLinearHint = Utils.findRequiredViewAsType(source, R.id.draw_linear_hint, "field 'mLinearHint'", LinearLayout.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.draw_text_hint, "field 'mTextHint'", TextView.class);
    // The view is looked up once and then cast, because the same untyped reference is also stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.draw_image_close, "field 'mImageClose' and method 'onViewClicked'");
    target.mImageClose = Utils.castView(view, R.id.draw_image_close, "field 'mImageClose'", ImageView.class);
    view2131296664 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not trigger two actions such as two withdrawal dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_binding_weixin, "field 'mBindingWeixin' and method 'onViewClicked'");
    target.mBindingWeixin = Utils.castView(view, R.id.draw_text_binding_weixin, "field 'mBindingWeixin'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_select_weixin, "field 'mSelectWeixin' and method 'onViewClicked'");
    target.mSelectWeixin = Utils.castView(view, R.id.draw_text_select_weixin, "field 'mSelectWeixin'", TextView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_binding_ali, "field 'mBindingAli' and method 'onViewClicked'");
    target.mBindingAli = Utils.castView(view, R.id.draw_text_binding_ali, "field 'mBindingAli'", TextView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_select_ali, "field 'mSelectAli' and method 'onViewClicked'");
    target.mSelectAli = Utils.castView(view, R.id.draw_text_select_ali, "field 'mSelectAli'", TextView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input, the balance text and the minimum text have no listeners, so they are only
    // assigned to the activity's fields.
    target.mInputMoney = Utils.findRequiredViewAsType(source, R.id.draw_edit_input_money, "field 'mInputMoney'", EditText.class);
    target.mMoneyCan = Utils.findRequiredViewAsType(source, R.id.draw_text_money_can, "field 'mMoneyCan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.draw_text_money_all, "field 'mMoneyAll' and method 'onViewClicked'");
    target.mMoneyAll = Utils.castView(view, R.id.draw_text_money_all, "field 'mMoneyAll'", TextView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_money_get, "field 'mMoneyGet' and method 'onViewClicked'");
    target.mMoneyGet = Utils.castView(view, R.id.draw_text_money_get, "field 'mMoneyGet'", TextView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoneyBlow = Utils.findRequiredViewAsType(source, R.id.draw_text_money_blow, "field 'mMoneyBlow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.draw_text_noBinding_weixin, "field 'mNoBindingWeixin' and method 'onViewClicked'");
    target.mNoBindingWeixin = Utils.castView(view, R.id.draw_text_noBinding_weixin, "field 'mNoBindingWeixin'", TextView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_noBinding_ali, "field 'mNoBindingAli' and method 'onViewClicked'");
    target.mNoBindingAli = Utils.castView(view, R.id.draw_text_noBinding_ali, "field 'mNoBindingAli'", TextView.class);
    view2131296673 = view;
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
    DrawMoneyActivity target = this.target;
    // A second unbind fails here instead of removing listeners from views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.mTopTitle = null;
    target.mLinearHint = null;
    target.mTextHint = null;
    target.mImageClose = null;
    target.mBindingWeixin = null;
    target.mSelectWeixin = null;
    target.mBindingAli = null;
    target.mSelectAli = null;
    target.mInputMoney = null;
    target.mMoneyCan = null;
    target.mMoneyAll = null;
    target.mMoneyGet = null;
    target.mMoneyBlow = null;
    target.mNoBindingWeixin = null;
    target.mNoBindingAli = null;

    // The listeners capture the activity, so removing them keeps the views from holding on to it.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
