/*
 * Holds the points ledger. DataBean wraps a list of entries, each with a note, a time text, a
 * direction flag and a points amount.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String content;//说明
            private String addTime;//时间
            /**
             * Text code: "0" means points gained and any other value means points spent. An entry
             * with flag "1" and integral 20 therefore reads as 20 points used; compare with equals
             * on the text.
             */
            private String flag;//0获得 其他为消耗
            /**
             * Read together with flag to tell a gain from a spend.
             */
            private int integral;//积分

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
