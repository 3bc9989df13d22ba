/*
 * Holds a question, its answer and an int timestamp, each written through its own setter.
 */
package com.yc.nadalsdk.bean;

public class ChatGptMemoInfo {
    private String answerContent;
    private String questionContent;
    private int timestamp;

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
