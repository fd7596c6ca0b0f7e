/*
 * Holds the employee reviews for a workplace: a total review count, a per-score breakdown, a
 * summary of score, average salary and count, and the review list. Review entries extend
 * JobDetailModel.DataBean.MsgListBean and add a rating and two tag strings. The count appears
 * twice, once in data and once in the summary, and nothing here keeps the two equal.
 */
package com.example.jczp.model;

import java.util.List;

public class StaffEvaluateModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The same count also lives in ComprehensiveBean.msgCount. The two are set independently,
         * so display code must pick one source and stay with it.
         */
        private int msgCount;//评价数
        private ScoreBean score;//评分统计
        private ComprehensiveBean comprehensive;//综合评价
        private List<MsgListBean> msgList;//评价列表

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public ScoreBean getScore() {
            return score;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public ComprehensiveBean getComprehensive() {
            return comprehensive;
        }

        public void setComprehensive(ComprehensiveBean comprehensive) {
            this.comprehensive = comprehensive;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        public static class ScoreBean {

            /**
             * An int, so it holds only whole values; a mean such as 4.5 cannot be stored.
             */
            private int average;//平均分
            /**
             * score0 through score5 are six separate int counters with no array form, so code that
             * walks them must call each getter by name.
             */
            private int score0;
            private int score1;
            private int score2;
            private int score3;
            private int score4;
            private int score5;

            public int getAverage() {
                return average;
            }

            public void setAverage(int average) {
                this.average = average;
            }

            public int getScore0() {
                return score0;
            }

            public void setScore0(int score0) {
                this.score0 = score0;
            }

            public int getScore1() {
                return score1;
            }

            public void setScore1(int score1) {
                this.score1 = score1;
            }

            public int getScore2() {
                return score2;
            }

            public void setScore2(int score2) {
                this.score2 = score2;
            }

            public int getScore3() {
                return score3;
            }

            public void setScore3(int score3) {
                this.score3 = score3;
            }

            public int getScore4() {
                return score4;
            }

            public void setScore4(int score4) {
                this.score4 = score4;
            }

            public int getScore5() {
                return score5;
            }

            public void setScore5(int score5) {
                this.score5 = score5;
            }
        }

        public static class ComprehensiveBean {

            private int score;//综合评分
            /**
             * An int with no unit stated in this class.
             */
            private int salary;//平均薪资
            private int msgCount;//评价数

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getSalary() {
                return salary;
            }

            public void setSalary(int salary) {
                this.salary = salary;
            }

            public int getMsgCount() {
                return msgCount;
            }

            public void setMsgCount(int msgCount) {
                this.msgCount = msgCount;
            }
        }

        /**
         * 员工评价，头像、昵称、时间、内容和图片同岗位评论
         */
        public static class MsgListBean extends JobDetailModel.DataBean.MsgListBean {

            /**
             * Holds the rating as a String, unlike the int fields of ScoreBean, so combining the
             * two needs a parse.
             */
            private String rightModule;//评分
            /**
             * Two fixed tag slots, bottom1 and bottom2; this class has no place for a third tag.
             */
            private String bottom1;//标签
            private String bottom2;//标签

            public String getRightModule() {
                return rightModule;
            }

            public void setRightModule(String rightModule) {
                this.rightModule = rightModule;
            }

            public String getBottom1() {
                return bottom1;
            }

            public void setBottom1(String bottom1) {
                this.bottom1 = bottom1;
            }

            public String getBottom2() {
                return bottom2;
            }

            public void setBottom2(String bottom2) {
                this.bottom2 = bottom2;
            }
        }
    }
}
