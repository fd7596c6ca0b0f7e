package com.example.jczp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;

/**
 * Binds MineFragment's views from one root view and sends every click to target.onViewClicked.
 * unbind() undoes both. Each instance serves a single bind and unbind cycle.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each viewNNN field keeps a view that got a click listener, so unbind() can detach that
   * listener later. Views bound only as fields keep no such handle.
   */
  private View view2131297465;

  private View view2131297459;

  private View view2131297461;

  private View view2131297464;

  private View view2131297444;

  private View view2131297447;

  private View view2131297445;

  private View view2131297454;

  private View view2131297448;

  private View view2131297456;

  private View view2131297452;

  private View view2131297446;

  private View view2131297453;

  private View view2131297450;

  private View view2131297457;

  private View view2131297449;

  private View view2131297451;

  /**
   * Runs on the UI thread. findRequiredView throws when an id is absent from source, so the layout
   * must contain every id listed here. The description string names the field or method in that
   * error. castView throws when the view found has another class.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // This local is reused for every lookup, so each view must be stored in its field and its
    // handle before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_text_resume, "field 'mTextResume' and method 'onViewClicked'");
    target.mTextResume = Utils.castView(view, R.id.mine_text_resume, "field 'mTextResume'", TextView.class);
    view2131297465 = view;
    // A debouncing listener ignores further clicks on any debouncing listener until the main
    // thread runs its queued re-enable. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_text_collector, "field 'mTextCollector' and method 'onViewClicked'");
    target.mTextCollector = Utils.castView(view, R.id.mine_text_collector, "field 'mTextCollector'", TextView.class);
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_text_interview, "field 'mTextInterview' and method 'onViewClicked'");
    target.mTextInterview = Utils.castView(view, R.id.mine_text_interview, "field 'mTextInterview'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_text_record, "field 'mTextRecord' and method 'onViewClicked'");
    target.mTextRecord = Utils.castView(view, R.id.mine_text_record, "field 'mTextRecord'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no handle for unbind().
    target.mCardShape = Utils.findRequiredViewAsType(source, R.id.mine_card_shape, "field 'mCardShape'", CardView.class);
    view = Utils.findRequiredView(source, R.id.mine_image_header, "field 'mImageHeader' and method 'onViewClicked'");
    target.mImageHeader = Utils.castView(view, R.id.mine_image_header, "field 'mImageHeader'", CircleImageView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.mine_text_name, "field 'mTextName'", TextView.class);
    target.mImageBoy = Utils.findRequiredViewAsType(source, R.id.mine_image_boy, "field 'mImageBoy'", ImageView.class);
    target.mImageGirl = Utils.findRequiredViewAsType(source, R.id.mine_image_girl, "field 'mImageGirl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_image_vip, "field 'mImageVip' and method 'onViewClicked'");
    target.mImageVip = Utils.castView(view, R.id.mine_image_vip, "field 'mImageVip'", ImageView.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_image_placeholder, "field 'mImagePlaceholder' and method 'onViewClicked'");
    target.mImagePlaceholder = Utils.castView(view, R.id.mine_image_placeholder, "field 'mImagePlaceholder'", ImageView.class);
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_moneyBag, "field 'mMoneyBag' and method 'onViewClicked'");
    target.mMoneyBag = Utils.castView(view, R.id.mine_linear_moneyBag, "field 'mMoneyBag'", LinearLayout.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIncomeText = Utils.findRequiredViewAsType(source, R.id.mine_text_incomeInform, "field 'mIncomeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_linear_award, "field 'mLinearAward' and method 'onViewClicked'");
    target.mLinearAward = Utils.castView(view, R.id.mine_linear_award, "field 'mLinearAward'", LinearLayout.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_suggest, "field 'mLinearSuggest' and method 'onViewClicked'");
    target.mLinearSuggest = Utils.castView(view, R.id.mine_linear_suggest, "field 'mLinearSuggest'", LinearLayout.class);
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_cooperation, "field 'mLinearCooperation' and method 'onViewClicked'");
    target.mLinearCooperation = Utils.castView(view, R.id.mine_linear_cooperation, "field 'mLinearCooperation'", LinearLayout.class);
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTextMoneyBag = Utils.findRequiredViewAsType(source, R.id.mine_text_moneyBag, "field 'mTextMoneyBag'", TextView.class);
    // From here on, only the click is bound and no field in target receives the view. unbind()
    // therefore clears only the listener and the handle for these views.
    view = Utils.findRequiredView(source, R.id.mine_image_setting, "method 'onViewClicked'");
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_incomeInform, "method 'onViewClicked'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_companyEnter, "method 'onViewClicked'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_task, "method 'onViewClicked'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_benefit, "method 'onViewClicked'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_contactService, "method 'onViewClicked'");
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call it. It can run once per binding: a second call finds
   * target cleared and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above rather
    // than touching the fragment again.
    this.target = null;

    // After this point the fragment no longer holds its views, and fragment code must not read
    // these fields until a new binding exists.
    target.mTextResume = null;
    target.mTextCollector = null;
    target.mTextInterview = null;
    target.mTextRecord = null;
    target.mCardShape = null;
    target.mImageHeader = null;
    target.mTextName = null;
    target.mImageBoy = null;
    target.mImageGirl = null;
    target.mImageVip = null;
    target.mImagePlaceholder = null;
    target.mMoneyBag = null;
    target.mIncomeText = null;
    target.mLinearAward = null;
    target.mLinearSuggest = null;
    target.mLinearCooperation = null;
    target.mTextMoneyBag = null;

    // Each listener captured target, so a view that kept its listener would keep the fragment
    // reachable. The listener is detached first and then the handle is dropped.
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
  }
}
