/*
 * Holds one search term as a single name string.
 */
package com.example.jczp.model;

public class PostSearchModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
