/*
 * ResponseSubscriber that shows a loading dialog on subscribe and dismisses it on error or
 * completion, before the parent's handling runs.
 */
package com.dorsaro.intelligentlock.base.rx;

import android.content.Context;

import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialog;
import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialogImp;

import io.reactivex.disposables.Disposable;

/**
 * 请求期间显示加载弹窗的 {@link ResponseSubscriber}：订阅时显示，完成或失败时关闭
 *
 * @param <T> 请求结果
 */
public class ResponseProgressSubscriber<T> extends ResponseSubscriber<T> {

    private final ILoadingProgressDialog mProgressDialog;

    /**
     * @param context 页面的 Activity，弹窗显示在它上面
     */
    public ResponseProgressSubscriber(Context context) {
        // Builds a dialog of its own on the given context, separate from any dialog the screen
        // already holds.
        this(new ILoadingProgressDialogImp(context));
    }

    /**
     * @param progressDialog 页面自己的加载弹窗，如 getProgressDialog()
     */
    public ResponseProgressSubscriber(ILoadingProgressDialog progressDialog) {
        this.mProgressDialog = progressDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Shown after the parent's onSubscribe has run.
        mProgressDialog.show();
    }

    @Override
    public void onError(Throwable e) {
        // 先关闭弹窗再分发错误，子类的 exception 不调用父类也不会留下弹窗
        mProgressDialog.dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        // Dismissed before super.onComplete, so subclass completion logic runs with the dialog
        // already gone.
        mProgressDialog.dismiss();
        super.onComplete();
    }
}
