package com.dorsaro.base.net.vo;

/**
 * Envelope whose "data" is one object.
 */
public class BaseObjectResponse<T> extends BaseResponse {

    private T data;

    public T getData() {
        return data;
    }
}
