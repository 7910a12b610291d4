/*
 * Subscriber for a send-SMS-code request that keeps the progress handling of
 * ResponseProgressSubscriber. On a successful response it shows a sent toast and starts the given
 * countdown delegate. On failure it runs the parent's exception handling, then toasts the message
 * it receives.
 */
package com.dorsaro.component.biz.account.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.R;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.CountDownDelegateImp;

/**
 * 发送短信验证码的结果：成功时提示已发送并开始倒计时，失败时提示服务端的消息
 */
class SmsCodeSubscriber extends ResponseProgressSubscriber<BaseResponse> {

    /**
     * Kept as its own field because both toasts need it; the same context is also passed to the
     * parent constructor.
     */
    private final Context mContext;
    private final CountDownDelegateImp mCountDownDelegate;

    SmsCodeSubscriber(Context context, CountDownDelegateImp countDownDelegate) {
        super(context);
        mContext = context;
        mCountDownDelegate = countDownDelegate;
    }

    @Override
    public void onNext(@NonNull BaseResponse response) {
        super.onNext(response);
        Toast.makeText(mContext, R.string.msg_authcode_send_success, Toast.LENGTH_SHORT).show();
        // The countdown starts only after a successful response, not when the request is made.
        mCountDownDelegate.start();
    }

    @Override
    public void exception(int code, String msg) {
        super.exception(code, msg);
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
