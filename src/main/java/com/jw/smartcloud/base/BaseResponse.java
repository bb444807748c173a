/*
 * Generic envelope for a server answer: an int code, a message and a payload of type T, each with
 * a plain getter and setter. Nothing here checks the code, so callers compare getCode against the
 * success value themselves.
 */
package com.jw.smartcloud.base;

/**
 * 服务端统一返回结构 {code, message, data}，code 为 20000 时表示成功
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    /**
     * Has no default and can stay null, and getData returns it as stored.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
