/*
 * Holds the status codes passed to UpdateListener, plus the APK file name and save path shared by
 * the update dialog and the download service.
 */
package com.example.jczp.versions;

import com.example.jczp.application.MyApplication;

/**
 * 版本更新信息.
 */
public interface UpdateStatus {
    int ERROR = -1;
    int NO = 1;
    int YES = 2;
    int TIMEOUT = 3;
    int NOWIFI = 4;
    //存放到应用外部存储目录下的download目录
    String APK_SD = MyApplication.context.getExternalFilesDir("") + "/download";
    String APK_NAME = "jingcai.apk";
    String APK_PATH = APK_SD + "/" + APK_NAME;
    String APP_NAME = "鲸才招聘";

}
