/*
 * Shared int status codes: 1 means normal, -1 means recycle.
 */
package com.example.jczp.manager;

/**
 * 其它状态。
 */
public class AppStatus {
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_RECYCLE = -1;
}
