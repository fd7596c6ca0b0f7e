/*
 * Download callbacks following xUtils' progress stages: waiting, started, loading progress,
 * success with the File, error, cancel, finish.
 */
package com.example.jczp.http;

import java.io.File;

import org.xutils.common.Callback;

public interface FileDownloadInterface {
    void getLoading(long total, long current, boolean isDownloading);

    void getStarted();

    void getCancelled(Callback.CancelledException cex);

    void getError(Throwable ex, boolean isOnCallback);

    void getFinished();

    void getWaiting();

    void getSuccess(File result);
}
