package com.jallezo.etgs.everythinggoesrequest;

/**
 * The server's JSON envelope {code, message, data}; data holds the payload of each endpoint.
 */
public class JallezoBaseModel<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
