/*
 * Holds the task center as three nested levels: data holds the current points and a list of
 * groups, each group holds a name and its tasks. Each task carries a key, a name, a note, its
 * reward points, a completion count and an icon. Lists stay null until set, so each level needs a
 * null check before iterating.
 */
package com.example.jczp.model;

import java.util.List;

public class TaskCenterModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The user's current points as an int, 0 when unset.
         */
        private int score;//当前积分
        private List<TaskCenterBean> taskCenter;//任务分组

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public List<TaskCenterBean> getTaskCenter() {
            return taskCenter;
        }

        public void setTaskCenter(List<TaskCenterBean> taskCenter) {
            this.taskCenter = taskCenter;
        }

        public static class TaskCenterBean {

            private String name;//分组名称
            private List<TaskListBean> taskList;//任务列表

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<TaskListBean> getTaskList() {
                return taskList;
            }

            public void setTaskList(List<TaskListBean> taskList) {
                this.taskList = taskList;
            }

            public static class TaskListBean {

                /**
                 * The identifier for the task, kept separate from the display name opName.
                 */
                private String opKey;//任务标识
                private String opName;//任务名称
                private String note;//任务说明
                /**
                 * Points granted for the task, as an int.
                 */
                private int opValue;//奖励积分
                /**
                 * 0 means not done, so under that rule any nonzero value, including one above 1,
                 * counts as done.
                 */
                private int num;//0为未完成
                /**
                 * Icon address stored as a string, used exactly as given.
                 */
                private String img;//图标

                public String getOpKey() {
                    return opKey;
                }

                public void setOpKey(String opKey) {
                    this.opKey = opKey;
                }

                public String getOpName() {
                    return opName;
                }

                public void setOpName(String opName) {
                    this.opName = opName;
                }

                public String getNote() {
                    return note;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public int getOpValue() {
                    return opValue;
                }

                public void setOpValue(int opValue) {
                    this.opValue = opValue;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}
