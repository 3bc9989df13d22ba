package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Common answer of the blood-pressure service: code 0 is success.
 */
public class BaseResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
