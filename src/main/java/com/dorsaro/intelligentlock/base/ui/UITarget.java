package com.dorsaro.intelligentlock.base.ui;

import android.view.View;

/**
 * 既不是 Activity 也不是 Fragment 的绑定目标，只提供承载视图的容器
 *
 * @param <T> 容器视图的类型
 */
public interface UITarget<T extends View> {

    T getViewContainer();
}
