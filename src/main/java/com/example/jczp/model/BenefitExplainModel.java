/*
 * Holds a list of named benefit entries under data, each with a whole-number amount.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 岗位福利说明
 */
public class BenefitExplainModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null if never set, so code that iterates it must check first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String dictName;//福利名称
            /**
             * An int holds whole fen, so an amount of 1500 shows as 15.00 in yuan.
             */
            private int money;//金额（分）

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
