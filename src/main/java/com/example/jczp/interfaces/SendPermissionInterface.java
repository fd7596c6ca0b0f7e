/*
 * Reports permission results; on denial, it passes the names of the denied permissions.
 */
package com.example.jczp.interfaces;

import java.util.List;

public interface SendPermissionInterface {

    void onGranted();

    void onDenied(List<String> permissions);
}
