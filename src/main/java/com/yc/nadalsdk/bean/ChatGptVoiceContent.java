/*
 * Holds one content string, written through setContent.
 */
package com.yc.nadalsdk.bean;

public class ChatGptVoiceContent {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
