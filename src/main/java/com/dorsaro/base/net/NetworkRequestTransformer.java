/*
 * Applied with compose(new NetworkRequestTransformer<>()) on a request Observable; the envelope
 * check sits in map, so its error travels the same path as network errors.
 */
package com.dorsaro.base.net;

import com.dorsaro.base.net.vo.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的通用转换: 在 io 线程发起请求, 在主线程回调。
 * 服务器返回的信封 ({@link BaseResponse}) 不是成功时, 转为带服务器 code 和 message 的
 * {@link ResponseException} 错误; 其他类型的结果原样传递。
 */
public class NetworkRequestTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn puts the request and the map on io; observeOn after map delivers results and
        // errors on the main thread.
        return upstream
                .map(response -> {
                    // Any subclass counts, such as BaseListResponse; a code of 401 becomes
                    // ResponseException(401, message) and reaches onError.
                    if (response instanceof BaseResponse && !((BaseResponse) response).isSuccess()) {
                        BaseResponse envelope = (BaseResponse) response;
                        throw new ResponseException(envelope.getCode(), envelope.getMessage());
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
