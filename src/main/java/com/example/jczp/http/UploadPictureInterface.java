/*
 * Upload callbacks shaped like xUtils' CommonCallback, except that success also returns the
 * SelectPictureModel the response belongs to.
 */
package com.example.jczp.http;

import com.example.jczp.model.SelectPictureModel;

import org.xutils.common.Callback;

public interface UploadPictureInterface {
    void onSuccess(String result, SelectPictureModel model);

    void onError(Throwable ex, boolean isOnCallback);

    void onCancelled(Callback.CancelledException cex);

    void onFinished();
}
