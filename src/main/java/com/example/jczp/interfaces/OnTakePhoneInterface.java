/*
 * Same shape as OnSelectPicInterface: one method receiving a LocalMedia list.
 */
package com.example.jczp.interfaces;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnTakePhoneInterface {

    void takePhone(List<LocalMedia> list);
}
