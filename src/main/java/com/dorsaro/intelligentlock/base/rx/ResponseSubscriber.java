/*
 * Observer base for requests that sends every error to exception(code, msg, e). By default that
 * drops the throwable and calls exception(code, msg), which logs it. Example: a ResponseException
 * with code 401 gives exception(401, its message); any other throwable gives NETWORK_ERROR.
 */
package com.dorsaro.intelligentlock.base.rx;

import android.util.Log;

import com.dorsaro.base.net.ResponseException;
import com.dorsaro.intelligentlock.Constants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的订阅者：失败统一转成 {@link #exception(int, String)}。
 * 服务端返回的失败带着服务端的错误码和信息，其他异常（网络、解析等）的错误码为
 * {@link Constants.ErrorCode#NETWORK_ERROR}。
 *
 * @param <T> 请求结果
 */
public class ResponseSubscriber<T> implements Observer<T> {
    private static final String TAG = "ResponseSubscriber";

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // Only ResponseException carries a server code; everything else is treated as a network
        // failure.
        if (e instanceof ResponseException) {
            exception(((ResponseException) e).getCode(), e.getMessage(), e);
        } else {
            exception(Constants.ErrorCode.NETWORK_ERROR, e.getMessage(), e);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求失败，带着原始异常；默认交给 {@link #exception(int, String)}
     */
    public void exception(int code, String msg, Throwable e) {
        // Override this form to reach the original throwable, or the two-argument form when the
        // code and message are enough.
        exception(code, msg);
    }

    /**
     * 请求失败
     *
     * @param code 服务端的错误码，非服务端的失败为 {@link Constants.ErrorCode#NETWORK_ERROR}
     * @param msg  错误信息
     */
    public void exception(int code, String msg) {
        Log.e(TAG, "exception: code=" + code + ", msg=" + msg);
    }
}
