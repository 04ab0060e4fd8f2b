package com.quatenor.shoppingguide.network;

/**
 * A server reply: status 0 means success, data holds the payload.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
