/*
 * Date, name and content are kept as public text, with no accessors.
 */
package com.example.jczp.model;

public class MessageModel {
    public String date;
    public String name;
    public String content;
}
