/*
 * A single shared instance gathers the app's helper routines. Image helpers pass Glide requests
 * through the application context with different placeholders. The share helpers open a bottom
 * dialog, hand the chosen platform to the Umeng share action and report a finished share to the
 * server. The job-apply flow runs as a callback chain: delivery count, then real-name check or
 * repeat-apply confirmation, then the apply request, then a prompt to share. Login state lives in
 * the "login" SharedPreferences file, which the login and logout helpers read and clear alongside
 * the JMessage and JPush sessions.
 */
package com.example.jczp.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.jczp.R;
import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MyInterviewActivity;
import com.example.jczp.activity.RealNameActivity;
import com.example.jczp.adapter.BenefitExplainAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.OnLoginListener;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.example.jczp.model.BenefitExplainModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/*
        公用方法工具类
 */
public class CommonUtils {
    private static CommonUtils commonUtils;
    public static CommonUtils newInstance() {
        // The lock is taken only while no instance exists, so later calls return the cached object
        // without synchronising. The second null check stops two threads that both passed the
        // first check from each creating an instance.
        if (commonUtils == null) {
            synchronized (CommonUtils.class) {
                if (commonUtils == null) {
                    commonUtils = new CommonUtils();
                }
            }
        }
        return commonUtils;
    }

    /**
     * Builds an unpadded year-month-day string from the default-time-zone Calendar and lets
     * updateDate pad it. MONTH is zero-based in Calendar, hence the +1.
     */
    public String getTodayDate(){//获取当前日期  年月日
        Calendar calendar = Calendar.getInstance();//try to get a calendar instance
        String datestart = "";
        datestart = datestart + calendar.get(Calendar.YEAR);
        datestart = datestart + "-" + (calendar.get(Calendar.MONTH)+1);
        datestart = datestart + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        return updateDate(datestart);
    }

    /**
     * Rebuilds the string part by part, relying on the year coming first. A four-character part is
     * copied with no dash, a one-character part gets "-0" and a two-character part gets "-". For
     * example parts 3 and 15 after the year become "-03" and "-15". Parts of any other length are
     * dropped silently. If the first part is not four characters, the result starts with a dash.
     */
    public String updateDate(String date){//格式化月份 日子 若不足两位则在前面+0
        String NewDate = "";
        String[] split = date.split("-");
        for(int i=0;i<split.length;i++){
            if(split[i].length() == 4){
                NewDate+=split[i];
            }else if(split[i].length() == 1){
                NewDate+="-0"+split[i];
            }else if(split[i].length() == 2){
                NewDate+="-"+split[i];
            }
        }
        return NewDate;
    }

    /***
     *     大图片
     */
    public void setBigPicture(String url, ImageView imageView){
        // SIZE_ORIGINAL makes Glide decode at the image's own resolution rather than the view's
        // size. PREFER_RGB_565 asks for two bytes per pixel instead of four, which matters at full
        // resolution. The same drawable serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.circle_big_placeholder)
                .error(R.drawable.circle_big_placeholder);
        // The application context ties the load to the app's lifecycle rather than an activity's.
        // The options apply to this load only, so later loads through the shared request manager
        // keep their own defaults.
        Glide.with(MyApplication.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /***
     *     普通图片
     * */
    public void setPicture(String url, int holderId, ImageView imageView){
        RequestOptions options = new RequestOptions();
        // Three launcher and logo ids all map to the blue logo placeholder. Any id not matched by
        // a branch falls back to picture_local, so a caller cannot pass an arbitrary drawable
        // through. Only a placeholder is set here, with no separate error drawable.
        if (holderId == R.mipmap.ic_launcher || holderId == R.mipmap.logo || holderId == R.drawable.logo) {
            options.placeholder(R.drawable.logo_blue);
        } else if (holderId == R.drawable.logo_blue) {
            options.placeholder(R.drawable.logo_blue);
        } else if (holderId == R.drawable.circle_small_holder) {
            options.placeholder(R.drawable.circle_small_holder);
        } else if (holderId == R.drawable.circle_big_placeholder) {
            options.placeholder(R.drawable.circle_big_placeholder);
        } else {
            options.placeholder(R.drawable.picture_local);
        }
        Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
    }
    /***
     *  banner图片
     * */
    public void setBannerPicture(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.banner_placeholder);
        Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
    }



    //圆形小图
    public void setCircleSmallPicture(String url, ImageView imageView){
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.circle_small_holder);
        Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
    }
    //圆形大图
    public void setCircleBigPicture(String url, ImageView imageView){
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.circle_big_placeholder);
        Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
    }
    //圆角图片
    public void setRoundPicture(String url, ImageView imageView){
        // RoundedCorners takes its radius in pixels, so the visual rounding varies with screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6)).placeholder(R.drawable.business_placeholder);
        Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
    }
    /***
     * 圆角图片
     * */
    public void setRoundPicture(String url, int holderId, ImageView imageView) {
        // The caller's holderId is used directly as the placeholder, unlike setPicture, which maps
        // ids. The radius passed to both transformations is 7.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(7))
                .placeholder(holderId)
                .transform(new GlideRoundImage(MyApplication.getContext(), 7));
        Glide.with(MyApplication.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Opens the share sheet. Each platform view dismisses the dialog first and then passes the
     * same url, picture, title and description to setThirdShare with its own SHARE_MEDIA value.
     * Cancel only dismisses.
     */
    public void shareInfo(final Activity activity, final String url, final String picture, final String title, final String describe){
        try {
            MyShowDialog.getVariableDialogFromBottom(activity, R.layout.dialog_share_layout, 1, new BottomDialogInterface() {
                @Override
                public void getLayout(View view, final Dialog dialog) {
                    TextView weixin = (TextView) view.findViewById(R.id.dialog_share_weixin);
                    TextView friend = (TextView) view.findViewById(R.id.dialog_share_friend);
                    TextView qq = (TextView) view.findViewById(R.id.dialog_share_qq);
                    TextView weibo = (TextView) view.findViewById(R.id.dialog_share_weibo);
                    TextView cancel = (TextView) view.findViewById(R.id.dialog_share_cancel);

                    weixin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            setThirdShare(activity, SHARE_MEDIA.WEIXIN, url, picture, title, describe);
                        }
                    });
                    friend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            setThirdShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, picture, title, describe);
                        }
                    });
                    qq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            setThirdShare(activity, SHARE_MEDIA.QQ, url, picture, title, describe);
                        }
                    });
                    weibo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            setThirdShare(activity, SHARE_MEDIA.QZONE, url, picture, title, describe);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        } catch (Exception e) {

        }
    }

    public void setThirdShare(final Activity activity, final SHARE_MEDIA share_media, String url, String picture, String title, String describe){
        // The shared item is a web link. The picture string becomes the thumbnail through UMImage,
        // and title and description are shown by the target app.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, picture));
        web.setDescription(describe);
        new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.getInstance().e("分享开始");
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                LogUtil.getInstance().e("分享结束");
                String shareName = "";
                // The switch reads the share_media captured from setThirdShare's parameter, not
                // the media argument of onResult. Platforms other than the four listed produce an
                // empty shareName, which is still reported.
                switch (share_media) {
                    case WEIXIN:
                        shareName = "微信";
                        break;
                    case WEIXIN_CIRCLE:
                        shareName = "朋友圈";
                        break;
                    case QQ:
                        shareName = "QQ";
                        break;
                    case QZONE:
                        shareName = "QQ空间";
                        break;
                    default:
                        break;
                }
                // Only a successful result reaches the server. onError and onCancel just log.
                setShareData(activity, shareName);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtil.getInstance().e("分享出错");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtil.getInstance().e("分享停止");
            }
        }).share();
    }

    private void setShareData(Activity activity, String shareType){//分享成功之后告诉服务器
        // userType is always sent as "0". The callbacks are empty, so a failed report is neither
        // retried nor shown.
        Map<String, Object> paramShare = new HashMap<>();
        paramShare.put("userType", "0");
        paramShare.put("shareType", shareType);
        MyxUtilsHttp.getInstance(activity).normalPostHttp(HttpUrl.getInstance().getShareData(), paramShare, new NormalInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * The server reply decides the path. A reply without isApprove does nothing. The user may
     * apply if isApprove is "Y" or postFlag is anything but "1"; for instance postFlag "0" skips
     * the real-name check entirely. Otherwise the real-name dialog appears.
     */
    public void getPostDeliverCount(final Activity context, final String postId, final String postType, final String postFlag){
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        MyxUtilsHttp.getInstance(context).normalPostHttp(HttpUrl.getInstance().getPostDeliverCount(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.has("isApprove")) {
                        //Y代表是已经实名认证过的用户，可以直接进行职位（简历）投递
                        if ("Y".equals(object.getString("isApprove")) || !"1".equals(postFlag)) {
                            // A missing data object or sendNum throws JSONException. That is only
                            // printed, so the user sees no dialog or toast.
                            int sendNum = object.getJSONObject("data").getInt("sendNum");
                            // Zero previous deliveries applies immediately. Any other count asks
                            // first, e.g. sendNum 2 shows "你已投递过2次" and applies only on confirm.
                            if (sendNum == 0) {
                                setJobApply(context, postId, postType);
                            } else {
                                MyShowDialog.chooseDialog(context, "你已投递过" + sendNum + "次\n是否继续？", new SureAndCancelInterface() {
                                    @Override
                                    public void returnSure(AlertDialog dialog) {
                                        dialog.dismiss();
                                        setJobApply(context, postId, postType);
                                    }

                                    @Override
                                    public void returnCancel(AlertDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            setIdentityDialog(context);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private void setJobApply(final Activity context, final String postId, String postType){
        // postType is sent as a string; appending "" turns null into the text "null".
        Map param = new HashMap();
        param.put("postId", postId);
        param.put("postType", postType + "");
        MyxUtilsHttp.getInstance(context)
                .normalPostHttp(HttpUrl.getInstance().setJobApply(), param, new NormalInterface() {
                    @Override
                    public void getSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // Any parseable reply with a msg field shows the toast and then the
                            // share prompt; no success code is checked here. A reply lacking msg
                            // throws before either happens.
                            Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
                            setShareDialog(context,postId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
    }

    private void setIdentityDialog(final Activity context){
        // Submit dismisses before starting RealNameActivity, so the dialog does not outlive the
        // activity switch. The close icon only dismisses.
        MyShowDialog.getCustomDialog(context, 220, 250, R.layout.dialog_real_name_layout, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                ImageView close = (ImageView) view.findViewById(R.id.dialog_realName_close);
                view.findViewById(R.id.dialog_realName_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        RealNameActivity.actionStart(context);
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void setShareDialog(final Activity context, final String postId){
        MyShowDialog.getCustomDialog(context, 220, 250, R.layout.dialog_share_state_layout, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                view.findViewById(R.id.dialog_share_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialog_share_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share link is MyApplication.postUrl plus "?id=" and the postId.
                        // Picture, title and description come from static fields on MyApplication,
                        // so they must already hold the current post's values when this button is
                        // pressed. shareInfo opens its own dialog before this one is dismissed.
                        CommonUtils.newInstance().shareInfo(context, MyApplication.postUrl+"?id="+postId, MyApplication.postPicture,
                                MyApplication.postTitle, MyApplication.postDescribe);
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialog_apply_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The apply button leads to the interview list rather than applying again;
                        // the apply request already ran before this dialog was shown.
                        MyInterviewActivity.actionStart(context);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 判断程序是否安装
     * @param packageName 包名
     * @return 存在返回true,不存在返回false
     */
    public boolean isPkgInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for an absent package. The catch leaves pi
        // null, which maps to false.
        PackageInfo pi = null;
        try {
            pi = MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Joins with commas and no trailing separator, e.g. ["a","b","c"] gives "a,b,c". An empty list
     * gives "" and a single element gives itself. Strings are concatenated in a loop, so cost
     * grows with the square of the total length.
     */
    public String listToString(List<String> list){
        String result = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                result = result + list.get(i);
            } else {
                result = result + list.get(i) + ",";
            }
        }
        return result;
    }

    public void startLogin(OnLoginListener onLoginListener){
        // isLogin defaults to false when the key was never written, so a fresh install is treated
        // as logged out.
        SharedPreferences login = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        if (login.getBoolean("isLogin", false)) {
            // The listener runs only when logged in. Otherwise the caller's action is dropped, and
            // the user must repeat it after logging in.
            onLoginListener.ifLogin();
        } else {
            // Every tracked activity is finished before the login screen starts.
            // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
            // application context, not from an activity.
            ActivityCollector.finishAll();
            Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
            Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.hint_login_first), Toast.LENGTH_SHORT).show();
        }
    }
    //处理城市 去掉"市"字 例：广州市 --》广州
    public String checkLocation(String location){
        // An empty location becomes "全国". Only the last character is tested against the
        // R.string.city text and stripped if it matches. Per the comment above, "广州市" becomes
        // "广州", while a name without that suffix is returned as is. A null location throws
        // NullPointerException at isEmpty.
        if (location.isEmpty()) {
            return "全国";
        } else if (location.substring(location.length() - 1, location.length()).contains(MyApplication.getContext().getResources().getString(R.string.city))) {
            return location.substring(0, location.length() - 1);
        } else {
            return location;
        }
    }

    /**
     * 判断是否安装了微信
     * @return true 为已安装
     */
    public boolean isWeixinAvilible(){
        // Scans every installed package for an exact package-name match and stops at the first
        // hit. Cost grows with the number of installed apps, unlike isPkgInstalled's direct
        // lookup.
        final PackageManager packageManager = MyApplication.getContext().getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if(pn.equals("com.tencent.mm")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否安装了QQ
     * @return true 为已安装
     */
    public boolean isQQClientAvailable(){
        // Same linear scan as isWeixinAvilible, with the QQ package name.
        final PackageManager packageManager = MyApplication.getContext().getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if(pn.equals("com.tencent.mobileqq")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 改变手机号格式
     */
    public String gonePhone(String phoneNum){
        // Keeps the first three and last four characters and puts four asterisks between them,
        // whatever the input length. With an 11-character number, characters 4 to 7 are hidden.
        // Inputs shorter than four characters throw StringIndexOutOfBoundsException. Null or empty
        // returns "".
        if (!TextUtils.isEmpty(phoneNum)){
            return phoneNum.substring(0, 3) + "****" + phoneNum.substring(phoneNum.length()-4, phoneNum.length());
        } else {
            return "";
        }
    }

    /**
     * 关闭所有Activity登陆
     */
    public void closeAllActivityToLogin(){
        // Each of the three writes uses its own editor and its own apply call. All three are
        // asynchronous disk writes, but the in-memory values change at once.
        SharedPreferences login = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        login.edit().putBoolean("isLogin", false).apply();
        login.edit().putString("token", "").apply();
        login.edit().putString("userid", "").apply();
        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
        Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.hint_login), Toast.LENGTH_SHORT).show();
        // After the local state is cleared and the login screen is started, the IM session is
        // logged out and the push alias is deleted with sequence 0. Only then are the remaining
        // tracked activities finished.
        JMessageClient.logout();
        JPushInterface.deleteAlias(MyApplication.getContext(), 0);
        ActivityCollector.finishAll();
    }

    //图片选择器 处理被压缩过之后的Path返回
    public List<String> disposeSelectPicture(List<LocalMedia> selectList){
        // The output has the same size and order as the input. Each entry is the compressed path
        // when the picker compressed that item, otherwise the original path.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).isCompressed()) {
                list.add(selectList.get(i).getCompressPath());
            } else {
                list.add(selectList.get(i).getPath());
            }
        }
        return list;
    }
    //显示输入法
    public void showInput(EditText editText){
        // The view takes focus first because the input method attaches to the focused view. Flag 1
        // is InputMethodManager.SHOW_IMPLICIT.
        editText.requestFocus();
        ((InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 1);
    }
    //隐藏输入法
    public void hideInput(Activity activity){
        // peekDecorView returns null when the window's decor has not been created yet. In that
        // case there is no token to hide against, and the call does nothing.
        InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //极光IM登陆注册
    public void jIMRegister(final String username, final String password, final String nickname, final String avatar) {
        // Code 0 means the login succeeded, and nothing else happens. That includes no avatar
        // update. Any other code triggers registration with the given nickname and avatar.
        JMessageClient.login(username, password, new BasicCallback() {
            public void gotResult(int i, String s) {//状态码  0:登陆成功
                LogUtil.getInstance().e("1、极光IM登陆---状态码=" + i + "---返回信息=" + s);
                if (i != 0) {
                    RegisterOptionalUserInfo registerOptionalUserInfo = new RegisterOptionalUserInfo();
                    registerOptionalUserInfo.setNickname(nickname);
                    registerOptionalUserInfo.setAvatar(avatar);

                    JMessageClient.register(username, password, registerOptionalUserInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            LogUtil.getInstance().e("2、极光IM注册---状态码=" + i + "---返回信息=" + s);

                            // Logs in again whatever the registration code was, so an
                            // already-registered account that failed the first login for another
                            // reason gets a second attempt.
                            JMessageClient.login(username, password, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    LogUtil.getInstance().e("3、极光IM登陆---状态码=" + i + "---返回信息=" + s);

                                    // The avatar is downloaded to a local file and uploaded only
                                    // after this second login succeeds, a user info object exists
                                    // and an avatar URL was given. Each step is asynchronous, so
                                    // this method returns long before any of them finish.
                                    if (i == 0 && JMessageClient.getMyInfo() != null && !TextUtils.isEmpty(avatar)) {
                                        UrlUtils.FromUrlToFile(avatar, new UrlUtils.OnUrlToFileListener() {
                                            @Override
                                            public void urlToFileListener(File file) {
                                                JMessageClient.updateUserAvatar(file, new BasicCallback() {
                                                    @Override
                                                    public void gotResult(int i, String s) {
                                                        LogUtil.getInstance().e("第三方登陆更新IM用户头像---i=" + i + "---s=" + s);
                                                    }
                                                });
                                            }
                                        });

                                    }

                                }
                            });
                        }
                    });
                }
            }
        });
    }

    //保留一位小数
    public String figureFormat(double value){
        // Pattern "0.0" always shows one decimal: 3.14159 gives "3.1" and 2 gives "2.0".
        // DecimalFormat rounds half-even by default, so 0.25 gives "0.2". The decimal separator
        // follows the default locale.
        DecimalFormat format = new DecimalFormat("0.0");
        return format.format(value);
    }

    //按指定格式保留小数
    public String figureFormat(double value, String decimalFormat){
        DecimalFormat format = new DecimalFormat(decimalFormat);
        return format.format(value);
    }

    /**
     * Drops the seconds from a "date time" string when the time part is longer than six
     * characters. "HH:mm:ss" has eight, so its last three characters ":ss" go. A string with no
     * space throws ArrayIndexOutOfBoundsException, which the catch turns into returning the input
     * unchanged; null likewise comes back as null.
     */
    public String setDateFormat(String time){
        try {
            String[] strings = time.split(" ");
            if (strings[1].length() > 6) {
                return time.substring(0, time.length() - 3);
            } else {
                return time;
            }
        } catch (Exception e) {
            return time;
        }
    }

    //毫秒转时间 时分秒 00:00:00
    public String[] millisecondToTime(long time){
        // 秒数
        int second = (int) (time / 1000);
        // For example, 3,725,000 ms is 3725 s: hour 1, minutes 2, seconds 5. The result is
        // "01t02t05t", and splitting on "t" gives ["01","02","05"] because split drops the
        // trailing empty string. Hours are not wrapped at 24, so 90,000,000 ms gives hour "25".
        int mm = (second / 60) % 60;
        int hour = (second / 3600);
        int sencond = second % 60;
        String strHour = String.format("%02dt%02dt%02dt", hour, mm, sencond);
        return strHour.split("t");
    }

    //处理今天之前日期 并返回中文字符串 例：今天、3天前、1周前、1个月前 等  传入的时间字符串格式为：yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、yyyy-MM-dd HH或yyyy-MM-dd
    public String disposeDateToContent(String dateString){
        if (TextUtils.isEmpty(dateString)) {
            return dateString;
        }

        SimpleDateFormat simpleDateFormat;
        Date date=null;

        // The pattern is chosen by how many colon-separated fields follow the space, so every
        // documented input shape parses with its own pattern. An unparseable string is returned
        // unchanged.
        String[] strings = dateString.split(" ");
        if (strings.length > 1) {
            String[] split = strings[1].split("[:]");
            if (split.length == 3) {
                simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            } else if (split.length == 2){
                simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            } else {
                simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH");
            }
        } else {
            simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        }


        try {
            date=simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
        long dateTime=date.getTime();  //发布时间毫秒数
        Date currentDate = new Date(System.currentTimeMillis());
        currentDate.getHours();
        currentDate.getMinutes();
        currentDate.getSeconds();

        String format = "";
        long value = System.currentTimeMillis() - dateTime;
        // The L suffix keeps the month and year products in long arithmetic. 30 days in
        // milliseconds is 2,592,000,000, which exceeds Integer.MAX_VALUE. The week and day
        // products still fit in int. A year is counted as 360 days and a month as 30.
        if (value >= 12L * 30 * 24 * 60 * 60 * 1000) {
            format = value / (12L * 30 * 24 * 60 * 60 * 1000) + "年前";
        } else if (value < 12L * 30 * 24 * 60 * 60 * 1000 && value >= 30L * 24 * 60 * 60 * 1000) {
            format = value / (30L * 24 * 60 * 60 * 1000) + "个月前";
        } else if (value < 30L * 24 * 60 * 60 * 1000 && value >= 7 * 24 * 60 * 60 * 1000) {
            // Integer division floors the count. A gap of 10 days gives "1周前" and 45 days gives
            // "1个月前".
            format = value / (7 * 24 * 60 * 60 * 1000) + "周前";
        } else if (value < 7 * 24 * 60 * 60 * 1000 && value >= 24 * 60 * 60 * 1000) {
            // Gaps under one day, including a date in the future whose difference is negative,
            // fall to the else branch and return "今天".
            format = value / (24 * 60 * 60 * 1000) + "天前";
        } else {
            Date date2=new Date(dateTime);
            String hour = date2.getHours() + "";
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            String minute = date2.getMinutes() + "";
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            format += "今天";
        }
        return format;
    }

    //处理今天之前的数据
    public String format(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            // Only the full "yyyy-MM-dd HH:mm:ss" form parses here. Anything else is returned
            // unchanged after the ParseException.
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date=null;
            try {
                date=simpleDateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                return dateString;
            }
            long dateTime=date.getTime();  //发布时间毫秒数

            long today=System.currentTimeMillis();

            Date currentDate = new Date(today);
            // todayZhi is the current time minus the hours, minutes and seconds already elapsed
            // today, which places it at local midnight within the current second.
            long todayZhi = today - (currentDate.getHours() * 60 * 60 + currentDate.getMinutes() * 60 + currentDate.getSeconds()) * 1000;
            // Times from today onward, including future ones, show as zero-padded "HH:mm". The
            // previous 24 hours before midnight give "昨天" and the 24 hours before that give "前天".
            // Anything older gives "yyyy-MM-dd". For example, an entry from 11 pm the day before
            // yesterday gives "前天" even at 1 am today.
            if (dateTime >= todayZhi) {
                Date date2=new Date(dateTime);
                String hour = date2.getHours() + "";
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                String minute = date2.getMinutes() + "";
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                return hour + ":" + minute;
            } else if (dateTime < todayZhi && dateTime >= todayZhi - 24 * 60 * 60 * 1000) {//大于一天，小于两天  显示昨天
                return "昨天";
            } else if (dateTime < todayZhi - 24 * 60 * 60 * 1000 && dateTime >= todayZhi - 24 * 60 * 60 * 1000 - 24 * 60 * 60 * 1000) {//大于两天，小于三天 显示前天
                return "前天";
            } else {//大于三天  显示具体的日期
                Date date2=new Date(dateTime);
                SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("yyyy-MM-dd");
                return simpleDateFormat2.format(date2);
            }
        } else {
            return dateString;
        }
    }

    /**
     * Same day buckets as format, but starting from epoch milliseconds instead of a parsed string,
     * so no parse failure path exists.
     */
    public String formatLong(long dateTime) {
        long today=System.currentTimeMillis();

        Date currentDate = new Date(today);
        long todayZhi = today - (currentDate.getHours() * 60 * 60 + currentDate.getMinutes() * 60 + currentDate.getSeconds()) * 1000;
        if (dateTime >= todayZhi) {
            Date date2=new Date(dateTime);
            String hour = date2.getHours() + "";
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            String minute = date2.getMinutes() + "";
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            return hour + ":" + minute;
        } else if (dateTime < todayZhi && dateTime >= todayZhi - 24 * 60 * 60 * 1000) {//大于一天，小于两天  显示昨天
            return "昨天";
        } else if (dateTime < todayZhi - 24 * 60 * 60 * 1000 && dateTime >= todayZhi - 24 * 60 * 60 * 1000 - 24 * 60 * 60 * 1000) {//大于两天，小于三天 显示前天
            return "前天";
        } else {//大于三天  显示具体的日期
            Date date2=new Date(dateTime);
            SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat2.format(date2);
        }
    }

    /**
     * 删除单个文件或者文件夹
     *
     * @param filePath 被删除文件的文件名
     * @return 文件或者文件夹删除成功返回true，否则返回false
     */
    public boolean delete(String filePath) {
        // Routes by type once the path exists. A missing path is logged and returns false, as
        // opposed to throwing.
        File file = new File(filePath);
        if (!file.exists()) {
            LogUtil.getInstance().e("删除文件失败:" + filePath + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteSingleFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    private boolean deleteSingleFile(String filePath) {
        // Checks existence and type again because deleteDirectory calls this directly for each
        // child.
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtil.getInstance().e("删除单个文件" + filePath + "成功！");
                return true;
            } else {
                LogUtil.getInstance().e("删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            LogUtil.getInstance().e("删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    private boolean deleteDirectory(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // The trailing separator is added only for a uniform path string. File normalises it
            // away, so the existence and directory checks see the same directory.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            LogUtil.getInstance().e("删除目录失败：" + filePath + "不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Children go depth-first before the directory itself because File.delete fails on a
        // non-empty directory. The first failure stops the loop, leaving any later siblings and
        // this directory in place.
        for (File value : files) {
            // 删除子文件
            if (value.isFile()) {
                flag = deleteSingleFile(value.getAbsolutePath());
                if (!flag)
                    break;
            } // 删除子目录
            else if (value.isDirectory()) {
                flag = deleteDirectory(value.getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            LogUtil.getInstance().e("删除目录失败！");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            LogUtil.getInstance().e("删除目录" + filePath + "成功！");
            return true;
        } else {
            LogUtil.getInstance().e("删除目录：" + filePath + "失败！");
            return false;
        }
    }

    //从左边平移动画到原地
    public void translateAnimation(View view, int from) {
        // The view starts from its layout position shifted by "from" pixels on the x axis and
        // slides back over one second. A negative value enters from the left, matching the comment
        // above. It runs once.
        TranslateAnimation animation = new TranslateAnimation(
                from, 0, 0, 0);
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setRepeatMode(animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * Returns null if the app's own package lookup fails.
     */
    public String versionName(){
        PackageManager pm = MyApplication.getContext().getPackageManager();
        String versionName = null;
        try {
            PackageInfo pi = pm.getPackageInfo(MyApplication.getContext().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Static, unlike the other helpers, so it can be called without the instance; 0 is returned if
     * the lookup fails.
     */
    public static int versionCode() {
        PackageManager pm = MyApplication.getContext().getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(MyApplication.getContext().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the default time zone, padding
     * single-digit hours and minutes to two digits.
     */
    public String formatTimeString(long time){
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat = simpleDateFormat.format(date);

        String hour = date.getHours() + "";
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        String minute = date.getMinutes() + "";
        if (minute.length() == 1) {
            minute = "0" + minute;
        }

        return dateFormat + " " + hour + ":" + minute;
    }

    public void playPhone(String number){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The new-task flag is required because the start comes from the application
        // context.
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    public void getBenefitExplain(final Context context, final String postId) {
        Map<String, Object> param = new HashMap<>();
        param.put("postId", postId);
        // requestPostHttp parses the reply into BenefitExplainModel and delivers it through
        // getDataList. The raw getSuccess, error and cancel callbacks do nothing here.
        MyxUtilsHttp.getInstance(context).requestPostHttp(HttpUrl.getInstance().getBenefitExplain(), param, BenefitExplainModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                // The dialog is built only after the list arrives. The list is handed straight to
                // the adapter inside the dialog's scroll list.
                final List list = ((BenefitExplainModel) result).getData().getList();

                MyShowDialog.getCustomDialog(context, 220, 250, R.layout.dialog_benefit_explain, new BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, final Dialog dialog) {
                        view.findViewById(R.id.dialog_benefitExplain_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        ScrollViewWithListView scrollViewWithListView = (ScrollViewWithListView) view.findViewById(R.id.dialog_benefitExplain_list);
                        scrollViewWithListView.setAdapter(new BenefitExplainAdapter(context, list, R.layout.item_benefit_explain));
                    }
                });
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 处理接口返回的msg内容
     * @param result
     */
    public void disposeJson(String result){
        // Prefers the top-level msg. Without it, data.dataMsg is used. An empty message, malformed
        // JSON, or a reply lacking both msg and data falls back to the "操作成功" toast, e.g.
        // {"msg":""} shows "操作成功".
        String msg = "";
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("msg")) {
                msg = object.getString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(MyApplication.getContext(), msg);
                } else {
                    ToastUtil.showShort(MyApplication.getContext(), "操作成功");
                }
            } else {
                msg = object.getJSONObject("data").getString("dataMsg");
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(MyApplication.getContext(), msg);
                } else {
                    ToastUtil.showShort(MyApplication.getContext(), "操作成功");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showShort(MyApplication.getContext(), "操作成功");
        }
    }

    /**
     * 关闭所有Activity并隐藏登陆信息
     */
    public void closeAllActivityAndLogout(){
        // Differs from closeAllActivityToLogin in using one editor for all three values and
        // showing no toast. The first apply already commits isLogin; the second commits the
        // cleared token and userid.
        SharedPreferences login = MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = login.edit();
        edit.putBoolean("isLogin", false).apply();
        edit.putString("token", "");
        edit.putString("userid", "");
        edit.apply();
        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
        JMessageClient.logout();
        JPushInterface.deleteAlias(MyApplication.getContext(), 0);
        ActivityCollector.finishAll();
    }


    /**
     * The token is built in steps. A fixed offset is added to the seconds timestamp, and the
     * decimal text is Base64-encoded with NO_WRAP so no line breaks enter it. That output is
     * prefixed with "A" and Base64-encoded again. The result changes every second. An empty string
     * is returned only if UTF-8 is reported unsupported.
     */
    public String base64(){
        String result = "";
        try {
            long lastTime = getTimestamp() + 1357986420;
            String str = lastTime + "";
            byte[] encode = str.getBytes("UTF-8");
            byte[] encode1 = Base64.encode(encode, Base64.NO_WRAP);
            String s = "A" + new String(encode1);
            byte[] encode2 = s.getBytes("UTF-8");
            byte[] encode3 = Base64.encode(encode2, Base64.NO_WRAP);
            result = new String(encode3);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取时间戳
     *
     * @return 时间戳
     */
    private long getTimestamp() {
        // Whole seconds since the epoch; the milliseconds are truncated by integer division.
        long time;
        time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        LogUtil.getInstance().e("时间戳：" + time);
        return time;
    }
}
