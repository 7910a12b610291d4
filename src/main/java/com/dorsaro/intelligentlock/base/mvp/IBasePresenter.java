package com.dorsaro.intelligentlock.base.mvp;

/**
 * MVP 中 Presenter 的基础接口
 *
 * @param <T> 它驱动的 View
 */
public interface IBasePresenter<T extends IBaseView> {

    void attach(T view);

    /**
     * 页面销毁时调用，释放对 View 的引用
     */
    void detach();
}
