/*
 * Holds the filter groups, each with a label, a parameter name, a single-or-multi flag and its
 * options. Each option extends DictBean with a changeable selected flag, so the same objects hold
 * both the choices and the user's picks.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 筛选条件：每组一个字典列表
 */
public class FiltrateModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ArrayBean> array;

        public List<ArrayBean> getArray() {
            return array;
        }

        public void setArray(List<ArrayBean> array) {
            this.array = array;
        }

        public static class ArrayBean {

            private String name;//组名
            private String ename;//组的参数名
            /**
             * Nothing here enforces the mode: setSelect on one option leaves the others as they
             * were, so for radio 0 the caller has to clear the rest itself.
             */
            private int radio;//0单选 1多选
            private List<ListBean> list;//选项

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEname() {
                return ename;
            }

            public void setEname(String ename) {
                this.ename = ename;
            }

            public int getRadio() {
                return radio;
            }

            public void setRadio(int radio) {
                this.radio = radio;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean extends DictionaryModel.DataBean.DictBean {

                /**
                 * Defaults to false, so an option starts unselected until setSelect(true) is
                 * called.
                 */
                private boolean select;//是否选中

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
