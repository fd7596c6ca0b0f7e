/*
 * Holds interview questions with their answers. Unlike the other models here, data is the list of
 * question-and-answer pairs itself, with no wrapping object in between.
 */
package com.example.jczp.model;

import java.util.List;

public class InterviewQuestionModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String question;//问题
        private String answer;//回答

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
