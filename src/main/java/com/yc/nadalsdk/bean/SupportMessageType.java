/*
 * Holds a maximum length and two int lists, one of message types and one of text encodings, each
 * with a getter and a setter.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class SupportMessageType {
    /**
     * 0 until set; nothing in this class applies it as a limit.
     */
    private int maxLength;
    /**
     * Both lists are null until set and are kept by reference.
     */
    private List<Integer> messageTypeList;
    private List<Integer> textEncodeList;

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public List<Integer> getMessageTypeList() {
        return messageTypeList;
    }

    public void setMessageTypeList(List<Integer> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    public List<Integer> getTextEncodeList() {
        return textEncodeList;
    }

    public void setTextEncodeList(List<Integer> textEncodeList) {
        this.textEncodeList = textEncodeList;
    }
}
