/*
 * Single-method callback that passes an integer alpha value to its listener.
 */
package com.example.jczp.interfaces;

public interface OnListViewAlpha {

    void getListViewAlpha(int alpha);
}
