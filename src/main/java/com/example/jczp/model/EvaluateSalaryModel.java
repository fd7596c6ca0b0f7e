/*
 * Holds a company's salary review page: the company's own average and review count, the average at
 * other companies, the post count, the monthly salary for each post, and seven reviewer counts,
 * one per salary band. Each part except the band counts sits in its own small nested object, even
 * when that object holds a single int, so a part left unset reads as null rather than 0. The band
 * limits are not defined here.
 */
package com.example.jczp.model;

import java.util.List;

/**
 * 公司薪资评价
 */
public class EvaluateSalaryModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private OtherScoreBean otherScore;//其他公司
        private ScoreBean score;//本公司
        /**
         * Wraps a single int in an object, so it is read as getPostCount().getPostCount(), which
         * throws a NullPointerException if the wrapper was never set.
         */
        private PostCountBean postCount;//岗位数
        private List<MsgListBean> msgList;//各岗位薪资
        /**
         * Seven separate ints rather than a list, so code that covers every band must call all
         * seven getters. For example, counts of 3, 5, 0, 2, 0, 0, 0 total 10 reviewers, with band
         * 2 holding 50 percent; nothing here ties that total to ScoreBean.msgCount.
         */
        private int salary1;//第1档薪资的人数
        private int salary2;//第2档薪资的人数
        private int salary3;//第3档薪资的人数
        private int salary4;//第4档薪资的人数
        private int salary5;//第5档薪资的人数
        private int salary6;//第6档薪资的人数
        private int salary7;//第7档薪资的人数

        public OtherScoreBean getOtherScore() {
            return otherScore;
        }

        public void setOtherScore(OtherScoreBean otherScore) {
            this.otherScore = otherScore;
        }

        public ScoreBean getScore() {
            return score;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public PostCountBean getPostCount() {
            return postCount;
        }

        public void setPostCount(PostCountBean postCount) {
            this.postCount = postCount;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        public int getSalary1() {
            return salary1;
        }

        public void setSalary1(int salary1) {
            this.salary1 = salary1;
        }

        public int getSalary2() {
            return salary2;
        }

        public void setSalary2(int salary2) {
            this.salary2 = salary2;
        }

        public int getSalary3() {
            return salary3;
        }

        public void setSalary3(int salary3) {
            this.salary3 = salary3;
        }

        public int getSalary4() {
            return salary4;
        }

        public void setSalary4(int salary4) {
            this.salary4 = salary4;
        }

        public int getSalary5() {
            return salary5;
        }

        public void setSalary5(int salary5) {
            this.salary5 = salary5;
        }

        public int getSalary6() {
            return salary6;
        }

        public void setSalary6(int salary6) {
            this.salary6 = salary6;
        }

        public int getSalary7() {
            return salary7;
        }

        public void setSalary7(int salary7) {
            this.salary7 = salary7;
        }

        public static class OtherScoreBean {

            /**
             * An int like ScoreBean.avgSalary, so the two compare directly: 8000 here against 6500
             * there is a gap of 1500.
             */
            private int otherAvgSalary;//平均薪资

            public int getOtherAvgSalary() {
                return otherAvgSalary;
            }

            public void setOtherAvgSalary(int otherAvgSalary) {
                this.otherAvgSalary = otherAvgSalary;
            }
        }

        public static class ScoreBean {

            private int avgSalary;//平均薪资
            /**
             * An int here, unlike CompanyDetailModel.DataBean.msgCount, which is a String.
             */
            private int msgCount;//评价人数

            public int getAvgSalary() {
                return avgSalary;
            }

            public void setAvgSalary(int avgSalary) {
                this.avgSalary = avgSalary;
            }

            public int getMsgCount() {
                return msgCount;
            }

            public void setMsgCount(int msgCount) {
                this.msgCount = msgCount;
            }
        }

        public static class PostCountBean {

            private int postCount;//岗位数

            public int getPostCount() {
                return postCount;
            }

            public void setPostCount(int postCount) {
                this.postCount = postCount;
            }
        }

        public static class MsgListBean {

            private String postName;//岗位名称
            /**
             * A String, unlike the int averages, so comparing it with avgSalary needs parsing
             * first, and that fails if the text is not a plain number.
             */
            private String salary;//月薪

            public String getPostName() {
                return postName;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }
        }
    }
}
