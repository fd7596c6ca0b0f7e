/*
 * Makes a Glide bitmap transformation that center-crops to the target size and then rounds the
 * corners, with the radius converted from dp to px at construction. equals, hashCode and the
 * disk-cache key all come from the class id string plus that pixel radius. Glide therefore treats
 * instances with equal radius as the same transformation and caches results per radius.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角图片：先居中裁剪再切圆角，圆角单位 dp
 */
public class GlideRoundImage extends BitmapTransformation {
    private static final String ID = "com.example.jczp.helper.GlideRoundImage";
    private int radius;

    public GlideRoundImage(Context context, int dp) {
        this.radius = DensityUtil.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final output bounds rather than on the
        // source bitmap.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundImage && ((GlideRoundImage) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // A 24px radius, for example, writes the id followed by "24". The key has to change
        // whenever the output changes, or cached bitmaps from another radius would be reused.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
