// 替身：极光 IM 图片消息内容（原图即发送方给出的文件）
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class ImageContent extends MessageContent {
    private final String originPath;
    private String localPath;

    public ImageContent(File file) throws FileNotFoundException {
        super(ContentType.image);
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        originPath = localPath = file.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String path) {
        localPath = path;
    }

    public String getLocalThumbnailPath() {
        return originPath;
    }

    /**
     * Nothing is downloaded in this stub: the callback gets back the file the content was built
     * from, where JMessage fetches the original image from its server.
     */
    public void downloadOriginImage(Message message, final DownloadCompletionCallback callback) {
        final File file = new File(originPath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file.isFile()) {
                    callback.onComplete(0, "Success", file);
                } else {
                    callback.onComplete(871310, "file not exist", null);
                }
            }
        });
    }
}
