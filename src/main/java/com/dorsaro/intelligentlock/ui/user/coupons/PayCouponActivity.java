/*
 * Runs the coupon purchase screen. It takes the price, name, key and order number passed through
 * the router and shows a payment form fragment. On a pay request it fetches order data for that
 * order from the coupon server and hands it to WeChat Pay or Alipay. Both payment paths end in
 * onPaySuccess, which swaps the form for a success fragment; that fragment's button opens the
 * user's coupon list and closes this screen. Payment errors and cancels only show a toast and
 * leave the form in place.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.base.function.Fragments;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.base.AbstractTopbarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.func.ProgressViewFunc;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.QueryBodyFactory;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.model.PayEntity;
import com.dorsaro.intelligentlock.utils.GsonUtils;
import com.dorsaro.payment.alipay.Alipay;
import com.dorsaro.payment.weixin.WXPay;

import java.util.Map;

import javax.inject.Inject;

@Route(path = "/user/coupon/pay")
public class PayCouponActivity extends AbstractTopbarActivity {

    // 相关参数
    @Inject
    AccountService accountService;

    @Inject
    UserCouponsServer userCouponsServer;

    /**
     * Tied to the main looper so the WeChat success callback can be moved onto the UI thread
     * before fragments are swapped.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private PayCouponFragment payCouponFragment;
    private PayCouponSuccessFragment payCouponSuccessFragment;


    // 传过来的数据
    @Autowired(name = "couponPrice", required = true)
    int couponPrice;

    /**
     * The names in these annotations must match the keys used in start; a mismatched key leaves
     * the field at its default value.
     */
    @Autowired(name = "couponName", required = true)
    String couponTypeName;

    @Autowired(name = "key", required = true)
    String key;

    @Autowired(name = "orderNo", required = true)
    String orderNo;

    public static void start(int couponPrice, String couponTypeName, String key, String orderNo, Context context) {
        ARouter.getInstance().build("/user/coupon/pay")
                .withInt("couponPrice", couponPrice)
                .withString("couponName", couponTypeName)
                .withString("key", key)
                .withString("orderNo", orderNo)
                .navigation(context);
    }

    /**
     * Dagger component that takes its bindings from the app-wide AppComponent and fills
     * accountService and userCouponsServer.
     */
    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class)
    interface Component {
        void inject(PayCouponActivity activity);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Injection runs first in initData, so the services exist before the layout is set and
        // before initView builds the fragments.
        DaggerPayCouponActivity_Component
                .builder()
                .appComponent(DdzApplicationLike.getAppComponent())
                .build()
                .inject(this);

        autoInjectParams();

        setContentBelow(R.layout.activity_pay_coupon);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        topBarUIDelegate.setTitle("购买").setColorMode(1);

        // fragment页面展示
        displayPayCouponView();
    }

    // fragment显示页面
    private void displayPayCouponView() {
        // The listener is set before the replace, so pay clicks in the form reach doPay.
        payCouponFragment = Fragments.findOrCreateFragment(this, PayCouponFragment.class);
        payCouponFragment.setActionListener(payCouponActionListener);
        Fragments.replace(this, R.id.fragment_container, payCouponFragment);
    }

    // fragment支付成功显示页面
    private void displayPayCouponSuccessView() {
        payCouponSuccessFragment = Fragments.findOrCreateFragment(this, PayCouponSuccessFragment.class);
        // Arguments are set before the fragment is put in the container; price, name and key are
        // passed, but the order number is not.
        payCouponSuccessFragment.setArgs(couponPrice, couponTypeName, key);
        payCouponSuccessFragment.setActionListener(payCouponSuccessActionListener);
        Fragments.replace(this, R.id.fragment_container, payCouponSuccessFragment);
    }

    // 点击支付按钮
    private PayCouponFragment.ActionListener payCouponActionListener = new PayCouponFragment.ActionListener() {
        @Override
        public void clickProtocol() {
            gotoProtocalPage();
        }

        @Override
        public void clickPay(int payType) {
            doPay(payType);
        }
    };

    private PayCouponSuccessFragment.ActionListener payCouponSuccessActionListener = new PayCouponSuccessFragment.ActionListener() {
        @Override
        public void clickMyCoupon() {
            gotoMyCouponPage();
        }
    };

    private void gotoProtocalPage() {

    }

    // 跳转到我的优惠券页面
    private void gotoMyCouponPage() {
        MyCouponsActivity.start(this);
        // Finishing after opening the coupon list keeps the payment screen from coming back when
        // the user presses Back.
        finish();
    }

    // 发起支付，type为1时走微信支付，否则走支付宝
    private void doPay(final int type) {
        // Example: type 1 builds the WeChat order query for the current user and orderNo; type 2,
        // or any value other than 1, builds the Alipay one. The subscriber uses the same type to
        // pick the payment SDK.
        Map<String, Object> queryBody;
        if (type == 1) {
            queryBody = QueryBodyFactory.createGetWxPayCouponOrderInfo(accountService.getUserId(), orderNo);
        } else {
            queryBody = QueryBodyFactory.createGetAliPayCouponOrderInfo(accountService.getUserId(), orderNo);
        }
        // The response wrapper is mapped to its PayEntity data before the subscriber receives it.
        userCouponsServer.getPayCouponOrderInfo(UserCouponsServer.COUPON_URL_PAY, queryBody)
                .compose(new NetworkRequestTransformer<>())
                .compose(ProgressViewFunc.showOnSubscribe(getProgressDialog()))
                .map(BaseObjectResponse::getData)
                .compose(bindUntilDestroy())
                .subscribe(new ResponseSubscriber<PayEntity>() {

                    @Override
                    public void onNext(PayEntity payEntity) {
                        super.onNext(payEntity);
                        // WeChat is given the whole WeChat entity, while Alipay gets only its sign
                        // string.
                        if (type == 1) {
                            doWxPay(payEntity.getWxpayEntity());
                        } else {
                            doAlipayPay(payEntity.getAlipay().getSignStr());
                        }

                    }

                    @Override
                    public void exception(int code, String msg, Throwable e) {
                        super.exception(code, msg, e);
                    }
                });

    }

    // 支付宝支付
    private void doAlipayPay(String signStr) {
        // Only onSuccess moves on to the success page; processing, error and cancel results just
        // show a toast.
        new Alipay(this, signStr, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // 显示支付成功页面
                onPaySuccess();
            }

            @Override
            public void onDealing() {
                showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 have fixed messages; any other code is shown as a number.
                switch (error_code) {
                    case 1:
                        showToast("支付失败:支付结果解析错误");
                        break;

                    case 2:
                        showToast("支付错误:支付码支付失败");
                        break;

                    case 3:
                        showToast("支付失败:网络连接错误");
                        break;

                    default:
                        showToast("支付错误:" + error_code);
                        break;
                }
            }

            @Override
            public void onCancel() {
                showToast("取消支付");
            }
        }).doPay();
    }

    private void doWxPay(PayEntity.WxpayEntity wxpayEntity) {
        try {
            // The app id comes from the server response and is registered with WXPay before each
            // payment.
            String _APP_ID = wxpayEntity.getAppid();
            WXPay.init(mContext, _APP_ID);
            // The WeChat entity is turned into JSON with Gson and passed as the payment request.
            WXPay.getInstance().doPay(GsonUtils.toJson(wxpayEntity), new WXPay.WXPayResultCallBack() {
                // Success is posted to the main-looper handler, so the fragment swap runs on the
                // UI thread whichever thread delivers the callback.
                @Override
                public void onSuccess() {
                    // 显示支付成功页面
                    mHandler.post(() -> onPaySuccess());
                }

                @Override
                public void onError(int error_code) {
                    switch (error_code) {
                        case 1:
                            showToast("未安装微信或微信版本过低");
                            break;

                        case 2:
                            showToast("支付参数错误");
                            break;

                        case 3:
                            showToast("支付失败");
                            break;

                        default:
                            showToast(String.format("支付失败，Code：%s", error_code));
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    showToast("支付取消");
                }
            });
        } catch (Exception e) {
            // Any exception while setting up or starting the WeChat request, including a null
            // WeChat entity in the response, ends as a toast instead of a crash.
            showToast("支付失败：" + e.getMessage());
        }
    }

    // 购买优惠券成功
    private void onPaySuccess() {
        // Both payment paths end here; it replaces the form with the success fragment.
        displayPayCouponSuccessView();
    }
}
