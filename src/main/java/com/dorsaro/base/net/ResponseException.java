package com.dorsaro.base.net;

/**
 * An envelope that came back without success: carries the server's code and message.
 */
public class ResponseException extends RuntimeException {

    private final int code;

    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
