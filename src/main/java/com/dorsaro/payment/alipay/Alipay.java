package com.dorsaro.payment.alipay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝支付: hands the server-signed order string to the Alipay SDK and reports the outcome to
 * the callback on the main thread. The context must be an Activity (the SDK shows its pages on
 * it).
 */
public class Alipay {
    /** 支付结果解析错误 */
    private static final int ERROR_RESULT = 1;
    /** 支付失败 */
    private static final int ERROR_PAY = 2;
    /** 网络连接错误 */
    private static final int ERROR_NETWORK = 3;

    private final Context mContext;
    private final String mParams;
    private final AlipayResultCallBack mCallback;

    /**
     * @param params   the order string signed by the server
     * @param callback told of success, pending, failure (with a code) or cancel
     */
    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mContext = context;
        mParams = params;
        mCallback = callback;
    }

    /**
     * The SDK's payV2 blocks until the user is done, so it runs on the io scheduler and its answer
     * comes back on the main thread.
     */
    public void doPay() {
        final PayTask payTask = new PayTask((Activity) mContext);
        Observable.fromCallable(() -> payTask.payV2(mParams, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayResult);
    }

    /**
     * resultStatus 9000 is paid; 8000 (processing) and 6004 (result unknown) are pending; 6001 is
     * cancelled by the user; 6002 is a network error; anything else is a failed payment.
     */
    private void onPayResult(Map<String, String> result) {
        String resultStatus = result.get("resultStatus");
        if (TextUtils.isEmpty(resultStatus)) {
            mCallback.onError(ERROR_RESULT);
            return;
        }
        switch (resultStatus) {
            case "9000":
                mCallback.onSuccess();
                break;
            case "8000":
            case "6004":
                mCallback.onDealing();
                break;
            case "6001":
                mCallback.onCancel();
                break;
            case "6002":
                mCallback.onError(ERROR_NETWORK);
                break;
            default:
                mCallback.onError(ERROR_PAY);
                break;
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        /** 正在处理中: the payment may still go through; the server's order state tells. */
        void onDealing();

        /** error_code: 1 result not readable, 2 payment failed, 3 network error */
        void onError(int error_code);

        void onCancel();
    }
}
