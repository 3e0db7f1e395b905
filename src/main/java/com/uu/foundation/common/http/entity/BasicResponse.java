/*
 * Gson target for the code/msg/data envelope; code starts at -1, so a body without a code counts
 * as a failure.
 */
package com.uu.foundation.common.http.entity;

public class BasicResponse<T> {
    private int code = -1;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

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
