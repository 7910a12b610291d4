/*
 * Static transformer that ties a loading dialog to how long an Observable runs.
 */
package com.dorsaro.intelligentlock.base.func;

import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialog;

import io.reactivex.ObservableTransformer;

/**
 * 把加载弹窗挂到请求上的变换
 */
public class ProgressViewFunc {

    private ProgressViewFunc() {
    }

    /**
     * 订阅时显示弹窗，请求结束（完成、失败或被取消）时关闭；需在主线程订阅
     */
    public static <T> ObservableTransformer<T, T> showOnSubscribe(final ILoadingProgressDialog progressDialog) {
        // doFinally runs once after completion, error or dispose, so the dialog closes however the
        // request ends.
        return upstream -> upstream
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(progressDialog::dismiss);
    }
}
