package com.dorsaro.intelligentlock.base.mvp;

/**
 * MVP 中 Model 的基础接口
 */
public interface IBaseModel {

    /**
     * 不再使用时调用，结束绑定在它上面的请求
     */
    void detach();
}
