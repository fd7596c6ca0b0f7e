/*
 * Binds ChatSettingActivity's five view fields to widgets found by id under a source view and
 * clears them again in unbind. Each lookup is required and type-checked, so a missing or mistyped
 * widget fails at bind time. No listeners are attached here; the activity sets its own.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;
import com.suke.widget.SwitchButton;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.chatSetting_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mLinearReport = Utils.findRequiredViewAsType(source, R.id.chatSetting_linear_report, "field 'mLinearReport'", LinearLayout.class);
    target.mLinearBlackList = Utils.findRequiredViewAsType(source, R.id.chatSetting_linear_blackList, "field 'mLinearBlackList'", LinearLayout.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.chatSetting_switch, "field 'mSwitch'", SwitchButton.class);
    target.mTextDelete = Utils.findRequiredViewAsType(source, R.id.chatSetting_text_delete, "field 'mTextDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingActivity target = this.target;
    // Nulling the target first makes a second unbind throw instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mLinearReport = null;
    target.mLinearBlackList = null;
    target.mSwitch = null;
    target.mTextDelete = null;
  }
}
