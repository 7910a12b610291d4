package com.dorsaro.intelligentlock.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorsaro.intelligentlock.model.event.WXEntryEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页: WeChat opens it (by this fixed name under the app's package) when the police identity check mini
 * program (PublicFun.gotoSmallProgram) returns. The mini program's answer (extMsg, a JSON text) is posted as
 * WXEntryEvent for the room tab; then it closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWXIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWXIntent(intent);
    }

    /** Without a WeChat answer, just closes. */
    private void handleWXIntent(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            EventBus.getDefault().post(new WXEntryEvent(((WXLaunchMiniProgram.Resp) baseResp).extMsg));
        }
        finish();
    }
}
