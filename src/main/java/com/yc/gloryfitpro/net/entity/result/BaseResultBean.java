package com.yc.gloryfitpro.net.entity.result;

/**
 * Common answer of the app server: flag 1 is success, any other value a failure described by msg.
 */
public class BaseResultBean {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
