/*
 * Lifecycle callbacks, from create to destroy, that a delegate receives from BaseMvpActivity.
 */
package com.dorsaro.intelligentlock.base.mvp;

/**
 * {@link BaseMvpActivity} 的生命周期回调
 */
public interface ActivityLifecyleDelegate {

    void onActivityCreate();

    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    void onActivityDestroy();
}
