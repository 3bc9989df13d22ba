package com.yc.gloryfitpro.net.exceptions;

/**
 * A failed server call: the HTTP status or the server's flag, with its message.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
