/*
 * Binds each annotated view field of MemberCenterActivity by looking up its resource id under a
 * root view, and later clears those fields. ButterKnife.bind in the activity creates an instance
 * of this class, the constructor assigns all nine fields, and unbind nulls them again and detaches
 * the target.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
    private MemberCenterActivity target;

    /**
     * Uses the window's decor view as the root, so any view anywhere in the activity's layout can
     * be found.
     */
    @UiThread
    public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under the root or the view has a
        // different type, and the quoted field name appears in that error message.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.memberCenter_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.memberList_text_date, "field 'mTextDate'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberCenter_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mListShow = Utils.findRequiredViewAsType(source, R.id.memberCenter_list_show, "field 'mListShow'", ScrollViewWithListView.class);
        target.mVipMoney = Utils.findRequiredViewAsType(source, R.id.memberCenter_text_vipMoney, "field 'mVipMoney'", TextView.class);
        target.mOriginalMoney = Utils.findRequiredViewAsType(source, R.id.memberCenter_text_originalMoney, "field 'mOriginalMoney'", TextView.class);
        target.mTextDredge = Utils.findRequiredViewAsType(source, R.id.memberList_text_dredge, "field 'mTextDredge'", TextView.class);
        target.mTextHint = Utils.findRequiredViewAsType(source, R.id.memberList_text_hint, "field 'mTextHint'", TextView.class);
        target.mLinearVIP = Utils.findRequiredViewAsType(source, R.id.memberCenter_linear_vip, "field 'mLinearVIP'", LinearLayout.class);
    }

    /**
     * Can run only once per binding; the target is cleared first, so a second call finds it null
     * and throws.
     */
    @CallSuper
    @Override
    public void unbind() {
        MemberCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mTextDate = null;
        target.mRecyclerView = null;
        target.mListShow = null;
        target.mVipMoney = null;
        target.mOriginalMoney = null;
        target.mTextDredge = null;
        target.mTextHint = null;
        target.mLinearVIP = null;
    }
}
