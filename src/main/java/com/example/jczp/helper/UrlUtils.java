/*
 * Downloads an image from a URL on a background thread, decodes it at half resolution, writes it
 * as JPEG into a "wuliu" folder on external storage and hands the resulting File to a listener.
 * FromUrlToFile is the only public entry: it calls returnBitMap, then saveFile, which asks
 * getSDPath for the storage root. The listener runs on the worker thread, and it is skipped when
 * download, decoding or saving fails.
 */
package com.example.jczp.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 生成网络图片
 */

public class UrlUtils {

    //从url获取图片
    private static final Bitmap returnBitMap(final String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url1 = new URL(url);
            conn = (HttpURLConnection) url1
                    .openConnection();
            conn.setDoInput(true);
            // Content length is -1 when unknown; it only sizes the buffer below.
            int length = conn.getContentLength();

            conn.connect();
            is = conn.getInputStream();

            // A positive length makes the buffer hold the whole body; otherwise the default buffer
            // size is used.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves each dimension, so an 800x600 image decodes to 400x300, a
            // quarter of the memory.
            options.inSampleSize = 2;
            // decodeStream yields null for data it cannot decode, and that null is returned to the
            // caller.
            bitmap = BitmapFactory.decodeStream(bis, new Rect(0, 0, 0, 0), options);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Null for a malformed URL, a failed connection or undecodable data, since all are caught
        // above.
        return bitmap;
    }

    /**
     * 将bitmap转化为文件并保存到sdcard
     */
    private static File saveFile(Bitmap bitmap, String bitName) throws IOException {

        String sdPath = getSDPath();
        if (sdPath == null) {
            throw new IOException("External storage not mounted");
        }
        String fileName = sdPath + "/wuliu/";
        File dir = new File(fileName);
        if (!dir.exists()) {
            // mkdir creates only the last folder and its result is unchecked, so a failure shows
            // up as an IOException when the stream is opened.
            dir.mkdir();
        }
        File file = new File(fileName + bitName);

        BufferedOutputStream bos = null;

            bos = new BufferedOutputStream(new FileOutputStream(file));

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            // Closing in finally releases the file handle even if compress or flush throws.
            bos.close();
        }
        return file;
    }

    //获取SD卡根目录
    private static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        // Null when storage is not mounted, which saveFile turns into an IOException.
        return sdDir == null ? null : sdDir.toString();
    }

    public static void FromUrlToFile(final String pictureUrl, final OnUrlToFileListener urlToFileListener){


        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    Bitmap bitmap = returnBitMap(pictureUrl);
                    // 下载或解码失败时没有可保存的图片
                    if (bitmap == null) {
                        return;
                    }
                      // The millisecond timestamp gives each save its own name unless two calls
                      // fall in the same millisecond.
                      file = saveFile(bitmap, System.currentTimeMillis() + ".png");


                    // Called on the worker thread, so any UI work must be posted to the main
                    // thread.
                    urlToFileListener.urlToFileListener(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }).start();


    }

    public interface OnUrlToFileListener {
         void urlToFileListener(File file);
    }


}
