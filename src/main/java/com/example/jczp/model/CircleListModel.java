/*
 * Serializable holder of four public text fields, with no accessors.
 */
package com.example.jczp.model;

import java.io.Serializable;

public class CircleListModel implements Serializable{
    public String name;
    public String age;
    public String content;
    public String area;
}
