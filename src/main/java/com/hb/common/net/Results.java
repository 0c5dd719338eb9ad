/*
 * Holds the code, message and data of a server answer.
 */
package com.hb.common.net;

/**
 * The envelope every server answer comes in: code 0 with data on success, another code with a
 * message on failure.
 */
public class Results<T> {
    /**
     * Compare getCode against this value. On any other code, data should not be relied on.
     */
    public static final int SUCCESS = 0;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
