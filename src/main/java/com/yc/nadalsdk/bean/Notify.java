package com.yc.nadalsdk.bean;

/**
 * A report the watch sends on its own: type is one of constants.NotifyType, data its bean.
 */
public class Notify {
    private int type;
    private Object data;
    private int errorCode = Response.SUCCESS;

    public Notify(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
