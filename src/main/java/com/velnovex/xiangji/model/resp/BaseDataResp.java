/*
 * A generic server response envelope with a status code, a message and a typed payload. Only
 * getters are declared.
 */
package com.velnovex.xiangji.model.resp;

/**
 * 服务器通用返回：code 200 为成功
 */
public class BaseDataResp<T> {
    /**
     * Reads 0 until the field is populated.
     */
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
