/*
 * Connects ChatActivity's view fields to widgets in a view hierarchy, routes clicks on eight
 * widgets to its single onViewClicked handler, and undoes both in unbind. The constructor looks up
 * each widget by id and casts it to the field's declared type. It keeps a private reference to
 * every clickable view so that unbind can later remove its listener. Every lookup is required, so
 * a layout missing any of these ids fails during construction rather than later. unbind may run
 * only once per binding: it clears the target first, so a second call throws.
 */
package com.example.jczp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jczp.R;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.green.hand.library.widget.EmojiBoard;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ChatActivity target;

  /**
   * Each of these eight views gets a click listener in the constructor; holding them lets unbind
   * clear those listeners without looking the views up again.
   */
  private View view2131296411;

  private View view2131296413;

  private View view2131296419;

  private View view2131296420;

  private View view2131296421;

  private View view2131296426;

  private View view2131296422;

  private View view2131296412;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Binds against the activity's whole window decor view, so setContentView must already have
    // run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: it holds the raw view, which is cast for the activity's
    // field when there is one and then stored for unbind.
    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.chat_relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.chat_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.chat_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.chat_edit_input, "field 'mEditInput'", EditText.class);
    target.mTextPress = Utils.findRequiredViewAsType(source, R.id.chat_text_voicePress, "field 'mTextPress'", TextView.class);
    // The view is looked up once and shared: castView type-checks it for the field, while the same
    // View object receives the listener.
    view = Utils.findRequiredView(source, R.id.chat_image_emoji, "field 'mImageEmoji' and method 'onViewClicked'");
    target.mImageEmoji = Utils.castView(view, R.id.chat_image_emoji, "field 'mImageEmoji'", ImageView.class);
    view2131296411 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not call onViewClicked twice. All eight listeners forward to the same handler, which
    // must tell widgets apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_image_select, "field 'mImageSelect' and method 'onViewClicked'");
    target.mImageSelect = Utils.castView(view, R.id.chat_image_select, "field 'mImageSelect'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelativeHint = Utils.findRequiredViewAsType(source, R.id.chat_relative_voiceHint, "field 'mRelativeHint'", RelativeLayout.class);
    target.mTextRadio = Utils.findRequiredViewAsType(source, R.id.chat_text_voiceHint, "field 'mTextRadio'", TextView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.chat_text_voiceHint_content, "field 'mTextHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_text_photoAlbum, "field 'mPhotoAlbum' and method 'onViewClicked'");
    target.mPhotoAlbum = Utils.castView(view, R.id.chat_text_photoAlbum, "field 'mPhotoAlbum'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_text_photoTake, "field 'mPhotoTake' and method 'onViewClicked'");
    target.mPhotoTake = Utils.castView(view, R.id.chat_text_photoTake, "field 'mPhotoTake'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomAll = Utils.findRequiredViewAsType(source, R.id.chat_linear_bottomAll, "field 'mBottomAll'", LinearLayout.class);
    target.emojiBoard = Utils.findRequiredViewAsType(source, R.id.chat_emoji_board, "field 'emojiBoard'", EmojiBoard.class);
    view = Utils.findRequiredView(source, R.id.chat_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.chat_text_send, "field 'mTextSend'", TextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This widget and the next two are looked up only to attach the click handler. The activity
    // has no field for them, so unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.chat_text_voiceSend, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_text_sendLocation, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_image_normal, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view references so they do not outlive its views. The target is read
   * and nulled before anything else, so a repeated call fails fast with IllegalStateException
   * instead of touching cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mTopTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mEditInput = null;
    target.mTextPress = null;
    target.mImageEmoji = null;
    target.mImageSelect = null;
    target.mRelativeHint = null;
    target.mTextRadio = null;
    target.mTextHint = null;
    target.mPhotoAlbum = null;
    target.mPhotoTake = null;
    target.mBottomAll = null;
    target.emojiBoard = null;
    target.mTextSend = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the activity, which would otherwise stay reachable from the views.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
