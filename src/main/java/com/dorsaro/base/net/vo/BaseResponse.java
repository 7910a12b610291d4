package com.dorsaro.base.net.vo;

/**
 * The server's envelope: {"code": 200, "message": "...", ...}. Code 200 is success; any other code is
 * the server's error code, and message says why.
 */
public class BaseResponse {

    public static final int SUCCESS_CODE = 200;

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
