/*
 * Pairs a text content with a number string; both are null until set and are stored as given, with
 * no format check.
 */
package com.yc.nadalsdk.bean;

public class RejectMessage {
    private String content;
    private String number;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
