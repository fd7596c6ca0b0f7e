/*
 * Downloads the update APK in the background with xUtils and shows progress in a custom
 * notification. onCreate builds the notification and, on Android 8.0 or later, a silent channel
 * for it; onStartCommand reads the downloadUrl extra and starts the download. Each progress
 * callback rewrites the notification's RemoteViews and reposts it under titleId. On success, the
 * APK's package name and signatures are checked against the installed app before the install
 * intent is launched; on a mismatch the file is deleted. onDestroy cancels the notification, so
 * stopping the service removes it.
 */
package com.example.jczp.versions;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.example.jczp.R;
import com.example.jczp.helper.LogUtil;

import java.io.File;
import java.util.Arrays;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 版本更新，下载apk文件的服务.
 */
public class UpdateVersionService extends Service {
    private NotificationManager nm;
    private Notification notification;
    private File updateFile;
    /**
     * Notification id used by every notify call and by the cancel in onDestroy; the literal 0 used
     * elsewhere has the same value.
     */
    private int titleId = 0;
    /**
     * Total size from the first progress callback that reports a positive total; later callbacks
     * use it so the percentage keeps one denominator. It is reset to 0 on error.
     */
    private long initTotal = 0L;

    @Override
    public void onCreate() {
        super.onCreate();
        updateFile = new File(UpdateStatus.APK_PATH);
        nm = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        //Android 8.0 及以上需要先创建通知渠道
        //渠道id
        String channelId = "update";
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            //渠道名称
            String channelName = "版本更新";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            createNotificationChannel(channelId, channelName, importance);
        }
        //实例通知对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.logo_active)
                .setOnlyAlertOnce(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo_active))
                .setContent(new RemoteViews(getPackageName(), R.layout.notifycation));
        // setOnlyAlertOnce lets the many progress reposts update the notification without alerting
        // again each time.
        notification = builder.build();
    }

    /**
     * 创建通知渠道.
     *
     * @param channelId   渠道id
     * @param channelName 渠道名称
     * @param importance  渠道级别
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        //创建通知渠道
        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
        //是否需要点亮屏幕
        mChannel.enableLights(false);
        //是否需要发生振动
        mChannel.enableVibration(false);
        //禁用系统提示音
        mChannel.setSound(null, null);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //注册通知渠道
        notificationManager.createNotificationChannel(mChannel);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means a restart without the original extras, so there is no URL; the
        // service stops itself and asks not to be restarted.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Posts the notification immediately, before the download reports that it has started.
        nm.notify(titleId, notification);
        Bundle bundle = intent.getExtras();
        // With no extras, the URL stays the empty string and is still passed on to the download.
        String downLoadUrl = "";
        if (bundle != null) {
            downLoadUrl = bundle.getString("downloadUrl");
        }
        //开始下载文件
        downLoadFile(downLoadUrl); //服务器提供的下载地址
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 通过Xutils3框架下载APK文件
     *
     * @param downLoadUrl 下载地址
     */
    public void downLoadFile(String downLoadUrl) {
        RequestParams params = new RequestParams(downLoadUrl);
        // The file is always written to UpdateStatus.APK_PATH, the same file that showDialog
        // deletes beforehand and that the install intent points to.
        params.setSaveFilePath(updateFile.getAbsolutePath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                nm.notify(titleId, notification);
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Keeps the first positive total that is seen.
                if (initTotal <= 0) {
                    initTotal = total;
                }
                // Example: if the first total was 2,000,000 and a later callback reports 1,999,000
                // with current 500,000, total is replaced by 2,000,000, so percent is 500,000 ×
                // 100 / 2,000,000 = 25.
                if (initTotal != total) {
                    total = initTotal;
                }
                // A total of 0 or less means the size is unknown, so the division below is
                // skipped.
                if (total <= 0) {
                    return;
                }
                // current is multiplied by 100 before dividing, so the long division yields whole
                // percents instead of truncating to 0.
                long percent = current * 100 / total;
                LogUtil.getInstance().e("版本下载进度=" + percent);
                notification.contentView.setTextViewText(R.id.msg, "正在下载：鲸才招聘");
                notification.contentView.setTextViewText(R.id.bartext, percent + "%");
                notification.contentView.setProgressBar(R.id.progressBar1, 100, (int) percent, false);
                nm.notify(titleId, notification);
            }

            @Override
            public void onSuccess(File result) {
                // The download is installed only if its package name and signatures match this
                // app; otherwise the file is deleted and the service stops.
                if (!hasSameSignature(updateFile)) {
                    LogUtil.getInstance().e("版本更新错误=安装包签名不一致");
                    updateFile.delete();
                    notification.contentView.setTextViewText(R.id.msg, "更新失败！");
                    nm.notify(0, notification);
                    stopSelf();
                    return;
                }
                notification.contentView.setTextViewText(R.id.msg, "下载完成!");
                // stopSelf below triggers onDestroy, which cancels this notification; after that
                // the status bar is collapsed and the installer is started.
                nm.notify(titleId, notification);
                //下载完成后，关闭服务
                stopSelf();
                //这里是关闭通知栏
                UpdateVersionUtil.collapseStatusBar(UpdateVersionService.this);
                //这里是安装apk文件
                Intent intent = ApkUtils.getInstallIntent(UpdateVersionService.this, updateFile);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.getInstance().e("版本更新错误=" + ex.getMessage());
                notification.contentView.setTextViewText(R.id.msg, "更新失败！");
                // On error the text changes and the stored total is cleared for a retry. The
                // service is not stopped here, because onDestroy would cancel the failure notice.
                nm.notify(0, notification);
                // Resetting the stored total lets a later download record its own first total.
                initTotal = 0L;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 校验安装包与当前应用的包名和签名是否一致.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse, and that case is
            // treated as a mismatch, as are missing signatures on either side.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Arrays.equals compares the two signature arrays element by element and in order, so
            // both the count and the order of the signatures must match.
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find this app's own package also counts as a mismatch.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        //这里是取消通知栏
        nm.cancel(titleId);
        super.onDestroy();
    }
}
