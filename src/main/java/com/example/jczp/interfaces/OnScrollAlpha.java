/*
 * Callback that reports a float alpha value, unlike OnListViewAlpha's integer form.
 */
package com.example.jczp.interfaces;

public interface OnScrollAlpha {
    void getScrollAlpha(float alpha);
}
