// 替身：图片选择库 PictureMimeType（媒体类型）
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
