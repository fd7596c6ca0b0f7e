/*
 * Describes one desired-post option in a selectable list, made of display text, an id and a
 * selection flag.
 */
package com.example.jczp.model;

/**
 * 期望职位选项
 */
public class WorkHopeModel {

    private String content;//职位名称
    private int id;
    /**
     * A boolean that defaults to false, so each new option starts unselected.
     */
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
