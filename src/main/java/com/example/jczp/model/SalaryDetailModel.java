/*
 * Holds the detail reply for one payslip: a code and msg pair plus data whose salaries list gives
 * one image path per entry. A payslip can therefore span several images.
 */
package com.example.jczp.model;

import java.util.List;

public class SalaryDetailModel {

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
         * Null until set, and it may hold any number of images, including none.
         */
        private List<SalariesBean> salaries;

        public List<SalariesBean> getSalaries() {
            return salaries;
        }

        public void setSalaries(List<SalariesBean> salaries) {
            this.salaries = salaries;
        }

        public static class SalariesBean {

            /**
             * Used exactly as supplied, with no URL or file check in this class.
             */
            private String salaryPath;//工资条图片

            public String getSalaryPath() {
                return salaryPath;
            }

            public void setSalaryPath(String salaryPath) {
                this.salaryPath = salaryPath;
            }
        }
    }
}
