/*
 * Posts one local file as the multipart body field "file" to a URL through xUtils, then relays the
 * server's text or error to an UploadInterface. A missing file only shows a toast, and no request
 * is sent.
 */
package com.example.jczp.http;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *文件 上传
 */
public class FileUpload {
    private Context context;
    private UploadInterface uploadInterface;

    public FileUpload(Context context) {
        this.context = context;
    }

    public void upload(String url, String filePath, UploadInterface uploadInterface) {
        this.uploadInterface = uploadInterface;
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            // No callback fires here, so the caller is told nothing beyond the toast.
            return;
        }

        RequestParams entity = new RequestParams(url);
        entity.addBodyParameter("file", file);

        x.http().post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploadInterface.successResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploadInterface.errorResult(ex, isOnCallback);
            }

            // Cancellation and completion are ignored, so the caller hears only success or error.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
