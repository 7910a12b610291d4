package com.dorsaro.base.android;

/**
 * 持有 {@link ActivityResultObservable} 的页面 (Activity/Fragment/Presenter),
 * 供需要等待 startActivityForResult 结果的工具使用。
 */
public interface ActivityResultObservableHolder {

    ActivityResultObservable getActivityResultObservable();
}
