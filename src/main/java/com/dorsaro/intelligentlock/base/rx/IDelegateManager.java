/*
 * Deprecated holder of lifecycle delegates that can add one, remove one, or remove all.
 */
package com.dorsaro.intelligentlock.base.rx;

/**
 * 管理一组生命周期代理
 *
 * @param <T> 代理的类型
 */
@Deprecated
public interface IDelegateManager<T> {

    void removeAll();

    void addLifecycleDelegate(T lifecycle);

    void removeLifecycleDelegate(T lifecycle);
}
