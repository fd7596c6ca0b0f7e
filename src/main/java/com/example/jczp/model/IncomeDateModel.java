/*
 * Wraps the months for which income can be viewed; DataBean keeps them as strings in the order
 * they were set, and a list that is never set stays null.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 可选的收入月份
 */
public class IncomeDateModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> monthList;//月份

        public List<String> getMonthList() {
            return monthList;
        }

        public void setMonthList(List<String> monthList) {
            this.monthList = monthList;
        }
    }
}
