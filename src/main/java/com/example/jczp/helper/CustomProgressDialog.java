/*
 * Presets a ProgressDialog with a loading message that neither the back key nor a touch outside
 * can dismiss, so whoever shows it must also dismiss it.
 */
package com.example.jczp.helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中提示框（请求、上传时显示，不可取消；下载时可改为进度条样式）
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
