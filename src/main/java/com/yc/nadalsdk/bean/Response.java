package com.yc.nadalsdk.bean;

/**
 * Result of a request to the watch: 100000 means success, 408 that the watch did not answer in
 * time, 701 that the request failed or is not supported.
 */
public class Response<T> {
    public static final int SUCCESS = 100000;

    private int errorCode;
    private T data;

    public Response(int errorCode) {
        this.errorCode = errorCode;
    }

    public Response(int errorCode, T data) {
        this.errorCode = errorCode;
        this.data = data;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }
}
