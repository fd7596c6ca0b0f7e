/*
 * Assigns ChatFragment's six view fields from the layout and attaches a click listener to the
 * service shortcut that forwards to onViewClicked. unbind clears the fields, detaches that
 * listener and refuses a second call.
 */
package com.example.jczp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.CircleImageView;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Kept so that unbind can remove the click listener installed on this view.
   */
  private View view2131297432;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    target.mListShow = Utils.findRequiredViewAsType(source, R.id.message_list_show, "field 'mListShow'", ListView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.message_text_hint, "field 'mTextHint'", TextView.class);
    target.mSingleCircleHeader = Utils.findRequiredViewAsType(source, R.id.messageSingle_circle_header, "field 'mSingleCircleHeader'", CircleImageView.class);
    target.mSingleTextCount = Utils.findRequiredViewAsType(source, R.id.messageSingle_text_count, "field 'mSingleTextCount'", TextView.class);
    target.mSingleTextDate = Utils.findRequiredViewAsType(source, R.id.messageSingle_text_date, "field 'mSingleTextDate'", TextView.class);
    target.mSingleTextContent = Utils.findRequiredViewAsType(source, R.id.messageSingle_text_content, "field 'mSingleTextContent'", TextView.class);
    view2131297432 = Utils.findRequiredView(source, R.id.messageSingle_text_service, "method 'onViewClicked'");
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to doClick.
    view2131297432.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // Throws on a second unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListShow = null;
    target.mTextHint = null;
    target.mSingleCircleHeader = null;
    target.mSingleTextCount = null;
    target.mSingleTextDate = null;
    target.mSingleTextContent = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // holds through target.
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
  }
}
