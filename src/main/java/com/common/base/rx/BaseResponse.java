/*
 * Envelope of every server reply; Gson fills msg from a "msg" key or, when that is absent, a
 * "message" key.
 */
package com.common.base.rx;

import com.google.gson.annotations.SerializedName;

/**
 * The server envelope {"code", "msg", "data"}. getMessage() and getMsg() read the same field.
 */
public class BaseResponse<T> {
    private int code;
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        // The cast is unchecked and erased at run time, so a value of the wrong type only fails
        // later, where getData's result is used as T.
        this.data = (T) data;
    }

    public String getMessage() {
        return msg;
    }

    public String getMsg() {
        return msg;
    }
}
