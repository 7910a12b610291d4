package com.dorsaro.intelligentlock.base.mvp;

import android.support.annotation.Nullable;

import com.dorsaro.base.android.ActivityResultObservable;

/**
 * MVP 中 View 的基础接口
 */
public interface IBaseView {

    void showToast(String msg);

    void showLoadingView();

    void showLoadingView(@Nullable String mesg);

    void dismissLoaddingView();

    /**
     * @return 承载这个 View 的 Activity 或 Fragment 的包装
     */
    IBaseMvpViewWrapper getWrapperImp();

    ActivityResultObservable getActivityResultObservable();
}
