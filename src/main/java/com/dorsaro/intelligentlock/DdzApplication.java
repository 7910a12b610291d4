/*
 * Application entry point that creates a DdzApplicationLike with itself and forwards onCreate
 * after the parent's onCreate has run.
 */
package com.dorsaro.intelligentlock;

import android.app.Application;

/**
 * 应用的 Application: 启动逻辑都在 {@link DdzApplicationLike} 中。
 */
public class DdzApplication extends Application {

    private DdzApplicationLike mApplicationLike;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationLike = new DdzApplicationLike(this);
        mApplicationLike.onCreate();
    }
}
