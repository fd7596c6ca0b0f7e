/*
 * Minimal request callback: response text on success, or the error.
 */
package com.example.jczp.http;

public interface NormalInterface {
    void getSuccess(String result);

    void getError(Throwable ex, boolean isOnCallback);
}
