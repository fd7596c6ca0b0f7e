/*
 * Binds a list of chat messages from the JPush IM SDK into one shared row layout that holds a sent
 * bubble, a received bubble and a standalone job-post card. onBindViewHolder picks a half from the
 * message direction, then a sub-view from the content type (location, custom job post, text,
 * image, voice), and hides the sibling views because holders are recycled. Each row's time label
 * depends on the create time of the row before it. Taps go to an OnChatClickListener that
 * setChatClickListener must supply. decodeBitmapFromFile loads chat images at reduced size, and
 * removeItem deletes a row and rebinds the rows after it.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.model.ChatPostModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc: （聊天页适配器）
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    private Context  context;
    /**
     * Backing list; the constructor replaces this initial empty list with the caller's list, so
     * removals made through removeItem are seen by whoever else holds that list.
     */
    private List<Message> mData=new ArrayList<>();
    /**
     * Holds the create time of the previous message in the list, set at the start of each bind,
     * so whether a time label shows does not depend on bind order. It is 0 for the first row, so
     * the first row always shows its time.
     */
    private long     chatTime;// 上、下可见时间
    private long     intervalTime=1000*60*2;// 可见间隔时间：两分钟
    /**
     * Receives every tap from bound rows; each click handler calls it directly, so it must be set
     * through setChatClickListener before any row is tapped.
     */
    private OnChatClickListener chatClickListener;

    /**
     * Stores the list reference itself rather than a copy; callers that add messages to their list
     * must still notify the adapter for new rows to appear.
     */
    public ChatAdapter(List<Message> chatData,Context context){
        mData  =chatData;
        this.context=context;
    }

    /**
     * Every row inflates the same item layout whatever the message type; which parts of it show is
     * decided entirely at bind time.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rebinds a recycled holder from scratch: direction decides send versus receive half, content
     * type decides which child view inside that half is visible, and click listeners are
     * reattached each time with the current position captured.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Message message =mData.get(position);
        // The status enum's string form is compared later to decide whether the send-failure icon
        // is shown.
        final String  sendType=message.getStatus().toString();
        final UserInfo userInfo=message.getFromUser();

        final long      createTime=message.getCreateTime();
        chatTime=position>0?mData.get(position-1).getCreateTime():0;
        final File      headerFile=userInfo.getAvatarFile();

        // The standalone post card is turned on only by a sent custom message of type "show", so
        // it is hidden first on every bind to clear state left by a recycled holder.
        holder.postLinearPost.setVisibility(View.GONE);

        // Direction is matched by its string form; a message whose direction is neither "send" nor
        // "receive" gets no view changes at all.
        if("send".equals(message.getDirect().toString())){
            // 头像
            if (userInfo.getAvatarFile()!=null) {
                // Avatar loads only when the SDK already has a local avatar file; otherwise the
                // holder keeps whatever image it showed before.
                CommonUtils.newInstance().setPicture(userInfo.getAvatarFile().getAbsolutePath(),
                        R.drawable.logo_blue, holder.sendHeader);
                // Header taps report the avatar's local path and a fixed position of 0 rather than
                // the row position.
                holder.sendHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chatClickListener.headerClickListener(0,userInfo.getAvatarFile().getAbsolutePath());
                    }
                });
            }
            // 时间
            holder.sendTime.setText(CommonUtils.newInstance().formatTimeString(message.getCreateTime()));
            // The post card's time text is filled for every sent message, even though the card
            // itself is shown only for the "show" post type.
            holder.postTime.setText(CommonUtils.newInstance().formatTimeString(message.getCreateTime()));
            // Both branches measure the absolute gap to the previous message. The label shows only
            // when the gap is over two minutes, so exactly 120000 ms hides it. Example: previous
            // at 10:00:00 and this one at 10:02:30 gives a gap of 150000 ms, so the label is
            // shown.
            if(createTime<chatTime){
                if ((chatTime-createTime)>intervalTime) {
                    holder.sendTime.setVisibility(View.VISIBLE);
                    holder.sendTime.setText(CommonUtils.newInstance().formatTimeString(createTime));
                } else holder.sendTime.setVisibility(View.GONE);
            }else {
                if ((createTime-chatTime)>intervalTime){
                    holder.sendTime.setVisibility(View.VISIBLE);
                    holder.sendTime.setText(CommonUtils.newInstance().formatTimeString(createTime));
                }else holder.sendTime.setVisibility(View.GONE);
            }
            // 状态
            if ("send_success".equals(sendType)||"send_going".equals(sendType)) {
                // Only the "send_success" and "send_going" statuses hide the failure icon; every
                // other status, including any the SDK adds later, shows it.
                holder.sendImageFail.setVisibility(View.GONE);
            } else holder.sendImageFail.setVisibility(View.VISIBLE);
            // 自己发：
            holder.receiveRelative.setVisibility(View.GONE);

            // Each case sets the visibility of all sibling content views in the send bubble,
            // because a recycled holder may still show views from a different content type.
            switch (message.getContentType()) {
                case location://gps
                    holder.sendRelative.setVisibility(View.VISIBLE);
                    holder.sendWord.setVisibility(View.GONE);
                    holder.sendPicture.setVisibility(View.GONE);
                    holder.sendVoiceLinear.setVisibility(View.GONE);
                    holder.sendLinearPost.setVisibility(View.GONE);
                    holder.sendLocationLinear.setVisibility(View.VISIBLE);
                    // 文字
                    final LocationContent locationContent=(LocationContent) message.getContent();
                    // The address is captured as final so the click handler below reports the same
                    // text that is displayed.
                    final String           address=locationContent.getAddress();
                    holder.sendLocationName.setText(address);
                    // 地址图（经度,纬度）
                    String mapPicture=locationContent.getLongitude()+","+locationContent.getLatitude();
                    // The map image request is built from a "longitude,latitude" string, e.g.
                    // longitude 116.4 and latitude 39.9 give "116.4,39.9", with an empty second
                    // argument.
                    CommonUtils.newInstance().setPicture(HttpUrl.getInstance().getMapPicture(mapPicture,""),
                            R.drawable.circle_big_placeholder,holder.sendLocationImage);
                    // The listener receives latitude first and longitude second, the reverse of
                    // the order used for the map image string, both as strings.
                    holder.sendLocationLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chatClickListener.locationClickListener(position,address
                                    ,locationContent.getLatitude()+"",locationContent.getLongitude()+"");
                        }
                    });
                    break;
                case custom:// post
                    holder.sendWord.setVisibility(View.GONE);
                    holder.sendPicture.setVisibility(View.GONE);
                    holder.sendVoiceLinear.setVisibility(View.GONE);
                    holder.sendLocationLinear.setVisibility(View.GONE);
                    // 内容
                    Map<String, String> resourceMap =((CustomContent)message.getContent()).getAllStringValues();
                    // Custom messages carry the job post as a JSON string under "postInfo" and a
                    // kind marker under "type".
                    final String postInfo =resourceMap.get("postInfo");// 消息体
                    final String            type   =resourceMap.get("type");   // 消息类型
                    // Gson returns null for a missing or empty postInfo, in which case nothing in
                    // the post views is filled for this row.
                    final ChatPostModel chatPostModel=new Gson().fromJson(postInfo, ChatPostModel.class);
                    if(chatPostModel!=null){
                        // Type "show" renders the standalone card with a send button and hides the
                        // whole sent bubble; any other type renders the post inside the sent
                        // bubble.
                        if("show".equals(type)){// 展示职位
                            holder.postLinearPost.setVisibility(View.VISIBLE);
                            holder.sendRelative.setVisibility(View.GONE);
                            // 职位图标
                            CommonUtils.newInstance().setPicture(chatPostModel.getLogoImagePath(),
                                    R.drawable.circle_small_holder,holder.postPicturePost);
                            holder.postNamePost.setText(chatPostModel.getPostName());
                            // Salary text joins amount and wage type, e.g. postMoney "3000" with
                            // wageType "月" shows "3000元/月".
                            holder.postSalaryPost.setText(chatPostModel.getPostMoney()+"元/"+chatPostModel.getWageType());
                            holder.postCompanyPost.setText(chatPostModel.getCompanyShortName());
                            holder.postAreaPost.setText(chatPostModel.getPostCity());
                            // Any education value containing "不限", such as "不限" itself, is
                            // normalized to "学历不限"; other values, including empty ones, are shown
                            // as they are.
                            if(!TextUtils.isEmpty(chatPostModel.getEduBackground())
                                    &&chatPostModel.getEduBackground().contains("不限")) {
                                holder.postEducationPost.setText("学历不限");
                            }else holder.postEducationPost.setText(chatPostModel.getEduBackground());
                            if(!TextUtils.isEmpty(chatPostModel.getWorkYear())
                                    &&chatPostModel.getWorkYear().contains("不限")) {
                                holder.postWorkPost.setText("经验不限");
                            }else holder.postWorkPost.setText(chatPostModel.getWorkYear());
                            // 点击发送
                            holder.postSendPost.setOnClickListener(new View.OnClickListener() {
                                // The send button hands back the raw postInfo JSON rather than the
                                // parsed model, using the two-argument overload.
                                @Override
                                public void onClick(View v) {
                                    chatClickListener.sendPostClickListener(position, postInfo);
                                }
                            });
                        }else{// 我转发的
                            // This branch is reached for every custom type other than "show",
                            // including a null type.
                            holder.sendRelative.setVisibility(View.VISIBLE);
                            holder.sendLinearPost.setVisibility(View.VISIBLE);
                            // 职位图标
                            CommonUtils.newInstance().setPicture(chatPostModel.getLogoImagePath(),
                                    R.drawable.circle_small_holder,holder.sendPicturePost);
                            holder.sendNamePost.setText(chatPostModel.getPostName());
                            holder.sendSalaryPost.setText(chatPostModel.getPostMoney()+"元/"+chatPostModel.getWageType());
                            holder.sendCompanyPost.setText(chatPostModel.getCompanyShortName());
                            holder.sendAreaPost.setText(chatPostModel.getPostCity());
                            if(!TextUtils.isEmpty(chatPostModel.getEduBackground())
                                    &&chatPostModel.getEduBackground().contains("不限")) {
                                holder.sendEducationPost.setText("学历不限");
                            }else holder.sendEducationPost.setText(chatPostModel.getEduBackground());
                            if(!TextUtils.isEmpty(chatPostModel.getWorkYear())
                                    &&chatPostModel.getWorkYear().contains("不限")) {
                                holder.sendWorkPost.setText("经验不限");
                            }else holder.sendWorkPost.setText(chatPostModel.getWorkYear());
                            // 点击职位
                            holder.sendLinearPost.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping a post inside the sent bubble reports the post's id
                                    // and postFlag through the three-argument overload.
                                    chatClickListener.sendPostClickListener(position,chatPostModel.getId(),chatPostModel.getPostFlag());
                                }
                            });
                        }
                    }
                    break;
                case text:// word
                    holder.sendRelative.setVisibility(View.VISIBLE);
                    holder.sendWord.setVisibility(View.VISIBLE);
                    holder.sendPicture.setVisibility(View.GONE);
                    holder.sendVoiceLinear.setVisibility(View.GONE);
                    holder.sendLinearPost.setVisibility(View.GONE);
                    holder.sendLocationLinear.setVisibility(View.GONE);
                    // 内容
                    TextContent textContent=(TextContent) message.getContent();
                    // Text is shown as plain text with no link or emoji handling in this adapter.
                    holder.sendWord.setText(textContent.getText());
                    break;
                case image:// picture
                    holder.sendRelative.setVisibility(View.VISIBLE);
                    holder.sendWord.setVisibility(View.GONE);
                    holder.sendPicture.setVisibility(View.VISIBLE);
                    holder.sendVoiceLinear.setVisibility(View.GONE);
                    holder.sendLinearPost.setVisibility(View.GONE);
                    holder.sendLocationLinear.setVisibility(View.GONE);
                    // 内容
                    final ImageContent imageContent=(ImageContent) message.getContent();
                    // An empty local path means the original image has not been downloaded yet;
                    // the thumbnail path is kept as a fallback.
                    final String                  localPath=imageContent.getLocalPath();
                    final String                  thumbnailPath=imageContent.getLocalThumbnailPath();
                    // The message is stored as the view's tag so an asynchronous download can tell
                    // whether this holder has since been rebound to another message.
                    holder.sendPicture.setTag(message);
                    // The download is started on every bind that still finds the local path empty,
                    // so rows bound again before it finishes start it again.
                    if(TextUtils.isEmpty(localPath)){// 下载原图
                        imageContent.downloadOriginImage(message, new DownloadCompletionCallback(){
                            @Override
                            public void onComplete(int code, String desc, File file) {
                                // Code 0 means the original arrived; its path is written back to
                                // the content so later binds decode it directly instead of
                                // downloading.
                                if(code==0){
                                    // The bitmap is applied only if the tag still points at this
                                    // message; the local path is updated either way.
                                    if(holder.sendPicture.getTag()==message) holder.sendPicture.setImageBitmap(decodeBitmapFromFile(file.getAbsolutePath()));
                                    imageContent.setLocalPath(file.getAbsolutePath());
                                }else{// 设置小图
                                    // On a failed download the thumbnail is shown and recorded as
                                    // the local path, so later binds use the thumbnail and no
                                    // longer retry the original.
                                    if(holder.sendPicture.getTag()==message) holder.sendPicture.setImageBitmap(decodeBitmapFromFile(thumbnailPath));
                                    imageContent.setLocalPath(thumbnailPath);
                                }
                            }
                        });
                    }else holder.sendPicture.setImageBitmap(decodeBitmapFromFile(localPath));
                    // The click reads the local path at tap time, so a download that finished
                    // after binding is still reflected.
                    holder.sendPicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chatClickListener.pictureClickListener(position,imageContent.getLocalPath());
                        }
                    });
                    break;
                case voice:// voice
                    holder.sendRelative.setVisibility(View.VISIBLE);
                    holder.sendWord.setVisibility(View.GONE);
                    holder.sendPicture.setVisibility(View.GONE);
                    holder.sendVoiceLinear.setVisibility(View.VISIBLE);
                    holder.sendLinearPost.setVisibility(View.GONE);
                    holder.sendLocationLinear.setVisibility(View.GONE);
                    // 内容
                    VoiceContent voiceContent=(VoiceContent) message.getContent();
                    String                                       filePath=voiceContent.getLocalPath();
                    int                                          voiceTime=voiceContent.getDuration();
                    // Duration is shown as a bare number with no unit, e.g. a 7-second clip shows
                    // "7".
                    holder.sendVoiceText.setText(""+voiceTime);
                    holder.sendVoiceLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row's voice icon view is passed along with the message so the
                            // listener can act on this row's icon directly.
                            chatClickListener.voiceClickListener(position,holder.sendVoiceImage,message);
                        }
                    });
                    break;
                // Unsupported content types hide the whole sent bubble, leaving only the time
                // label and avatar state from above.
                default:
                    holder.sendRelative.setVisibility(View.GONE);
                    break;
            }
        }else if("receive".equals(message.getDirect().toString())) {
            // 头像
            if (userInfo.getAvatarFile()!=null) {
                // Same avatar rule as the sent side: nothing is loaded when there is no local
                // avatar file.
                CommonUtils.newInstance().setPicture(userInfo.getAvatarFile().getAbsolutePath(),
                        R.drawable.logo_blue, holder.receiveHeader);
                holder.receiveHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chatClickListener.headerClickListener(0,userInfo.getAvatarFile().getAbsolutePath());
                    }
                });
            }
            // 时间
            holder.receiveTime.setText(CommonUtils.newInstance().formatTimeString(message.getCreateTime()));
            // Same two-minute gap rule as the sent side, applied to the received time label.
            if (createTime<chatTime) {
                if ((chatTime-createTime)>intervalTime) {
                    holder.receiveTime.setVisibility(View.VISIBLE);
                    holder.receiveTime.setText(CommonUtils.newInstance().formatTimeString(createTime));
                } else holder.receiveTime.setVisibility(View.GONE);
            }else{
                if ((createTime-chatTime)>intervalTime){
                    holder.receiveTime.setVisibility(View.VISIBLE);
                    holder.receiveTime.setText(CommonUtils.newInstance().formatTimeString(createTime));
                }else holder.receiveTime.setVisibility(View.GONE);
            }
            // 别人发的：
            holder.receiveRelative.setVisibility(View.VISIBLE);
            // Showing the received bubble and hiding the sent one here is what keeps a recycled
            // send row from leaking into a received row.
            holder.sendRelative.setVisibility(View.GONE);
            switch (message.getContentType()) {
                case location:// gps
                    holder.receiveWord.setVisibility(View.GONE);
                    holder.receivePicture.setVisibility(View.GONE);
                    holder.receiveVoiceLinear.setVisibility(View.GONE);
                    holder.receiveLocationLinear.setVisibility(View.VISIBLE);
                    holder.receiveLinearPost.setVisibility(View.GONE);
                    // 地址内容
                    final LocationContent locationContent=(LocationContent) message.getContent();
                    final String          address=locationContent.getAddress();
                    holder.receiveLocationName.setText(address);
                    // 地址图（经度,纬度）
                    String mapPicture=locationContent.getLongitude()+","+locationContent.getLatitude();
                    CommonUtils.newInstance().setPicture(HttpUrl.getInstance().getMapPicture(mapPicture,""),
                            R.drawable.circle_big_placeholder,holder.receiveLocationImage);
                    holder.receiveLocationLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chatClickListener.locationClickListener(position,address
                            ,locationContent.getLatitude()+"",locationContent.getLongitude()+"");
                        }
                    });
                    break;
                // Received custom messages ignore the "type" field and always render the post
                // inside the received bubble.
                case custom:// post
                    holder.receiveLinearPost.setVisibility(View.VISIBLE);
                    holder.receiveWord.setVisibility(View.GONE);
                    holder.receivePicture.setVisibility(View.GONE);
                    holder.receiveVoiceLinear.setVisibility(View.GONE);
                    holder.receiveLocationLinear.setVisibility(View.GONE);
                    // 内容
                    Map<String, String> resourceMap =((CustomContent)message.getContent()).getAllStringValues();
                    String postInfo=resourceMap.get("postInfo");// 消息体

                    // A null result from Gson leaves the received post card visible but unfilled.
                    final ChatPostModel chatPostModel=new Gson().fromJson(postInfo, ChatPostModel.class);
                    if(chatPostModel!=null){
                        // 职位图标
                        CommonUtils.newInstance().setPicture(chatPostModel.getLogoImagePath(),
                                R.drawable.circle_small_holder,holder.receivePicturePost);
                        holder.receiveNamePost.setText(chatPostModel.getPostName());
                        holder.receiveSalaryPost.setText(chatPostModel.getPostMoney()+"元/"+chatPostModel.getWageType());
                        holder.receiveCompanyPost.setText(chatPostModel.getCompanyShortName());
                        holder.receiveAreaPost.setText(chatPostModel.getPostCity());
                        if(!TextUtils.isEmpty(chatPostModel.getEduBackground())
                                &&chatPostModel.getEduBackground().contains("不限")) {
                            holder.receiveEducationPost.setText("学历不限");
                        }else holder.receiveEducationPost.setText(chatPostModel.getEduBackground());
                        if(!TextUtils.isEmpty(chatPostModel.getWorkYear())
                                &&chatPostModel.getWorkYear().contains("不限")) {
                            holder.receiveWorkPost.setText("经验不限");
                        }else holder.receiveWorkPost.setText(chatPostModel.getWorkYear());
                        // 点击职位
                        holder.receiveLinearPost.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Received-post taps use a separate callback from sent posts, with
                                // the same id and postFlag arguments.
                                chatClickListener.receivePostClickListener(position,chatPostModel.getId(),chatPostModel.getPostFlag());
                            }
                        });
                    }
                    break;
                case text:// word
                    holder.receiveWord.setVisibility(View.VISIBLE);
                    holder.receivePicture.setVisibility(View.GONE);
                    holder.receiveVoiceLinear.setVisibility(View.GONE);
                    holder.receiveLocationLinear.setVisibility(View.GONE);
                    holder.receiveLinearPost.setVisibility(View.GONE);
                    // 内容
                    TextContent textContent=(TextContent) message.getContent();
                    holder.receiveWord.setText(textContent.getText());
                    break;
                case image:// picture
                    holder.receiveWord.setVisibility(View.GONE);
                    holder.receivePicture.setVisibility(View.VISIBLE);
                    holder.receiveVoiceLinear.setVisibility(View.GONE);
                    holder.receiveLocationLinear.setVisibility(View.GONE);
                    holder.receiveLinearPost.setVisibility(View.GONE);
                    // 内容
                    final ImageContent imageContent=(ImageContent) message.getContent();
                    final String localPath=imageContent.getLocalPath();
                    final String thumbnailPath=imageContent.getLocalThumbnailPath();
                    // The tag guards the asynchronous image callback in the same way as on the
                    // sent side.
                    holder.receivePicture.setTag(message);
                    if(TextUtils.isEmpty(localPath)){// 下载原图
                        // Download handling matches the sent side: success records the original
                        // path, failure falls back to the thumbnail and records it.
                        imageContent.downloadOriginImage(message, new DownloadCompletionCallback(){
                            @Override
                            public void onComplete(int code, String desc, File file) {
                                if(code==0){
                                    if(holder.receivePicture.getTag()==message) holder.receivePicture.setImageBitmap(decodeBitmapFromFile(file.getAbsolutePath()));
                                    imageContent.setLocalPath(file.getAbsolutePath());
                                }else{// 设置小图
                                    if(holder.receivePicture.getTag()==message) holder.receivePicture.setImageBitmap(decodeBitmapFromFile(thumbnailPath));
                                    imageContent.setLocalPath(thumbnailPath);
                                }
                            }
                        });
                    }else holder.receivePicture.setImageBitmap(decodeBitmapFromFile(localPath));
                    holder.receivePicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chatClickListener.pictureClickListener(position,imageContent.getLocalPath());
                        }
                    });
                    break;
                case voice:// voice
                    holder.receiveWord.setVisibility(View.GONE);
                    holder.receivePicture.setVisibility(View.GONE);
                    holder.receiveVoiceLinear.setVisibility(View.VISIBLE);
                    holder.receiveLocationLinear.setVisibility(View.GONE);
                    holder.receiveLinearPost.setVisibility(View.GONE);
                    // 内容
                    VoiceContent voiceContent=(VoiceContent) message.getContent();
                    String filePath=voiceContent.getLocalPath();
                    int voiceTime=voiceContent.getDuration();
                    holder.receiveVoiceText.setText(""+voiceTime);
                    holder.receiveVoiceLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chatClickListener.voiceClickListener(position,holder.receiveVoiceImage,message);
                        }
                    });
                    break;
                // Unsupported received content types hide the entire received bubble.
                default:
                    holder.receiveRelative.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Count follows the shared list directly, so the list must not change without a matching
     * notify call.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds every view of both directions and the post card, looked up once, so binding only
     * switches visibility and fills text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // post
        LinearLayout     postLinearPost;
        TextView         postTime;
        ImageView        postPicturePost;
        TextView         postNamePost;
        TextView         postSalaryPost;
        TextView         postCompanyPost;
        TextView         postAreaPost;
        TextView         postEducationPost;
        TextView         postWorkPost;
        TextView         postSendPost;
        // receive
        RelativeLayout   receiveRelative;
        TextView         receiveTime;
        ImageView        receiveHeader;
        TextView         receiveWord;
        ImageView        receivePicture;
        LinearLayout     receiveVoiceLinear;
        TextView         receiveVoiceText;
        ImageView        receiveVoiceImage;
        LinearLayout     receiveLocationLinear;
        TextView         receiveLocationName;
        ImageView        receiveLocationImage;
        LinearLayout     receiveLinearPost;
        ImageView   receivePicturePost;
        TextView    receiveNamePost;
        TextView    receiveSalaryPost;
        TextView    receiveCompanyPost;
        TextView    receiveAreaPost;
        TextView    receiveEducationPost;
        TextView    receiveWorkPost;
        // send
        RelativeLayout   sendRelative;
        TextView         sendTime;
        ImageView        sendHeader;
        TextView         sendWord;
        ImageView        sendPicture;
        LinearLayout     sendVoiceLinear;
        TextView         sendVoiceText;
        ImageView        sendVoiceImage;
        LinearLayout     sendLocationLinear;
        TextView         sendLocationName;
        ImageView        sendLocationImage;
        ImageView        sendImageFail;
        LinearLayout     sendLinearPost;
        ImageView        sendPicturePost;
        TextView         sendNamePost;
        TextView         sendSalaryPost;
        TextView         sendCompanyPost;
        TextView         sendAreaPost;
        TextView         sendEducationPost;
        TextView         sendWorkPost;

        /**
         * All lookups run once per inflated row; the IDs must exist in item_chat_layout, or the
         * cast fields stay null and binding fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // post
            postLinearPost    =(LinearLayout)itemView.findViewById(R.id.itemChat_post_linearPost);
            postTime          =(TextView)itemView.findViewById(R.id.itemChat_post_time);
            postPicturePost   =(ImageView)itemView.findViewById(R.id.itemChat_post_PicturePost);
            postNamePost      =(TextView)itemView.findViewById(R.id.itemChat_post_namePost);
            postSalaryPost    =(TextView)itemView.findViewById(R.id.itemChat_post_salaryPost);
            postCompanyPost   =(TextView)itemView.findViewById(R.id.itemChat_post_companyPost);
            postAreaPost      =(TextView)itemView.findViewById(R.id.itemChat_post_areaPost);
            postEducationPost =(TextView)itemView.findViewById(R.id.itemChat_post_educationPost);
            postWorkPost      =(TextView)itemView.findViewById(R.id.itemChat_post_workPost);
            postSendPost      =(TextView)itemView.findViewById(R.id.itemChat_post_sendPost);
            // receive
            receiveRelative      =(RelativeLayout)itemView.findViewById(R.id.itemChat_receive_relativeAll);
            receiveTime          =(TextView)itemView.findViewById(R.id.itemChat_receive_time);
            receiveHeader        =(ImageView)itemView.findViewById(R.id.itemChat_receive_header);
            receiveWord          =(TextView)itemView.findViewById(R.id.itemChat_receive_word);
            receivePicture       =(ImageView)itemView.findViewById(R.id.itemChat_receive_picture);
            receiveVoiceLinear   =(LinearLayout) itemView.findViewById(R.id.itemChat_receive_voice_linear);
            receiveVoiceText     =(TextView)itemView.findViewById(R.id.itemChat_receive_voice_text);
            receiveVoiceImage    =(ImageView)itemView.findViewById(R.id.itemChat_receive_voice_image);
            receiveLocationLinear=(LinearLayout) itemView.findViewById(R.id.itemChat_receive_locationLinear);
            receiveLocationName  =(TextView)itemView.findViewById(R.id.itemChat_receive_locationName);
            receiveLocationImage =(ImageView)itemView.findViewById(R.id.itemChat_receive_location);
            receiveLinearPost         =(LinearLayout)itemView.findViewById(R.id.itemChat_receive_linearPost);
            receivePicturePost        =(ImageView)itemView.findViewById(R.id.itemChat_receive_PicturePost);
            receiveNamePost           =(TextView)itemView.findViewById(R.id.itemChat_receive_namePost);
            receiveSalaryPost         =(TextView)itemView.findViewById(R.id.itemChat_receive_salaryPost);
            receiveCompanyPost        =(TextView)itemView.findViewById(R.id.itemChat_receive_companyPost);
            receiveAreaPost           =(TextView)itemView.findViewById(R.id.itemChat_receive_areaPost);
            receiveEducationPost      =(TextView)itemView.findViewById(R.id.itemChat_receive_educationPost);
            receiveWorkPost           =(TextView)itemView.findViewById(R.id.itemChat_receive_workPost);
            // send
            sendRelative      =(RelativeLayout)itemView.findViewById(R.id.itemChat_send_relativeAll);
            sendTime          =(TextView)itemView.findViewById(R.id.itemChat_send_time);
            sendHeader        =(ImageView)itemView.findViewById(R.id.itemChat_send_header);
            sendWord          =(TextView)itemView.findViewById(R.id.itemChat_send_word);
            sendPicture       =(ImageView)itemView.findViewById(R.id.itemChat_send_picture);
            sendVoiceLinear   =(LinearLayout) itemView.findViewById(R.id.itemChat_send_voice_linear);
            sendVoiceText     =(TextView)itemView.findViewById(R.id.itemChat_send_voice_text);
            sendVoiceImage    =(ImageView)itemView.findViewById(R.id.itemChat_send_voice_image);
            sendLocationLinear=(LinearLayout) itemView.findViewById(R.id.itemChat_send_locationLinear);
            sendLocationName  =(TextView)itemView.findViewById(R.id.itemChat_send_locationName);
            sendLocationImage =(ImageView)itemView.findViewById(R.id.itemChat_send_location);
            sendImageFail     =(ImageView)itemView.findViewById(R.id.itemChat_send_imageFail);
            sendLinearPost         =(LinearLayout)itemView.findViewById(R.id.itemChat_send_linearPost);
            sendPicturePost        =(ImageView)itemView.findViewById(R.id.itemChat_send_PicturePost);
            sendNamePost           =(TextView)itemView.findViewById(R.id.itemChat_send_namePost);
            sendSalaryPost         =(TextView)itemView.findViewById(R.id.itemChat_send_salaryPost);
            sendCompanyPost        =(TextView)itemView.findViewById(R.id.itemChat_send_companyPost);
            sendAreaPost           =(TextView)itemView.findViewById(R.id.itemChat_send_areaPost);
            sendEducationPost      =(TextView)itemView.findViewById(R.id.itemChat_send_educationPost);
            sendWorkPost           =(TextView)itemView.findViewById(R.id.itemChat_send_workPost);
        }
    }


    /**
     * Decodes an image scaled down toward about 250 by 350 pixels to keep memory low for chat
     * thumbnails; returns null when the file cannot be decoded.
     */
    public Bitmap decodeBitmapFromFile(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int yuWidth = options.outWidth;
        int yuHeight = options.outHeight;
        int inSampleSize = 1;
        // Sampling applies only when either side exceeds its target; when bounds cannot be read
        // the dimensions are -1 and the full decode is attempted at size 1.
        if (yuWidth > 250 || yuHeight > 350) {
            int widthRatio = Math.round((float) options.outWidth / 250);
            int heightRatio = Math.round((float) options.outHeight / 350);
            // The smaller ratio is used so the image is not shrunk below its target in either
            // direction, e.g. 1000x1400 gives ratios 4 and 4, so 4; 1000x700 gives 4 and 2, so 2.
            inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
        }
        // A rounded ratio of 0, e.g. 260x100 giving 1 and 0, is treated by BitmapFactory the same
        // as 1, meaning no subsampling.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Replaces any previous listener; it is read at tap time, so setting it after binding still
     * works for existing rows.
     */
    public void setChatClickListener(OnChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    /**
     * Every callback receives the row position captured at bind time, which stays correct only
     * while rows are rebound after list changes.
     */
    public interface OnChatClickListener {
        void pictureClickListener(int position, String path);
        void locationClickListener(int position, String address, String latitude, String longitude);
        void headerClickListener(int position, String headerUrl);
        /**
         * Called from the standalone card's send button with the post's raw JSON.
         */
        void sendPostClickListener(int position, String message);
        /**
         * Called from a post shown inside a sent bubble, with the post id and postFlag parsed from
         * its JSON.
         */
        void sendPostClickListener(int position, String id, String postFlag);
        void receivePostClickListener(int position, String id, String postFlag);
        void voiceClickListener(int position, ImageView imageView, Message message);
    }

    /**
     * Removes the row from the shared list and animates its removal; the position must be a valid
     * index or the list removal throws.
     */
    public void removeItem(int position) {
        mData.remove(position);
        this.notifyItemRemoved(position);
        // Rebinding from the removed index to the end refreshes captured click positions and time
        // labels, which depend on the previous row; e.g. removing index 1 of 5 refreshes indexes 1
        // to 3.
        this.notifyItemRangeChanged(position, mData.size() - position);// 刷新被删除数据，以及其后面的数据
    }

}
