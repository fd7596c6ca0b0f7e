// 替身：图片选择库 PictureSelectionModel（链式选项，forResult 打开选择页）
package com.luck.picture.lib;

import android.content.Intent;

/**
 * Only these four options exist, carried as Intent extras; the real model has many more.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent = new Intent();

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        intent.putExtra("camera", camera);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra("max", max);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra("compress", compress);
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        intent.putExtra("outputPath", path);
        return this;
    }

    public void forResult(int requestCode) {
        selector.start(intent, requestCode);
    }
}
