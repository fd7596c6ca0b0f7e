/*
 * Holds a refund application list reply in which data wraps a list of applications. Each
 * application carries a company name, status flag, creation time and applied item name, all stored
 * as strings.
 */
package com.example.jczp.model;

import java.util.List;

public class ReturnListModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;//返费申请列表

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String companyName;
            /**
             * Only the string "0" means pending. Because the type is String, a check must use
             * equals("0") rather than ==, and under that rule a null flag counts as issued.
             */
            private String flag;//0为申请中，其他为已发放
            /**
             * A plain string with no date parsing here, so sorting it by time needs an explicit
             * parse.
             */
            private String createTime;//申请时间
            private String dictName;//申请项目

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }
    }
}
