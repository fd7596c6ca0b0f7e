// 替身：图片选择库的相册/相机页。图片来自系统属性 picture.file（逗号分隔的路径），
// 未设置时写一张占位 PNG；立即把结果交回调用方的 onActivityResult
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the library's picker page, which waits for the user to choose, this stub shows nothing.
 * It takes images from the picture.file system property, or from a gray placeholder, copies the
 * file into a new one in camera mode, and finishes at once with the result.
 */
public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> compressed = new ArrayList<>();
        try {
            String setting = System.getProperty("picture.file");
            String[] files = TextUtils.isEmpty(setting) ? new String[]{placeholder()} : setting.split(",");
            int max = in.getBooleanExtra("camera", false) ? 1 : in.getIntExtra("max", 9);
            for (int i = 0; i < files.length && i < max; i++) {
                String path = files[i].trim();
                if (in.getBooleanExtra("camera", false)) {
                    //相机：每次拍出一个新文件
                    String out = in.getStringExtra("outputPath");
                    File dir = out == null ? getCacheDir() : new File(Environment.getExternalStorageDirectory(), out);
                    dir.mkdirs();
                    File shot = new File(dir, "IMG_" + System.currentTimeMillis() + path.substring(path.lastIndexOf('.')));
                    copy(new FileInputStream(path), new FileOutputStream(shot));
                    path = shot.getPath();
                }
                paths.add(path);
                compressed.add(in.getBooleanExtra("compress", false) ? compress(path, i) : null);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths)
                    .putStringArrayListExtra("compressed", compressed));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String placeholder() throws IOException {
        File file = new File(getCacheDir(), "picture_placeholder.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file.getPath();
    }

    //压缩：能解码的图片另存一张 JPEG
    private String compress(String path, int i) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        File file = new File(getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + i + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        }
        return file.getPath();
    }

    private static void copy(InputStream is, OutputStream os) throws IOException {
        try (InputStream i = is; OutputStream o = os) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                o.write(buf, 0, n);
            }
        }
    }
}
