/*
 * Holds a single reply text, null until set and stored unchanged.
 */
package com.yc.nadalsdk.bean;

public class SmsReplyInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
