/*
 * Represents an entry in a city list indexed by the indexablerv library, which reads
 * getFieldIndexBy for the text to index. The library then writes values back through
 * setFieldIndexBy and setFieldPinyinIndexBy.
 */
package com.example.jczp.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市索引列表的一项，按 nick 建立索引
 */
public class UserEntity implements IndexableEntity {

    private String nick;//显示并索引的城市名
    private String city;//城市名
    private String pinyin;//索引字段的拼音

    public UserEntity(String nick, String city) {
        this.nick = nick;
        this.city = city;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public String getFieldIndexBy() {
        // The index uses nick rather than city, so the list is grouped by the displayed name.
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Shares storage with nick, so setting the index field also changes the displayed name.
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
