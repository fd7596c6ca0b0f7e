/*
 * Request callbacks: raw response text, cancellation, error, and a separately delivered result of
 * type T.
 */
package com.example.jczp.http;

import org.xutils.common.Callback;

/**
 * Http 数据请求 接口
 */

public interface HttpInterface<T> {
    void getSuccess(String object);

    void getCancelled(Callback.CancelledException cex);

    void getError(Throwable ex, boolean isOnCallback);

    void getDataList(T dataList);
}
