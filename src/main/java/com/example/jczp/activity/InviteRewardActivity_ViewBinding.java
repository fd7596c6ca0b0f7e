/*
 * Wires the invite-reward layout into InviteRewardActivity and sends clicks on six views to the
 * activity's single onViewClicked method; unbind undoes both steps. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set when it runs. The
 * two-argument constructor takes any root view. Each click source is also kept in a private field
 * so that unbind can remove its listener later. unbind works only once: a second call throws
 * because target is already null.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class InviteRewardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a second call.
   */
  private InviteRewardActivity target;

  /**
   * These six view fields exist only so unbind can detach the click listeners.
   */
  private View view7f08035d;

  private View view7f080355;

  private View view7f080517;

  private View view7f08077b;

  private View view7f080780;

  private View view7f080234;

  @UiThread
  public InviteRewardActivity_ViewBinding(InviteRewardActivity target) {
    // The decor view is the search root, so every id looked up below must be inside the window's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRewardActivity_ViewBinding(final InviteRewardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException at bind time, and the
    // quoted description names the field that failed.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.inviteReward_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextMoneyAward = Utils.findRequiredViewAsType(source, R.id.inviteReward_text_moneyAward, "field 'mTextMoneyAward'", TextView.class);
    target.mTextMoneyAll = Utils.findRequiredViewAsType(source, R.id.inviteReward_text_moneyAll, "field 'mTextMoneyAll'", TextView.class);
    target.mTextPeopleCount = Utils.findRequiredViewAsType(source, R.id.inviteReward_text_peopleCount, "field 'mTextPeopleCount'", TextView.class);
    // The view is fetched once as a plain View and then cast, because the same view fills
    // mLinearRecommend and also takes clicks.
    view = Utils.findRequiredView(source, R.id.inviteReward_linear_recommend, "field 'mLinearRecommend' and method 'onViewClicked'");
    target.mLinearRecommend = Utils.castView(view, R.id.inviteReward_linear_recommend, "field 'mLinearRecommend'", LinearLayout.class);
    view7f08035d = view;
    // All six listeners pass the tapped view to the same onViewClicked, so the activity tells the
    // sources apart from that argument. DebouncingOnClickListener drops a repeat click that comes
    // too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no activity field; it is only a click source.
    view = Utils.findRequiredView(source, R.id.inviteReward_image_rule, "method 'onViewClicked'");
    view7f080355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteReward_text_moneyGet, "method 'onViewClicked'");
    view7f080517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteReward_text_weixin, "method 'onViewClicked'");
    view7f08077b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteReward_text_weixinCircle, "method 'onViewClicked'");
    view7f080780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteReward_text_code, "method 'onViewClicked'");
    view7f080234 = view;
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
    InviteRewardActivity target = this.target;
    // The first unbind set target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextMoneyAward = null;
    target.mTextMoneyAll = null;
    target.mTextPeopleCount = null;
    target.mLinearRecommend = null;

    // Listeners are removed before the handles are dropped, since each listener still reaches the
    // activity through the captured target.
    view7f08035d.setOnClickListener(null);
    view7f08035d = null;
    view7f080355.setOnClickListener(null);
    view7f080355 = null;
    view7f080517.setOnClickListener(null);
    view7f080517 = null;
    view7f08077b.setOnClickListener(null);
    view7f08077b = null;
    view7f080780.setOnClickListener(null);
    view7f080780 = null;
    view7f080234.setOnClickListener(null);
    view7f080234 = null;
  }
}
