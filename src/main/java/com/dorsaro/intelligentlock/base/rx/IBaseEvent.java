package com.dorsaro.intelligentlock.base.rx;

/**
 * 生命周期事件，可以携带一个附加参数
 *
 * @param <T> 附加参数的类型
 */
@Deprecated
public interface IBaseEvent<T> {

    T getExtra();

    void setExtra(T extra);
}
