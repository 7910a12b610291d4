package com.dorsaro.intelligentlock.base.mvp;

import android.app.Activity;

/**
 * 由 Activity 承载的 MVP View，可以注册一个 {@link ActivityLifecyleDelegate} 监听它的生命周期
 */
public interface IBaseMvpViewActivityWrapper extends IBaseMvpViewWrapper {

    void registerActivityLifecyleDelegate(ActivityLifecyleDelegate lifecyleDelegate);

    void clearActivityLifecyDelegate();

    @Override
    Activity getWrapper();
}
