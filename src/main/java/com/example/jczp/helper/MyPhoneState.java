/*
 * Checks a mainland mobile number with one regex.
 */
package com.example.jczp.helper;

import android.text.TextUtils;

/**
 * 手机号校验
 */
public class MyPhoneState {

    //11 位大陆手机号，1 开头，第二位 3-9
    public static boolean isPhone(String phone) {
        // isEmpty rejects null first, so matches never sees null.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
