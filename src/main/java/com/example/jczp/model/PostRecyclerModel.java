/*
 * One chosen post: its name, id, parent id and position in a two-level list.
 */
package com.example.jczp.model;

/**
 * 已选职位
 */
public class PostRecyclerModel {

    private String content;//职位名称
    private int id;
    private int parentId;
    /**
     * The int default of 0 is also the valid first position, so an unset index looks the same as
     * index 0. Stored indexes stop matching if the tree is rebuilt in a different order.
     */
    private int parentIndex;//一级职位下标
    private int childrenIndex;//二级职位下标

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public int getChildrenIndex() {
        return childrenIndex;
    }

    public void setChildrenIndex(int childrenIndex) {
        this.childrenIndex = childrenIndex;
    }
}
