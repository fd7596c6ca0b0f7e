/*
 * Checks for a newer app version and drives the update dialog that starts the download service.
 * checkVersion posts to the update-info URL and turns the reply into a VersionInfo;
 * localCheckedVersion does the same with fixed test data. Both compare the installed version code
 * with the offered one, then report through UpdateListener whether an update exists and whether
 * the device is on Wi-Fi or mobile data. showDialog presents the offer, deletes any earlier APK at
 * the shared path, and starts UpdateVersionService with the download URL. Declining a forced
 * update closes all activities. UpdateVersionService calls collapseStatusBar before installing.
 */
package com.example.jczp.versions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.ActivityCollector;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.example.jczp.model.UpdateInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.xutils.common.Callback;

/**
 * 功能：检测网络，检测更新页面
 */
public class UpdateVersionUtil {

    /**
     * Receives one UpdateStatus code; versionInfo is filled for YES and NOWIFI and is null for NO
     * and ERROR.
     */
    public interface UpdateListener {
        /**
         * 返回处理
         *
         * @param updateStatus
         */
        void onUpdateReturned(int updateStatus, VersionInfo versionInfo);
    }

    public static void checkVersion(final Context context, final UpdateListener updateListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request body is an empty map; the reply is parsed into UpdateInfo and delivered
        // through getDataList.
        MyxUtilsHttp.getInstance(context).requestPostHttp(HttpUrl.getInstance().getUpdateInfo(), hashMap, UpdateInfo.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {}

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A request failure reports ERROR with no version info; getSuccess and
                // getCancelled report nothing at all.
                updateListener.onUpdateReturned(UpdateStatus.ERROR, null);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {}

            @Override
            public void getDataList(Object json) {
                UpdateInfo updateInfo = (UpdateInfo) json;
                UpdateInfo.DataBean data = updateInfo.getData();
                VersionInfo versionInfo = new VersionInfo();
                // The server's version field becomes the version code compared against the
                // installed one below.
                versionInfo.setVersionCode(Integer.valueOf(data.getVersion()));
                versionInfo.setVersionDesc(data.getContent());
                // The name shown as the version is this app's name from ApkUtils.getAppName, not a
                // value from the server reply.
                versionInfo.setVersionName(ApkUtils.getAppName(context));
                versionInfo.setDownloadUrl(data.getUpdate_url());
                // is_force becomes the update type that showDialog reads: 1 forces the update, and
                // 2 makes it optional.
                versionInfo.setUpdateType(data.getIs_force());
                int versionCode = ApkUtils.getVersionCode(context);
                // Example: an installed code of 5 against a server code of 6 means an update is
                // available; 6 against 6 reports NO.
                if (versionCode<versionInfo.getVersionCode()) {
                    // NetworkUtil type 2 is mobile data and type 1 is Wi-Fi; for any other value
                    // the listener is never called.
                    int netWorkType = NetworkUtil.checkedNetWorkType(context);
                    if (netWorkType == 2) {//手机网络
                        updateListener.onUpdateReturned(UpdateStatus.NOWIFI, versionInfo);
                    } else if (netWorkType == 1) {//wifi网络
                        updateListener.onUpdateReturned(UpdateStatus.YES, versionInfo);
                    }
                } else {
                    updateListener.onUpdateReturned(UpdateStatus.NO, null);
                }
            }
        });
    }

    /**
     * 测试数据
     *
     * @param context
     */
    public static void localCheckedVersion(final Context context, final UpdateListener updateListener) {
        try {
            VersionInfo versionInfo = new VersionInfo();
            // Fixed test values stand in for the server reply; version code 2 yields an update
            // only when the installed code is 1 or less.
            versionInfo.setDownloadUrl("http://gdown.baidu.com/data/wisegame/57a788487345e938/QQ_358.apk");
            versionInfo.setVersionDesc("\n更新内容：\n1、增加xxxxx功能\n2、增加xxxx显示！\n3、用户界面优化！\n4、xxxxxx！");
            versionInfo.setVersionCode(2);
            versionInfo.setVersionName("v2020");
            versionInfo.setVersionSize("20.1M");
            versionInfo.setId("1");
            int appVersionCode = ApkUtils.getVersionCode(context);
            if (appVersionCode < versionInfo.getVersionCode()) {
                int netWorkType = NetworkUtil.checkedNetWorkType(context);
                if (netWorkType == 2) {//手机网络
                    updateListener.onUpdateReturned(UpdateStatus.NOWIFI, versionInfo);
                } else if (netWorkType == 1) {//wifi网络
                    updateListener.onUpdateReturned(UpdateStatus.YES, versionInfo);
                }
            } else {
                updateListener.onUpdateReturned(UpdateStatus.NO, null);
            }
        } catch (Exception e) {
            // Any exception, such as one thrown while reading the installed version, reports
            // ERROR.
            e.printStackTrace();
            updateListener.onUpdateReturned(UpdateStatus.ERROR, null);
        }
    }

    /**
     * 弹出对话框
     *
     * @param context               上下文
     * @param versionInfo           版本信息
     * @param hasFragmentedDownload 1-提示非wifi网络后再下载，2-直接下载
     */
    public static void showDialog(final Context context, final VersionInfo versionInfo, final int hasFragmentedDownload) {
        // This is the same path the download service writes to; an existing file there is deleted
        // before the user decides.
        File file = new File(UpdateStatus.APK_PATH);
        LogUtil.getInstance().e("APK下载路径="+UpdateStatus.APK_PATH);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        // Back dismisses the dialog only for an optional update; a touch outside does nothing.
        dialog.setCancelable(1 != versionInfo.getUpdateType());
        dialog.setCanceledOnTouchOutside(false);
        // The custom layout is set after show, because the AlertDialog installs its own content
        // when shown and would replace a view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        // The transparent window background lets the inflated layout's own background show
        // through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.version_update_dialog, null);
        window.setContentView(view);
        // 设置标题
        TextView title = (TextView) view.findViewById(R.id.tv_update_title);
        // 设置版本大小显示
        TextView tvSize = (TextView) view.findViewById(R.id.tv_update_msg_size);
        // 设置更新信息
        TextView updateContent = (TextView) view.findViewById(R.id.tv_update_content);
        // 设置取消按钮
        Button cancelBtn = (Button) view.findViewById(R.id.btn_update_id_cancel);
        // 设置更新按钮
        Button updateBtn = (Button) view.findViewById(R.id.btn_update_id_ok);
        // 显示对话框信息
        title.setText("最新版本：" + versionInfo.getVersionName());
        tvSize.setText("新版本大小：" + versionInfo.getVersionSize());
        updateContent.setText("版本说明：" + versionInfo.getVersionDesc());
        // Deleting the old APK here means each download starts with no file at the target path.
        if (file.exists()) {
            if (file.getName().equals(UpdateStatus.APK_NAME)){
                file.delete();
            }
        }
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasFragmentedDownload 1 asks the user to accept mobile-data use first, 2
                // downloads at once, and any other value only closes the dialog.
                if (hasFragmentedDownload == 1) {
                    MyShowDialog.chooseDialogLayout(context, R.layout.layout_choose_dialog, R.id.layout_dynamicDialog_content, R.id.layout_dynamicDialog_sure, R.id.layout_dynamicDialog_cancel, "当前非wifi网络,下载会消耗手机流量!", new SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog alertDialog) {
                            alertDialog.dismiss();
                            //开始服务，准备下载apk文件
                            Intent updateIntent = new Intent(context, UpdateVersionService.class);
                            // The URL travels as the downloadUrl extra, which
                            // UpdateVersionService.onStartCommand reads.
                            updateIntent.putExtra("downloadUrl",versionInfo.getDownloadUrl());
                            context.startService(updateIntent);
                        }

                        @Override
                        public void returnCancel(AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    });
                } else if (hasFragmentedDownload == 2) {
                    //开始服务，准备下载apk文件
                    Intent updateIntent = new Intent(context, UpdateVersionService.class);
                    updateIntent.putExtra("downloadUrl",versionInfo.getDownloadUrl());
                    context.startService(updateIntent);
                }
                // The update dialog closes right after the click in every case, so the mobile-data
                // prompt is left showing on its own.
                dialog.dismiss();
            }
        });
        // 实现对应按钮的点击事件
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining a forced update (type 1) finishes every activity that
                // ActivityCollector tracks; declining an optional update only closes the dialog.
                dialog.dismiss();
                //1-强制更新,2-可选更新
                if (1==versionInfo.getUpdateType()){
                    //关闭所有页面
                    ActivityCollector.finishAll();
                }
            }
        });
    }

    //关闭状态栏
    public static void collapseStatusBar(Context context) {
        try {
            // "statusbar" is a hidden system service, so its collapse method is reached by
            // reflection.
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            // On API 16 and below the method is named collapse; later versions name it
            // collapsePanels.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception localException) {
            // Any failure, such as a missing method or a denied permission, is printed and
            // ignored, and the status bar stays as it was.
            localException.printStackTrace();
        }
    }

}
