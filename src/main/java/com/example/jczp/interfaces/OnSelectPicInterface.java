/*
 * Delivers the list of picture-library LocalMedia items that were selected.
 */
package com.example.jczp.interfaces;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnSelectPicInterface {

    void selectPic(List<LocalMedia> list);
}
