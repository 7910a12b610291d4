package com.dorsaro.payment.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付: sends the server's pay parameters to WeChat. WeChat answers through the app's
 * wxapi.WXPayEntryActivity, which hands the answer back here with onResp.
 */
public class WXPay {
    /** 未安装微信或微信版本过低 */
    private static final int NO_OR_LOW_WX = 1;
    /** 支付参数错误 */
    private static final int ERROR_PAY_PARAM = 2;
    /** 支付失败 */
    private static final int ERROR_PAY = 3;

    private static WXPay sInstance;

    private final IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    private WXPay(Context context, String wxAppId) {
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        mWXApi.registerApp(wxAppId);
    }

    /** Registers the app with WeChat under wxAppId; getInstance() returns the result. */
    public static void init(Context context, String wxAppId) {
        sInstance = new WXPay(context, wxAppId);
    }

    /** null until init has run. */
    public static WXPay getInstance() {
        return sInstance;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * @param payParam JSON with WeChat's pay keys: appid, partnerid, prepayid, package, noncestr,
     *                 timestamp and sign
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        mCallback = callback;
        if (!checkWX()) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        JSONObject param;
        try {
            param = new JSONObject(payParam);
        } catch (JSONException e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        PayReq req = new PayReq();
        req.appId = param.optString("appid");
        req.partnerId = param.optString("partnerid");
        req.prepayId = param.optString("prepayid");
        req.packageValue = param.optString("package");
        req.nonceStr = param.optString("noncestr");
        req.timeStamp = param.optString("timestamp");
        req.sign = param.optString("sign");
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.partnerId)
                || TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.packageValue)
                || TextUtils.isEmpty(req.nonceStr) || TextUtils.isEmpty(req.timeStamp)
                || TextUtils.isEmpty(req.sign)) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        mWXApi.sendReq(req);
    }

    /**
     * WeChat's answer (BaseResp.errCode): 0 paid, -2 cancelled by the user, anything else failed.
     * The callback is told once and then dropped.
     */
    public void onResp(int errCode) {
        if (mCallback == null) {
            return;
        }
        if (errCode == 0) {
            mCallback.onSuccess();
        } else if (errCode == -2) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_PAY);
        }
        mCallback = null;
    }

    /** WeChat is installed and new enough to pay. */
    private boolean checkWX() {
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        /** error_code: 1 WeChat missing or too old, 2 bad pay parameters, 3 payment failed */
        void onError(int error_code);

        void onCancel();
    }
}
