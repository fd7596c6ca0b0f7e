/*
 * Single callback with no arguments and no result passed back.
 */
package com.example.jczp.interfaces;

public interface OnLoginListener {
    void ifLogin();
}
