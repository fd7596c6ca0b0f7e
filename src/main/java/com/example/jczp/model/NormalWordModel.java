/*
 * Stores chat phrases in a local database. LitePalSupport supplies save, update and delete, and
 * name maps to a table column.
 */
package com.example.jczp.model;

import org.litepal.crud.LitePalSupport;

/**
 * 聊天常用语，存于本地数据库
 */
public class NormalWordModel extends LitePalSupport {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
