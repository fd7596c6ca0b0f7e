/*
 * Holds the cities that have posts as a three-level tree: the root wraps a DataBean, which wraps a
 * list of CitiesBean, and each CitiesBean carries only a short name.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 有岗位的城市
 */
public class CityListModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setCities is called, so a read through getData().getCities() must check both
         * levels for null.
         */
        private List<CitiesBean> cities;

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        public static class CitiesBean {

            private String shortname;//城市简称

            public String getShortname() {
                return shortname;
            }

            public void setShortname(String shortname) {
                this.shortname = shortname;
            }
        }
    }
}
