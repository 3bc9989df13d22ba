/*
 * Holds one int status, read and written as is.
 */
package com.yc.nadalsdk.bean;

public class ChatGptStatus {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
