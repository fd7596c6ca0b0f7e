/*
 * Generic form of UploadPictureInterface: success pairs the server's response string with a
 * caller-chosen object of type T.
 */
package com.example.jczp.interfaces;

import org.xutils.common.Callback;

public interface UploadCompanyPictureInterface<T> {
    void onSuccess(String result,T t);

    void onError(Throwable ex, boolean isOnCallback);

    void onCancelled(Callback.CancelledException cex);

    void onFinished();
}
