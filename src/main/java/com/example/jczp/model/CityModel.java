/*
 * Holds one province and its cities, nested as province, then CityBean, then a list of district
 * names kept as plain strings.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * province.json 中的一个省
 */
public class CityModel {

    private String name;//省名
    private List<CityBean> city;//城市

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {

        private String name;//城市名
        /**
         * Null until set; an empty list and a null list are both kept as given, since nothing here
         * checks them.
         */
        private List<String> area;//区县

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
