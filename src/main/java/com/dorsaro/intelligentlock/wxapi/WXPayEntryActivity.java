package com.dorsaro.intelligentlock.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorsaro.payment.R;
import com.dorsaro.payment.weixin.WXPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页: WeChat opens it (by this fixed name under the app's package) with the pay answer,
 * which goes to WXPay.onResp; then it closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_call_back);
        handleWXIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWXIntent(intent);
    }

    /** Without a WXPay (no payment started in this process) or a WeChat answer, just closes. */
    private void handleWXIntent(Intent intent) {
        WXPay wxPay = WXPay.getInstance();
        if (wxPay == null || !wxPay.getWXApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPay.getInstance().onResp(baseResp.errCode);
        }
        finish();
    }
}
