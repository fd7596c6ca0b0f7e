/*
 * Plain text fields for one work entry, set and read directly.
 */
package com.example.jczp.model;

public class WorkModel {
    public String date;
    public String name;
    public String company;
    public String price;//薪资
    public String location;//工作地点
}
