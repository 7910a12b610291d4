/*
 * Coupon purchase screen: a web fragment shows a fixed coupon page, framed by a pay bar and a
 * share menu. On start it asks the server whether coupons are for sale and at what price; the
 * answer sets the price label and enables or disables the pay button. Pressing pay requests a
 * pre-order and, on success, opens the payment screen with the returned price, name, key and order
 * number. The pay bar is visible only while the fragment loads the coupon page itself, and the
 * back key first steps back through the web fragment's history.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.base.function.Fragments;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.func.ProgressViewFunc;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.feature.share.ShareHelper;
import com.dorsaro.intelligentlock.model.dto.ExistAvailablePublishCoupon;
import com.dorsaro.intelligentlock.model.dto.PreCouponOrderDto;
import com.dorsaro.intelligentlock.ui.common.webview.SimpleOnPageLoadListaner;
import com.dorsaro.intelligentlock.ui.common.webview.WebViewFragment;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;

import javax.inject.Inject;

@Route(path = "/user/coupon/buy_stamps", extras = 1)
public class CouponActivity extends ExplandBaseActivity {

    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_pay)
    LinearLayout llpay;
    @BindView(R.id.tv_total_money_label)
    TextView tvTotalMoneyLabel;

    /**
     * Navigates by the same route path declared on the class, so the two strings must match.
     */
    public static void start(Context context) {
        ARouter.getInstance().build("/user/coupon/buy_stamps")
                .navigation(context);
    }

    @ActivityScope
    @dagger.Component(dependencies = {AppComponent.class}, modules = {UIHelperModule.class})
    interface Component {
        void inject(CouponActivity couponActivity);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Injection runs in initData so that the top bar delegate and the servers exist before
        // initView uses them. couponUrl is set here as well, because initView passes it to the
        // fragment and the page listener compares against it.
        DaggerCouponActivity_Component.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);
        autoInjectParams();
        couponUrl = "http://official.public.coupons.example/coupon/coupon.html";
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarDrakModeDefault();
        topBarUIDelegate.bind(this);

        topBarUIDelegate.setTitle(getString(R.string.buy));

        topBarUIDelegate.addMenu(TopBarMenuHelper.createDefaultImageMenuItem(this, R.drawable.ic_share, view -> {
            shareCouponPage();
        }));
        topBarUIDelegate.setColorMode(2).setBackgroundRes(R.color.gray_36);
        // Reuses a fragment that is already present or creates a new one. The URL and both
        // handlers are set on it before it is added to the container.
        mWebViewFragment = Fragments.findOrCreateFragment(this, WebViewFragment.class);
        mWebViewFragment.setUrlArgument(couponUrl);
        mWebViewFragment.setOnPageLoadListener(mOnPageLoadListener);
        mWebViewFragment.setJsInteractHandler(jsInteractHandler);
        Fragments.add(this, R.id.fragment_container, mWebViewFragment);

        // The price lookup runs once each time initView runs, after the fragment is set up.
        checkExistNewPublishCoupon();
    }

    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    AccountService accountService;
    private WebViewFragment mWebViewFragment;
    @Inject
    UserCouponsServer userCouponsServer;
    private String couponUrl;

    private WebViewFragment.OnPageLoadListener mOnPageLoadListener = new SimpleOnPageLoadListaner() {
        @Override
        public void onPageLoadStarted(String url) {
            super.onPageLoadStarted(url);
            // The null check covers a page load that starts after unbind has cleared llpay. The
            // bar shows only when the loaded URL equals couponUrl exactly, and is hidden for any
            // other page.
            if (llpay != null)
                llpay.setVisibility(url.equals(couponUrl) ? View.VISIBLE : View.GONE);
        }
    };


    /**
     * Page titles reported by the web content are ignored.
     */
    private WebViewFragment.JsInteractHandler jsInteractHandler = new WebViewFragment.JsInteractHandler() {
        @Override
        public void onReceivedTitle(String title) {
        }
    };

    /**
     * money is formatted through AppInnerUtil.praseDisplayMoney into the label, and pay is enabled
     * only when hasAvaliable is true.
     */
    private void showCouponPriceView(int money, boolean hasAvaliable) {
        tvTotalMoneyLabel.setText(getString(R.string.format_money_yuan, AppInnerUtil.praseDisplayMoney(money)));
        btnPay.setEnabled(hasAvaliable);
    }

    @OnClick({R.id.btn_pay})
    public void onViewClicked() {
        preCouponOrder();
    }

    private void checkExistNewPublishCoupon() {
        // The response envelope is unwrapped to its data, a progress dialog shows while the
        // request is subscribed, and the subscription ends when the activity is destroyed.
        userCouponsServer.existAvailableSale(UserCouponsServer.COUPON_URL_EXIST_AVAILABLE_SALE)
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .compose(ProgressViewFunc.showOnSubscribe(getProgressDialog()))
                .compose(bindUntilDestroy())
                .subscribe(new ResponseSubscriber<ExistAvailablePublishCoupon>() {
                    @Override
                    public void onNext(ExistAvailablePublishCoupon dto) {
                        super.onNext(dto);
                        showCouponPriceView(dto.getMoney(), dto.hasNewPublishCoupon());
                    }

                    @Override
                    public void exception(int code, String msg, Throwable e) {
                        super.exception(code, msg, e);
                        // On any error the label shows 0 and the pay button is disabled.
                        showCouponPriceView(0, false);
                    }
                });
    }

    private void preCouponOrder() {
        String url = UserCouponsServer.COUPON_URL_PRE_ORDER;
        // The pre-order is made for the logged-in account's user id. On error the server message
        // is shown as a toast and the user stays on this screen.
        userCouponsServer.preCouponOrder(url, accountService.getUserId())
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .compose(ProgressViewFunc.showOnSubscribe(getProgressDialog()))
                .compose(bindUntilDestroy())
                .subscribe(new ResponseSubscriber<PreCouponOrderDto>() {
                    @Override
                    public void onNext(PreCouponOrderDto dto) {
                        super.onNext(dto);
                        gotoPayCouponPage(dto.getPayPrice(), dto.getPointTicketName(), dto.getKey(), dto.getBuyOrderNo());
                    }

                    @Override
                    public void exception(int code, String msg, Throwable e) {
                        super.exception(code, msg, e);
                        showToast(msg);
                    }
                });
    }

    private void gotoPayCouponPage(int payPrice, String pointTicketName, String key, String buyOrderNo) {
        PayCouponActivity.start(payPrice, pointTicketName, key, buyOrderNo, this);
    }

    private void shareCouponPage() {
        // Shares the coupon page URL itself, not whatever page the fragment is currently showing.
        final String mRealUrl = this.couponUrl;
        String title = getString(R.string.share_room_coupons_publish_title);
        String desc = getString(R.string.share_room_coupons_publish_desc);
        ShareHelper.showDefaultWebShareWindow(this, mRealUrl, desc, R.drawable.icon_share_coupon, title);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the web fragment first; when it has no page to go back to, the
        // key takes the default handling, like all other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebViewFragment.onBackPressed()) {
            //交给 fragment 的 onBackPressed() 处理
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
