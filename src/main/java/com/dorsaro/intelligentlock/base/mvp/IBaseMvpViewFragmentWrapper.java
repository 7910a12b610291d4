package com.dorsaro.intelligentlock.base.mvp;

import android.support.v4.app.Fragment;

/**
 * 由 Fragment 承载的 MVP View，可以注册一个 {@link FragmentLifecycleDelegate} 监听它的生命周期
 */
public interface IBaseMvpViewFragmentWrapper extends IBaseMvpViewWrapper {

    void registerFragmentLifecycleDelegate(FragmentLifecycleDelegate lifecycleDelegate);

    void clearFragmentLifecycleDelegate();

    @Override
    Fragment getWrapper();
}
