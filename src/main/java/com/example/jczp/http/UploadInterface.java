package com.example.jczp.http;

/**
 * 普通的文件上传返回接口
 */

public interface UploadInterface {

    /**
     * 成功上传返回
     *
     * @param result result是上传后返回的信息(json数据或者是普通字符)
     */
    void successResult(String result);

    /**
     * 上传失败返回
     * @param ex ex是上传失败后返回的信息
     */
    void errorResult(Throwable ex, boolean isOnCallback);
}
