package com.dorsaro.intelligentlock.base.mvp;

/**
 * 承载 MVP View 的页面（Activity 或 Fragment）
 */
public interface IBaseMvpViewWrapper {

    /**
     * @return 页面本身
     */
    Object getWrapper();

    IBasePresenter getPresenter();
}
