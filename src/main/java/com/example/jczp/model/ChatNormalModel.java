/*
 * Pairs one saved chat phrase with a boolean that starts false and changes only through setDelete.
 */
package com.example.jczp.model;

/**
 * 聊天常用语
 */
public class ChatNormalModel {

    private String content;//内容
    private boolean delete;//是否显示删除按钮

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
