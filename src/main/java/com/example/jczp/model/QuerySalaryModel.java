/*
 * Holds a payslip list reply made of a code and msg pair plus a data object whose salary list has
 * one entry per payslip, each an id and a year-month string. Nothing here checks or converts
 * values, and each field stays null or zero until its setter runs.
 */
package com.example.jczp.model;

import java.util.List;

public class QuerySalaryModel {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null rather than empty until setSalary is called, so callers must check it before
         * iterating.
         */
        private List<SalaryBean> salary;//工资条列表

        public List<SalaryBean> getSalary() {
            return salary;
        }

        public void setSalary(List<SalaryBean> salary) {
            this.salary = salary;
        }

        public static class SalaryBean {

            /**
             * An int, so an entry whose id was never set reads as 0.
             */
            private int id;//工资条id
            private String yearMonth;//年月

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getYearMonth() {
                return yearMonth;
            }

            public void setYearMonth(String yearMonth) {
                this.yearMonth = yearMonth;
            }
        }
    }
}
