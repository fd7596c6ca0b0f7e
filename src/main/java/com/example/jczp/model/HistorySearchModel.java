/*
 * Stores one search entry per row through LitePal, since the class extends LitePalSupport: the
 * query text, and the time it was searched held as a Date.
 */
package com.example.jczp.model;

import org.litepal.crud.LitePalSupport;
import java.util.Date;

/**
 * 搜索历史（LitePal 表）
 */
public class HistorySearchModel extends LitePalSupport {

    private String content;//搜索内容
    private Date contentDate;//搜索时间

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getContentDate() {
        return contentDate;
    }

    public void setContentDate(Date contentDate) {
        this.contentDate = contentDate;
    }
}
