/*
 * Process-wide entry point that starts the analytics, push, instant-messaging, emoji, local
 * database and social-sharing libraries once when the process starts. It also holds session data
 * in public static fields that the rest of the app reads and writes directly. The application
 * context is stored statically so code without a Context can reach it through getContext.
 */
package com.example.jczp.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.baidu.mobstat.StatService;
import com.example.jczp.model.DictionaryModel;
import com.green.hand.library.EmojiManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.litepal.LitePal;
import org.xutils.x;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs. It is set from getApplicationContext, so it holds no activity.
     */
    public static Context context;
    public static String token = "";
    public static String perfect = "0";
    public static String userid = ""; //用户ID
    public static String postUrl = ""; //分享职位
    public static String postTitle = ""; //分享职位
    public static String postDescribe = ""; //分享职位
    public static String postPicture = ""; //分享职位
    /**
     * Defaults to "全国" (nationwide) until a location is set.
     */
    public static String locationCity = "全国"; //城市
    public static String locationAddress = ""; //详细地址
    public static int noticeUnCount = 0;
    public static int CircleIndex = 0; //切换第几个圈子
    public static String JMessageId = "";
    public static String JMessageAppKey = ""; //APPKEY
    public static DictionaryModel dictionaryModel = new DictionaryModel();
    public static String lat = "";
    public static String lng = "";
    public static String fileProvider = "com.example.jczp.fileprovider";


    /**
     * The analytics setup runs before super.onCreate(), and every other library is initialised
     * only after the static context has been assigned.
     */
    @Override
    public void onCreate() {
        /**
         百度统计开始
         **/
        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY"); //百度统计自己APPKEY
        StatService.setStartType(true);
        StatService.autoTrace(this);
        /**
         百度统计结束
         **/

        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , "umeng"
                , UMConfigure.DEVICE_TYPE_PHONE
                , "");
        UMConfigure.setLogEnabled(true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JMessageClient.init(this, true);
        EmojiManager.init(this);
        LitePal.initialize(this);
        initView();
    }

    private void initView() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static Context getContext() {
        return context;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate and its library setup run.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


}
