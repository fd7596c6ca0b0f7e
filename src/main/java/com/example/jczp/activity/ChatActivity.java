/*
 * A one-to-one chat screen built on the JMessage IM SDK. It takes a peer user name and app key
 * from the intent, opens that single conversation, shows its history oldest-first in a
 * RecyclerView, and sends text, emoji, stored common phrases, images, voice clips, locations and
 * custom job-post messages. mData is the one list behind ChatAdapter. Every send method creates a
 * message, sends it, attaches a completion callback that refreshes its row through updateData on
 * failure, and appends it with refreshData; incoming messages from the peer arrive through
 * onEvent. messageSize counts the history rows consumed, so pull-to-refresh can fetch the next
 * older page. Voice recording is driven by touch events on the press-to-talk view, and common
 * phrases are loaded from LitePal at start and written back in onDestroy.
 */
package com.example.jczp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.example.jczp.R;
import com.example.jczp.adapter.ChatAdapter;
import com.example.jczp.adapter.ChatNormalAdapter;
import com.example.jczp.helper.AndroidBug5497Workaround;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.OnSelectPicInterface;
import com.example.jczp.interfaces.OnTakePhoneInterface;
import com.example.jczp.interfaces.SendOnlyPermission;
import com.example.jczp.model.ChatNormalModel;
import com.example.jczp.model.NormalWordModel;
import com.google.gson.Gson;
import com.green.hand.library.widget.EmojiBoard;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 闲聊界面
 */
public class ChatActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.chat_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.chat_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.chat_edit_input)
    EditText mEditInput;
    /**
     * Panel holding the album, camera and location actions; the select button toggles it, and the
     * emoji button, keyboard and picture callbacks hide it.
     */
    @BindView(R.id.chat_linear_bottomAll)
    LinearLayout mBottomAll;
    /**
     * Shows the elapsed recording seconds; MyTask rewrites it once a second while recording runs.
     */
    @BindView(R.id.chat_text_voiceHint)
    TextView mTextRadio;
    /**
     * Press-to-talk view; its touches go to onTouch, which starts, cancels or stops a recording.
     */
    @BindView(R.id.chat_text_voicePress)
    TextView mTextPress;
    @BindView(R.id.chat_text_send)
    TextView mTextSend;
    @BindView(R.id.chat_image_select)
    ImageView mImageSelect;
    @BindView(R.id.chat_text_photoAlbum)
    TextView mPhotoAlbum;
    @BindView(R.id.chat_text_photoTake)
    TextView mPhotoTake;
    @BindView(R.id.chat_relative_layout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.chat_emoji_board)
    EmojiBoard emojiBoard;
    @BindView(R.id.chat_image_emoji)
    ImageView mImageEmoji;
    /**
     * Overlay shown while a recording is in progress; startRecording shows it and stopRecording
     * hides it.
     */
    @BindView(R.id.chat_relative_voiceHint)
    RelativeLayout mRelativeHint;
    @BindView(R.id.chat_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    /**
     * Prompt inside the recording overlay; onTouch switches it between the normal and the
     * release-to-cancel text as the finger moves.
     */
    @BindView(R.id.chat_text_voiceHint_content)
    TextView mTextHint;

    /**
     * Static handle on the running instance, assigned in onCreate.
     */
    public static Activity context;
    private ChatAdapter chatAdapter;//对话数据适配
    /**
     * Oldest message first, newest last; ChatAdapter is built over this same list, so every change
     * here must be followed by a notify call.
     */
    private List<Message> mData = new ArrayList<>();//对话数据源

    public String userName;//当前用户名
    public String appKey;//应用标志
    private String postInfo;//传递过来的数据

    private boolean isStartVoice = false;//是否开始录音
    /**
     * Set by the microphone permission callback; onTouch starts recording only while it is true.
     */
    private boolean isRadio = true;//是否可以开始录音
    /**
     * Set when the finger slides far enough above the press-to-talk view; stopRecording then
     * deletes the file instead of sending it.
     */
    private boolean isCancelRadio = false;//是否取消本次录音
    /**
     * Seconds counted by MyTask during a recording and used as the voice duration; reset to 0
     * after each send, cancel or failed file open.
     */
    int count = 0;//本次录音时间
    private boolean isKeyboard = false;//是否弹起了键盘
    /**
     * Page size for history: the first load and each pull-to-refresh ask the conversation for at
     * most this many messages.
     */
    public int addIndex = 10;//一次性添加的消息数
    private AnimationDrawable mVoiceAnimation = new AnimationDrawable();//播放动画帧
    /**
     * Adapter position of the voice row whose animation last started, -1 before any playback;
     * together with mVoiceImage and mVoiceAnimation it lets a new playback reset the previous
     * row's icon.
     */
    private int lastPosition = -1;//上一次点击的对象
    private ImageView mVoiceImage;//对象
    /**
     * Common phrases shared with the phrase dialog's adapter; filled from LitePal in
     * getNormalWord.
     */
    private List<ChatNormalModel> mNormal = new ArrayList<>();//聊天常用语
    /**
     * Offset into the conversation history for the next older page. It counts every fetched
     * message, including filtered ones, plus each message appended locally.
     */
    private int messageSize = 0;//加载的消息数
    private String mFilePath;//录音文件位置
    private MediaRecorder mRecorder;//录音
    private MediaPlayer mediaPlayer;//播放
    private Handler mHandler;//操作类
    /**
     * The counter task currently posted on mHandler; stopRecording removes it by this reference.
     */
    private MyTask myTask;

    /**
     * 创建配置
     *
     * @param savedInstanceState 配置消息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding has to come before the layout workaround and initView, because both use the
        // bound views.
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(mRelativeLayout);
        // Publishes this instance through the static field before the view setup runs.
        this.context = this;
        initView();
        setListener();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // The right-hand title text opens the chat settings screen (see setListener).
        mTopTitle.setRightTextValue("设置");
        //获取传递
        userName = getIntent().getStringExtra("userName");
        appKey = getIntent().getStringExtra("appKey");
        postInfo = getIntent().getStringExtra("postInfo");
        //注册处理事件
        JMessageClient.registerEventReceiver(this);
        //进入对话
        JMessageClient.enterSingleConversation(userName, appKey);
        //加载到RecyclerView上
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter wraps mData itself, so later add, set and clear calls on mData show up after
        // a notify call.
        mRecyclerView.setLayoutManager(manager);
        chatAdapter = new ChatAdapter(mData, ChatActivity.this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(chatAdapter);
        // This activity's onTouch handles the press-to-talk gestures.
        mTextPress.setOnTouchListener(ChatActivity.this);
        // Created on the main thread; MyTask reposts itself on it every second while recording.
        mHandler = new Handler();
        //申请录音权限
        ApplyOnlyPermission(Manifest.permission.RECORD_AUDIO, new SendOnlyPermission() {
            @Override
            public void onSuccess() {
                // Permission granted: press-to-talk may record.
                isRadio = true;
            }

            @Override
            public void onFail() {
                // Permission refused: onTouch shows a toast instead of recording.
                isRadio = false;
            }
        });
        //获取单个用户的昵称
        JMessageClient.getUserInfo(userName, appKey, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                // The title is set to the peer's nickname only when the lookup returns a user;
                // otherwise it keeps its previous text.
                if (userInfo != null) {
                    mTopTitle.setTitleValue(userInfo.getNickname());
                }
            }
        });
        //获取历史消息
        getConversation();
        // Loads the stored phrases into mNormal before the phrase dialog can be opened.
        getNormalWord();
    }

    /**
     * 获取常用语
     */
    private void getNormalWord() {
        // Each stored row's name becomes one ChatNormalModel, in stored order; an empty table
        // leaves mNormal empty.
        List<NormalWordModel> model = LitePal.findAll(NormalWordModel.class);
        if (model.size() > 0) {
            for (int i = 0; i < model.size(); i++) {
                ChatNormalModel nor = new ChatNormalModel();
                nor.setContent(model.get(i).getName());
                mNormal.add(nor);
            }
        }
    }

    /**
     * 获取聊天数据
     */
    private void getConversation() {
        // The conversation is expected to exist, since actionStart creates it before launching
        // this screen.
        Conversation mConversation = JMessageClient.getSingleConversation(userName, appKey);//获取会话
        // Opening the screen counts as reading: the unread counter drops to zero.
        mConversation.resetUnreadCount();//清除未读消息
        List<Message> messages = mConversation.getMessagesFromNewest(0, addIndex);//获取历史消息(从第0条开始获取addIndex条)
        // The count covers all fetched messages, not just the shown ones. For example, 10 fetched
        // with 2 in status created show 8 rows but still move the next page offset to 10.
        messageSize = messages.size();//保存已获取的消息数
        List<Message> currentData = new ArrayList<>();//当前页面需要显示的消息的临时变量
        // The SDK returns newest first, so walking the list backwards puts the rows oldest-first,
        // matching the bottom-anchored display.
        for (int i = messages.size() - 1; i >= 0; i--) {//为避免接收到没有内容的消息(content=null),需要判断,只添加有效消息
            if (!"created".equals(messages.get(i).getStatus().toString())) {
                currentData.add(messages.get(i));
            }
        }
        LogUtil.getInstance().e("获取历史消息=" + new Gson().toJson(currentData));
        // No notify call follows, because the adapter has not yet been laid out with data at this
        // point in initView.
        mData.addAll(currentData);
        if (mData.size() > 0) {
            // Scrolls to the newest row, the last index, so the chat opens at its bottom.
            mRecyclerView.smoothScrollToPosition(mData.size() - 1);
        }
        // A job-post preview is appended after the history only when the caller passed postInfo.
        if (!TextUtils.isEmpty(postInfo)) {
            showPostInfo();
        }
    }

    /**
     * 显示当前职位数据
     */
    private void showPostInfo() {
        // Builds a custom message marked type show and only appends it locally through
        // refreshData; it is never passed to sendMessage. The adapter's send action later goes
        // through sendPostClickListener, which sends a type send copy and removes this preview
        // row.
        Conversation cv = Conversation.createSingleConversation(userName, appKey);
        CustomContent customContent = new CustomContent();
        Map<String, Object> map = new HashMap<>();
        map.put("postInfo", postInfo);
        map.put("type", "show");
        customContent.setAllValues(map);
        Message m = cv.createSendMessage(customContent);
        refreshData(m);
    }

    /**
     * 监听事件
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the screen; onDestroy then does the SDK and phrase
                // cleanup.
                finish();
            }
        });
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the settings screen for this same peer.
                ChatSettingActivity.actionStart(ChatActivity.this, userName, appKey);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新自动加载10条消息
                Conversation mConversation = JMessageClient.getSingleConversation(userName, appKey);//获取会话
                // Fetches the next older page starting after the messageSize messages already
                // consumed. With messageSize 10 and addIndex 10, this asks for history entries 10
                // to 19, counted from the newest.
                List<Message> messages = mConversation.getMessagesFromNewest(messageSize, addIndex);//获取历史消息
                // The offset grows by the raw fetch count, so filtered messages are never fetched
                // again.
                messageSize = messageSize + messages.size();
                List<Message> currentData = new ArrayList<>();//当前页面需要显示的消息的临时变量
                // Same reversal and status filter as getConversation, so the new page is
                // oldest-first.
                for (int i = messages.size() - 1; i >= 0; i--) {//为避免接收到没有内容的消息(content=null),需要判断,只添加有效消息
                    if (!"created".equals(messages.get(i).getStatus().toString())) {
                        currentData.add(messages.get(i));
                    }
                }
                LogUtil.getInstance().e("获取历史消息=" + new Gson().toJson(currentData));
                // The older page goes in front: the new rows are followed by the current list, and
                // mData is refilled from that combined list. A page that is empty after filtering
                // leaves the list untouched.
                if (currentData.size() > 0) {
                    currentData.addAll(mData);
                    mData.clear();
                    mData.addAll(currentData);
                    chatAdapter.notifyDataSetChanged();
                    // Position addIndex is where the previously first row lands when a full page
                    // of ten arrives with nothing filtered out, so the view stays near where the
                    // user was.
                    mRecyclerView.scrollToPosition(addIndex);
                }
                // The spinner is turned off in every case, including when nothing older exists.
                if (mSwipeRefresh.isRefreshing())
                    mSwipeRefresh.setRefreshing(false);
            }
        });
        mEditInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty: the select icon returns and the send
                // button hides.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    mTextSend.setVisibility(View.VISIBLE);
                    mImageSelect.setVisibility(View.GONE);
                } else {
                    mTextSend.setVisibility(View.GONE);
                    mImageSelect.setVisibility(View.VISIBLE);
                }
            }
        });
        chatAdapter.setChatClickListener(new ChatAdapter.OnChatClickListener() {
            @Override
            public void voiceClickListener(int position, final ImageView imageView, Message mChatModel) {
                // A new tap stops any clip that is still playing before the tapped one starts.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                VoiceContent voiceContent = (VoiceContent) mChatModel.getContent();
                String path = voiceContent.getLocalPath();
                // The SDK duration is in seconds, so it becomes milliseconds for postDelayed; a
                // 4-second clip stops its animation after 4000 ms.
                final long timer = (voiceContent.getDuration() * 1000);
                playVoice(path);
                //获取动画帧
                imageView.setImageResource(R.drawable.receive_radio_voice);
                // The tapped row's image now holds the animated drawable, so the cast gives the
                // frame animation to start.
                final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                // When a different row was animating before, its animation stops and its icon goes
                // back to the still frame; tapping the same row again skips this step.
                if (lastPosition != -1 && lastPosition != position) {
                    mVoiceAnimation.stop();
                    mVoiceImage.setImageResource(R.drawable.jmui_receive_3);
                }
                // Remembers this row so the next tap, or a press on the talk button, can reset it.
                mVoiceAnimation = animationDrawable;
                mVoiceImage = imageView;
                lastPosition = position;
                animationDrawable.start();
                Handler handler = new Handler();
                // After the clip's length the animation stops and the still icon returns, whether
                // or not playback was stopped earlier.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable.stop();
                        imageView.setImageResource(R.drawable.jmui_receive_3);
                    }
                }, timer);
            }

            @Override
            public void pictureClickListener(int position, String path) {
                List<String> image = new ArrayList<>();
                int currentPosition = 0;
                // Collects the local paths of every image message in display order, so the viewer
                // can page through all chat images.
                for (int i = 0; i < mData.size(); i++) {
                    Message m = mData.get(i);
                    switch (m.getContentType()) {
                        case image:
                            ImageContent imageContent = (ImageContent) m.getContent();
                            image.add(imageContent.getLocalPath());
                            break;
                    }
                }
                //判断图片在集合中的位置
                for (int j = 0; j < image.size(); j++) {
                    // The tapped path's index in that list becomes the starting page; if no path
                    // matches, the viewer starts at 0.
                    if (path.equals(image.get(j))) {
                        currentPosition = j;
                        break;
                    }
                }
                BigPictureActivity.actionStart(ChatActivity.this, currentPosition, image);
            }

            @Override
            public void locationClickListener(int position, String lat, String lng, String address) {
                MapLocationActivity.actionStart(ChatActivity.this, lat, lng, address);
            }

            @Override
            public void sendPostClickListener(int position, String postInfo) {
                // Sends the job post as a real type send custom message, then drops the local
                // preview row at this position.
                sendCustomMessage(postInfo);
                //移除当前数据
                chatAdapter.removeItem(position);
            }

            @Override
            public void headerClickListener(int position, String path) {
                List<String> image = new ArrayList<>();
                image.add(path);
                // Opens the viewer with a list that holds only this avatar path.
                BigPictureActivity.actionStart(ChatActivity.this, position, image);
            }

            @Override
            public void receivePostClickListener(int position, String userName, String postUrl) {
                // Received and sent job posts both open the job detail screen with the poster's
                // name and URL.
                JobDetailActivity.actionStart(ChatActivity.this, userName, postUrl);
            }

            @Override
            public void sendPostClickListener(int position, String userName, String postUrl) {
                JobDetailActivity.actionStart(ChatActivity.this, userName, postUrl);
            }
        });
        //软键盘弹起监听
        mRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height the root view has beyond this layout approximates the space the soft
                // keyboard takes up.
                int c = (mRelativeLayout.getRootView().getHeight() - mRelativeLayout.getHeight());
                // More than 200 dp missing is treated as an open keyboard; at density 3, that is
                // 600 px. Opening it scrolls to the newest row and hides both the emoji board and
                // the action panel.
                if (c > dpToPx(ChatActivity.this, 200)) {
                    if (mData.size() > 0) {
                        mRecyclerView.smoothScrollToPosition(mData.size() - 1);
                    }
                    emojiBoard.setVisibility(View.GONE);
                    mBottomAll.setVisibility(View.GONE);
                    isKeyboard = true;
                } else {
                    // Read by the emoji and select buttons to decide whether the keyboard has to
                    // be hidden first.
                    isKeyboard = false;
                }
            }
        });
        //表情监听
        emojiBoard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String emoji) {
                // The board's delete entry sends a backspace key event, so the EditText removes
                // the character before the cursor.
                if (emoji.equals("/DEL")) {
                    mEditInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // Other entries are inserted at the cursor instead of being appended at the
                    // end.
                    mEditInput.getText().insert(mEditInput.getSelectionStart(), emoji);
                }
                LogUtil.getInstance().e(" 选中的Emoji表情=" + emoji);
            }
        });
    }

    /**
     * 启动入口
     * 会话创建成功则启动Activity，否则提示重新登录
     */
    public static void actionStart(Context context, String userName, String appKey, String postInfo) {
        // Creating the conversation here means the activity only starts when the SDK can supply
        // one; on null a toast asks the user to log in again.
        Conversation mConversation = Conversation.createSingleConversation(userName, appKey);//获取当前会话，如果不存在就创建一个
        if (mConversation != null) {
            Intent intent = new Intent(context, ChatActivity.class);
            // The new-task flag lets callers start this screen from a non-activity Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userName", userName);
            intent.putExtra("appKey", appKey);
            intent.putExtra("postInfo", postInfo);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "创建聊天会话失败，请重新登录！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置监听事件
     */
    @OnClick({R.id.chat_text_photoAlbum, R.id.chat_text_voiceSend, R.id.chat_image_select, R.id.chat_text_send, R.id.chat_image_normal, R.id.chat_image_emoji, R.id.chat_text_sendLocation, R.id.chat_text_photoTake})
    public void onViewClicked(View view) {
        // Dispatches clicks on the bottom bar and the action panel by view id.
        switch (view.getId()) {
            case R.id.chat_image_emoji://表情
                // Hides the keyboard first when it is open, so the keyboard and the emoji board
                // are not shown together.
                if (isKeyboard) {
                    CommonUtils.newInstance().hideInput(this);
                }
                mBottomAll.setVisibility(View.GONE);
                showOrGoneEmoji();
                break;
            case R.id.chat_image_normal://常用语
                // Opens the bottom dialog with the common phrases.
                setNormalChat();
                break;
            case R.id.chat_text_sendLocation://位置
                // Opens the map screen without a starting location.
                MapLocationActivity.actionStart(ChatActivity.this, "", "", "");
                break;
            case R.id.chat_text_photoAlbum://相册
                selectPic(9, new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> localMedia) {
                        mBottomAll.setVisibility(View.GONE);
                        List<String> picture = new ArrayList<>();
                        // For each picked item, the compressed file is used when the picker
                        // produced one and the original path otherwise; all of them are then sent
                        // one by one.
                        for (int i = 0; i < localMedia.size(); i++) {
                            if (localMedia.get(i).isCompressed()) {
                                picture.add(localMedia.get(i).getCompressPath());
                            } else {
                                picture.add(localMedia.get(i).getPath());
                            }
                        }
                        //压缩发送图片
                        sendPictureMessage(picture);
                    }
                });
                break;
            case R.id.chat_text_photoTake://相机
                takePhone(new OnTakePhoneInterface() {
                    @Override
                    public void takePhone(List<LocalMedia> localMedia) {
                        mBottomAll.setVisibility(View.GONE);
                        List<String> picture = new ArrayList<>();
                        for (int i = 0; i < localMedia.size(); i++) {
                            if (localMedia.get(i).isCompressed()) {
                                picture.add(localMedia.get(i).getCompressPath());
                            } else {
                                picture.add(localMedia.get(i).getPath());
                            }
                        }
                        //压缩发送图片
                        sendPictureMessage(picture);
                    }
                });
                break;
            case R.id.chat_image_select://选择
                // Opening the action panel hides the keyboard and the emoji board, so only one
                // bottom area shows at a time.
                if (isKeyboard) {
                    CommonUtils.newInstance().hideInput(this);
                }
                emojiBoard.setVisibility(View.GONE);
                showOrGoneSelect();
                // While in voice mode, the select button also switches back to text input and
                // shows the keyboard.
                if (isStartVoice) {
                    isStartVoice = false;
                    mImageSelect.setImageResource(R.drawable.chat_select);
                    mEditInput.setVisibility(View.VISIBLE);
                    mTextPress.setVisibility(View.GONE);
                    CommonUtils.newInstance().showInput(mEditInput);
                }
                break;
            case R.id.chat_text_send://文本
                // Trimmed text is what gets sent; blank input only shows the hint toast.
                String input = mEditInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    sendWordMessage(input);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.hint_chat_send), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chat_text_voiceSend://语音
                // Toggles between press-to-talk mode, with the input hidden and the keyboard
                // closed, and text mode, with the input shown and the keyboard opened.
                if (!isStartVoice) {
                    isStartVoice = true;
                    mImageSelect.setImageResource(R.drawable.chat_voice_press);
                    mEditInput.setVisibility(View.GONE);
                    mTextPress.setVisibility(View.VISIBLE);
                    CommonUtils.newInstance().hideInput(ChatActivity.this);
                } else {
                    isStartVoice = false;
                    mImageSelect.setImageResource(R.drawable.chat_select);
                    mEditInput.setVisibility(View.VISIBLE);
                    mTextPress.setVisibility(View.GONE);
                    CommonUtils.newInstance().showInput(mEditInput);
                }
                break;
        }
    }

    /**
     * Created each time the phrase dialog opens and null until the first opening; addChatNormal
     * and updateNormalWord read it, so both depend on the dialog having been shown.
     */
    ChatNormalAdapter normalAdapter;

    /**
     * 显示常用语
     */
    private void setNormalChat() {
        // Builds the phrase dialog from the bottom; the list adapter is built over mNormal itself,
        // so changes made through it change mNormal.
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_chat_normal, 300, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                ListView mList = (ListView) view.findViewById(R.id.chatDialog_list_show);
                normalAdapter = new ChatNormalAdapter(ChatActivity.this, mNormal, R.layout.item_chat_normal);
                mList.setAdapter(normalAdapter);
                normalAdapter.setOnItemClickListener(new ChatNormalAdapter.OnItemClickListener() {
                    @Override
                    public void itemClickListener(String content) {
                        // Tapping a phrase closes the dialog and sends the phrase as a normal text
                        // message.
                        dialog.dismiss();
                        sendWordMessage(content);
                    }

                    @Override
                    public void closeClickListener(int position) {
                        // The row's close icon removes that phrase through the adapter.
                        normalAdapter.deleteData(position);
                    }
                });
                final TextView textComplete = (TextView) view.findViewById(R.id.chatDialog_text_complete);
                final ImageView imageDelete = (ImageView) view.findViewById(R.id.chatDialog_image_delete);
                final ImageView imageAdd = (ImageView) view.findViewById(R.id.chatDialog_image_add);
                // The complete text leaves delete mode and brings back the delete and add icons.
                textComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageDelete.setVisibility(View.VISIBLE);
                        imageAdd.setVisibility(View.VISIBLE);
                        textComplete.setVisibility(View.GONE);
                        normalAdapter.closeDelete();
                    }
                });
                // The delete icon enters delete mode: both icons hide, complete shows, and the
                // adapter shows per-row close icons.
                imageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageDelete.setVisibility(View.GONE);
                        imageAdd.setVisibility(View.GONE);
                        textComplete.setVisibility(View.VISIBLE);
                        normalAdapter.showDelete();
                    }
                });
                imageAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add icon opens a second dialog where a new phrase can be typed.
                        addChatNormal();
                    }
                });
                TextView textCancel = (TextView) view.findViewById(R.id.chatDialog_text_cancel);
                textCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 添加常用语
     */
    private void addChatNormal() {
        MyShowDialog.getCustomDialog(this, 0, 250, R.layout.dialog_add_chat_normal, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                final EditText editEvaluate = (EditText) view.findViewById(R.id.dialogChat_edit_content);
                // Clearing this window flag lets the dialog's EditText take soft-keyboard input.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // The keyboard is requested 150 ms later, after the dialog has been shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.newInstance().showInput(editEvaluate);
                    }
                }, 150);
                view.findViewById(R.id.dialogChat_text_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialogChat_text_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The content is not trimmed, so surrounding spaces make a phrase that
                        // counts as different in the duplicate check.
                        String content = editEvaluate.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            // A phrase already in the adapter, compared by exact string, is not
                            // added again.
                            List<ChatNormalModel> alsxData = normalAdapter.getAllData();
                            boolean isExist = false;
                            for (int i = 0; i < alsxData.size(); i++) {
                                if (content.equals(alsxData.get(i).getContent())) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                ChatNormalModel normalModel = new ChatNormalModel();
                                normalModel.setContent(content);
                                // New phrases go to the top of mNormal, which the adapter shares,
                                // so notifyDataSetChanged shows them first.
                                mNormal.add(0, normalModel);
                                normalAdapter.notifyDataSetChanged();
                            }
                        }
                        // The dialog closes on confirm whether or not anything was added.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 设置自定消息
     */
    private void sendCustomMessage(String info) {
        // Sends the job post as a custom message marked type send, distinct from the local type
        // show preview.
        Conversation cv = Conversation.createSingleConversation(userName, appKey);
        CustomContent customContent = new CustomContent();
        Map<String, Object> map = new HashMap<>();
        map.put("postInfo", info);
        map.put("type", "send");
        customContent.setAllValues(map);
        final Message message = cv.createSendMessage(customContent);
        MessageSendingOptions mOptions = new MessageSendingOptions();
        // Read receipts are off for every message this screen sends.
        mOptions.setNeedReadReceipt(false);
        JMessageClient.sendMessage(message, mOptions);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Result code 0 means success; any other code refreshes the row so its failed
                // state shows.
                if (i == 0) {
                    LogUtil.getInstance().e("自定义消息发送成功=" + s);
                } else {//失败
                    updateData(message);
                    // Code 803008 gets its own toast; all other nonzero codes get the generic
                    // job-post failure toast.
                    if (i == 803008) {
                        Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChatActivity.this, "职位消息发送失败!", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("自定义消消息发送失败=" + s + "---i=" + i);
                }
            }
        });
        // The message is shown right away, before the send completes.
        refreshData(message);
    }

    /**
     * 刷新数据
     *
     * @param message 消息
     */
    public void refreshData(Message message) {
        // Appends at the end and scrolls there. mData is never empty after the add, so the size
        // check always passes.
        mData.add(message);
        if (mData.size() > 0) {
            chatAdapter.notifyItemInserted((mData.size() - 1));
            mRecyclerView.scrollToPosition(mData.size() - 1);
        }
        // The appended message is now part of the conversation history, so the next
        // pull-to-refresh offset moves by one.
        messageSize++;
    }

    /**
     * 更新数据
     *
     * @param message 消息
     */
    public void updateData(Message message) {
        // Overwrites and refreshes the row that holds this message, wherever it is in mData.
        int index = mData.indexOf(message);
        // A message no longer in mData, index -1, is ignored.
        if (index >= 0) {
            mData.set(index, message);
            chatAdapter.notifyItemRangeChanged(index, 1);
        }
    }

    /**
     * 是否显示表情
     */
    private void showOrGoneEmoji() {
        // Toggles the emoji board; showing it also scrolls to the newest row so it is not covered.
        if (emojiBoard.isShown()) {
            emojiBoard.setVisibility(View.GONE);
        } else {
            emojiBoard.setVisibility(View.VISIBLE);
            if (mData.size() > 0) {
                mRecyclerView.scrollToPosition(mData.size() - 1);
            }
        }
    }

    /**
     * 是否显示选择
     */
    private void showOrGoneSelect() {
        // Toggles the action panel the same way, scrolling to the newest row when it appears.
        if (mBottomAll.isShown()) {
            mBottomAll.setVisibility(View.GONE);
        } else {
            mBottomAll.setVisibility(View.VISIBLE);
            if (mData.size() > 0) {
                mRecyclerView.scrollToPosition(mData.size() - 1);
            }
        }
    }

    /**
     * 监听触摸事件
     *
     * @param view  当前控件
     * @param event 事件
     * @return
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Drives recording from one gesture: down starts, move decides cancel, up stops.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressing to talk stops any clip playing and resets that row's animation and
                // icon.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mVoiceAnimation.stop();
                    mVoiceImage.setImageResource(R.drawable.jmui_receive_3);
                }
                // Without microphone permission only a toast is shown; isCancelRadio is reset at
                // each new press.
                if (isRadio) {
                    isCancelRadio = false;
                    startRecording();
                    mTextPress.setText(getResources().getString(R.string.chat_press_down));
                } else {
                    Toast.makeText(this, "请到设置中打开麦克风权限", Toast.LENGTH_SHORT).show();
                }
                LogUtil.getInstance().e("开始录音=" + isRadio);
                break;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the top of the press-to-talk view, so dragging above it
                // gives negative values.
                float mY = event.getY();
                // More than 190 px above the view marks the recording for cancellation, and the
                // texts switch to the release-to-cancel prompts; sliding back clears the mark.
                if (mY < -190) {
                    mTextPress.setText(getResources().getString(R.string.chat_press_move));
                    isCancelRadio = true;
                    mTextHint.setText(getResources().getString(R.string.chat_press_moveTwo));
                } else {
                    mTextPress.setText(getResources().getString(R.string.chat_press_down));
                    isCancelRadio = false;
                    mTextHint.setText(getResources().getString(R.string.chat_press_moveOne));
                }
                break;
            case MotionEvent.ACTION_UP:
                // stopRecording runs only when recording was permitted; it sends or deletes based
                // on isCancelRadio.
                if (isRadio) {
                    mTextHint.setText(getResources().getString(R.string.chat_press_moveOne));
                    stopRecording();
                }
                mTextPress.setText(getResources().getString(R.string.chat_press_on));
                LogUtil.getInstance().e("结束录音=" + isRadio);
                break;
        }
        // Returning true consumes the down event, which is what keeps the move and up events
        // coming to this listener.
        return true;
    }

    /**
     * 接收消息
     *
     * @param messageEvent 消息事件
     */
    @Override
    public void onEvent(MessageEvent messageEvent) {
        // Handles new messages delivered by the SDK while this receiver is registered.
        final Message message = messageEvent.getMessage();
        // Only messages from the peer of this screen are shown; messages from other users are
        // ignored here.
        if (message.getFromID().equals(userName)) {
            // List and adapter changes are posted to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mData.add(message);
                    if (mData.size() > 0) {
                        chatAdapter.notifyItemInserted((mData.size() - 1));
                        mRecyclerView.scrollToPosition(mData.size() - 1);
                    }
                    // Like refreshData, keeps the history offset in step with the added row.
                    messageSize++;
                }
            });
        }
    }

    /**
     * 会话刷新事件
     *
     * @param conversationRefreshEvent 会话刷新事件
     */
    public void onEvent(ConversationRefreshEvent conversationRefreshEvent) {
    }

    /**
     * 播放语音
     *
     * @param path 语音路径
     */
    private void playVoice(String path) {
        // Each playback releases the previous player and uses a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // An empty path and a missing or directory path show different toasts; nothing plays in
        // either case.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && !file.isDirectory()) {
                try {
                    mediaPlayer.setDataSource(path);
                    // prepare is synchronous, so start runs only after the file is ready; an
                    // IOException is only printed.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ChatActivity.this, "播放出错", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ChatActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 发送文本消息
     */
    private void sendWordMessage(String text) {
        Conversation cv = Conversation.createSingleConversation(userName, appKey);
        TextContent textContent = new TextContent(text);
        final Message message = cv.createSendMessage(textContent);
        MessageSendingOptions mOptions = new MessageSendingOptions();
        mOptions.setNeedReadReceipt(false);
        // The message is appended with refreshData right after sending. The failure callback
        // relies on updateData, which refreshes the row holding that message.
        JMessageClient.sendMessage(message, mOptions);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtil.getInstance().e("文本消息发送成功=" + s);
                    // The input is cleared only when the send succeeds, so a failed text stays in
                    // the box.
                    mEditInput.setText("");
                } else {//失败
                    updateData(message);
                    if (i == 803008) {
                        Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChatActivity.this, "文本消息发送失败!", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("文本消息发送失败=" + s + "---i=" + i);
                }
            }
        });
        refreshData(message);
    }

    /**
     * 发送图片消息
     *
     * @param photo 根据路径发送图片
     */
    private void sendPictureMessage(List<String> photo) {
        // Each path becomes its own image message with its own callback.
        for (int i = 0; i < photo.size(); i++) {
            try {
                Conversation cv = Conversation.createSingleConversation(userName, appKey);
                File file = new File(photo.get(i));
                // A path whose file cannot be opened throws FileNotFoundException; that item is
                // skipped and the loop goes on with the rest.
                final Message message = cv.createSendMessage(new ImageContent(file));
                MessageSendingOptions mOptions = new MessageSendingOptions();
                mOptions.setNeedReadReceipt(false);
                JMessageClient.sendMessage(message, mOptions);
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i == 0) {
                            LogUtil.getInstance().e("图片消息发送成功=" + s);
                        } else {//失败
                            updateData(message);
                            if (i == 803008) {
                                Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ChatActivity.this, "图片消息发送失败!", Toast.LENGTH_SHORT).show();
                            }
                            LogUtil.getInstance().e("图片消息发送失败=" + s + "---i=" + i);
                        }
                    }
                });
                refreshData(message);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        try {
            // The recorder is reused when present; stopRecording nulls it, so normally a new one
            // is built here.
            if (mRecorder == null) {
                mRecorder = new MediaRecorder();
            }
            // reset returns the recorder to its initial state, so the setup calls below are valid.
            mRecorder.reset();//重置录音
            // 1.准备工作：设置录音来源
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 2.指定输出的音频格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // The millisecond timestamp name gives each recording its own file in the app's
            // external files directory.
            File file = new File(getExternalFilesDir(""), System.currentTimeMillis() + ".mp4");
            mFilePath = file.getAbsolutePath();//获取录音存储位置
            LogUtil.getInstance().e("语音文件存储位置=" + mFilePath);
            mRecorder.setOutputFile(file.getAbsolutePath()); // 设置输出路径
            // 3.指定输出的音频编码格式
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Mono, 44100 Hz AAC at 192000 bits per second.
            mRecorder.setAudioChannels(1);//单声道
            mRecorder.setAudioSamplingRate(44100);//采样率44100
            mRecorder.setAudioEncodingBitRate(192000);//192k
            // 4.准备、开始
            mRecorder.prepare();
            mRecorder.start();
            // The counter starts only after start succeeds; posting it right away makes count 1 at
            // once.
            myTask = new MyTask();
            mHandler.post(myTask);

            mRelativeHint.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            LogUtil.getInstance().e("开始录音，报错原因=" + e.getMessage());
        }
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        if (mRecorder != null) {
            // If stop fails with RuntimeException, a fresh recorder takes its place so the
            // release below still has an object to release. Either way mRecorder ends up null, and
            // startRecording builds a new one.
            try {
                mRecorder.stop();        // stop recording
            } catch (RuntimeException e) {
                mRecorder = null;
                // 初始化录音器
                mRecorder = new MediaRecorder();
            }
            mRecorder.release();
            mRecorder = null;
        }
        // Stops the seconds counter; count keeps its last value for sendVoice.
        mHandler.removeCallbacks(myTask);
        mRelativeHint.setVisibility(View.GONE);
        // A cancelled recording deletes its file and resets count; otherwise the file is sent as a
        // voice message.
        if (isCancelRadio) {
            //根据地址删除语音文件
            CommonUtils.newInstance().delete(mFilePath);
            count = 0;
        } else {
            //发送语音消息
            sendVoice();
        }
    }

    /**
     * 发送语音消息
     */
    private void sendVoice() {
        Conversation cv = Conversation.createSingleConversation(userName, appKey);
        VoiceContent voiceContent = null;
        try {
            // count is the duration in seconds. A 2.5 s press runs MyTask at 0, 1000 and 2000 ms,
            // so the duration is 3.
            voiceContent = new VoiceContent(new File(mFilePath), count);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file resets count and sends nothing.
            count = 0;
            return;
        }
        final Message message = cv.createSendMessage(voiceContent);
        MessageSendingOptions mOptions = new MessageSendingOptions();
        mOptions.setNeedReadReceipt(false);
        JMessageClient.sendMessage(message, mOptions);//发送
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtil.getInstance().e("语音消息发送成功=" + s);
                } else {//失败
                    updateData(message);
                    if (i == 803008) {
                        Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChatActivity.this, "语音消息发送失败!", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("语音消息发送失败=" + s + "---i=" + i);
                }
            }
        });
        // count is reset before the next recording, whatever the send result.
        count = 0;
        refreshData(message);
    }

    /**
     * 销毁这个界面
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player so no clip keeps playing after the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Stops event delivery to onEvent once the screen is gone.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.enterSingleConversation(userName, appKey);
        // Leaves the SDK's current conversation state.
        JMessageClient.exitConversation();
        Intent intent = new Intent();
        // Sends a broadcast with this action when the screen closes.
        intent.setAction("com.zt.chat");
        sendBroadcast(intent);
        // Persists the phrase list last, after the SDK cleanup.
        updateNormalWord();
    }

    /**
     * 保存常用语
     */
    private void updateNormalWord() {
        // Only when the phrase dialog was opened at least once; otherwise the stored phrases stay
        // as they were.
        if (normalAdapter != null) {
            // The whole table is replaced: all rows are deleted, then each adapter entry is saved
            // in list order.
            LitePal.deleteAll(NormalWordModel.class);
            List<ChatNormalModel> model = normalAdapter.getAllData();
            for (int i = 0; i < model.size(); i++) {
                NormalWordModel normalWord = new NormalWordModel();
                normalWord.setName(model.get(i).getContent());
                normalWord.save();
            }
        }
    }

    /**
     * 线程
     */
    public class MyTask implements Runnable {
        /**
         * Counts recording seconds: each run adds one, updates the label on the main thread and
         * reposts itself 1000 ms later until stopRecording removes it.
         */
        @Override
        public void run() {
            count++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextRadio.setText("录音中 " + count + " 秒");
                    LogUtil.getInstance().e(" 录音中 " + count + " 秒");
                }
            });
            // Reposting the same instance is what lets removeCallbacks(myTask) stop the chain.
            mHandler.postDelayed(this, 1000);
        }
    }

    /**
     * Converts dp to pixels with the display density; 200 dp at density 2.75 gives 550 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * 地图位置返回
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled ones are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 888 carries address, lat and lng extras, which are sent as a
                // location message.
                case 888:
                    String locationInfo = data.getStringExtra("address");
                    String lat = data.getStringExtra("lat");
                    String lng = data.getStringExtra("lng");
                    String locationCity = data.getStringExtra("locationCity");
                    String locationDistrict = data.getStringExtra("locationDistrict");
                    sendLocation(lat, lng, locationInfo);
                    break;
            }
        }
    }

    /**
     * 发送定位
     */
    private void sendLocation(String lat, String lng, String address) {
        Conversation cv = Conversation.createSingleConversation(userName, appKey);
        //纬度，经度，zoomLevel，定位信息
        LocationContent locationContent = new LocationContent(Double.valueOf(lat), Double.valueOf(lng), 17, address);
        final Message message = cv.createSendMessage(locationContent);
        MessageSendingOptions mOptions = new MessageSendingOptions();
        mOptions.setNeedReadReceipt(false);
        JMessageClient.sendMessage(message, mOptions);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtil.getInstance().e("定位消息发送成功=" + s);
                    // A successful location send also clears the text input, as the text send
                    // does.
                    mEditInput.setText("");
                } else {//失败
                    updateData(message);
                    if (i == 803008) {
                        Toast.makeText(ChatActivity.this, "你已被添加到黑名单", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChatActivity.this, "定位消息发送失败!", Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.getInstance().e("定位消息发送失败=" + s + "---i=" + i);
                }
            }
        });
        // Like the other send methods, the row appears before the result arrives and is refreshed
        // on failure.
        refreshData(message);
    }
}
