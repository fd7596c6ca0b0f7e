// 替身：图片选择库 LocalMedia（选中的一张图片）
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path, compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /**
     * Derived from compressPath here; the real class stores a flag.
     */
    public boolean isCompressed() {
        return compressPath != null;
    }
}
