package com.dorsaro.base.ui;

/**
 * State委托, 根据不同的状态通过{@link StateDelegate#convert(Object, int, Object...)}
 * 将{@link Object} 转化成正确的样式
 *
 * @param <T>
 */
public interface StateDelegate<T> {

    /**
     * Called only for the state it is registered under, and only with a non-null container.
     */
    void convert(T container, int state, Object... args);

}
