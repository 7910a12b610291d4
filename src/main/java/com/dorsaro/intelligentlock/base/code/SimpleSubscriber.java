/*
 * Observer whose four callbacks do nothing, so a subclass overrides only what it needs. Errors
 * reach onError and are dropped unless it is overridden.
 */
package com.dorsaro.intelligentlock.base.code;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 什么都不做的 {@link Observer}，只重写需要的回调；错误被忽略
 *
 * @param <T> 数据类型
 */
public class SimpleSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
