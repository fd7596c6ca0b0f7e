/*
 * Two double coordinates, lat and lon, plus a text label, with no accessors.
 */
package com.example.jczp.model;

public class MapInfoModel {
    public double lat;
    public double lon;
    public String content;
}
