/*
 * Reports a permission request outcome as plain success or failure, without details.
 */
package com.example.jczp.interfaces;

public interface SendOnlyPermission {

    void onSuccess();

    void onFail();
}
