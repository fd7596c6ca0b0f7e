/*
 * Holds search suggestions as data.list, a plain list of strings that stays null until its setter
 * runs.
 */
package com.example.jczp.model;

import java.util.List;

public class SearchOneModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> list;//搜索提示

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
