package com.dorsaro.base.ui;

/**
 * 状态变化时回调, 可在此处理容器的状态
 *
 * @param <T>
 */
public interface MutilStateHandler<T> {
    /**
     * Called for every state change. The container may be null when the controller has none.
     */
    void handleState(T container, int state, Object... args);
}
