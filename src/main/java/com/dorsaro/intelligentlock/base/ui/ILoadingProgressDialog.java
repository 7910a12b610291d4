/*
 * Contract for a loading indicator that callers show, hide, query and relabel.
 */
package com.dorsaro.intelligentlock.base.ui;

/**
 * 加载中的进度弹窗
 */
public interface ILoadingProgressDialog {

    void show();

    void dismiss();

    boolean isShowing();

    /**
     * @param message 弹窗中显示的文字，为空时显示默认的“加载中...”
     */
    void setMessage(String message);
}
