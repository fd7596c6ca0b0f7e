/*
 * Finds the seven views of the bind screen in the given root and assigns them to the activity's
 * fields. A missing id or a view of the wrong type makes the lookup utilities fail. The
 * one-argument form searches the window's decor view. unbind nulls the target first, so a repeated
 * call throws IllegalStateException, and then it clears each field.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(BindActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.bind_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.bind_real_name, "field 'mRealName'", EditText.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.bind_account_name, "field 'mAccountName'", TextView.class);
    // The nickname and Alipay account views are both bound whatever the type, because the
    // activity's validation reads both.
    target.mWeixinNick = Utils.findRequiredViewAsType(source, R.id.bind_weixin_nick, "field 'mWeixinNick'", TextView.class);
    target.mAliAccount = Utils.findRequiredViewAsType(source, R.id.bind_ali_account, "field 'mAliAccount'", EditText.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.bind_text_hint, "field 'mTextHint'", TextView.class);
    target.mTextBind = Utils.findRequiredViewAsType(source, R.id.bind_text_bind, "field 'mTextBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRealName = null;
    target.mAccountName = null;
    target.mWeixinNick = null;
    target.mAliAccount = null;
    target.mTextHint = null;
    target.mTextBind = null;
  }
}
