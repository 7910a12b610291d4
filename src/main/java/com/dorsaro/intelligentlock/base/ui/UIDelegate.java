package com.dorsaro.intelligentlock.base.ui;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * 页面 UI 的代理：绑定到 Activity、Fragment 或 {@link UITarget} 的视图上，返回解绑用的 {@link Unbindable}
 */
public interface UIDelegate {

    Unbindable bind(@NonNull Activity activity);

    Unbindable bind(@NonNull Fragment fragment);

    Unbindable bind(@NonNull UITarget<?> target);
}
