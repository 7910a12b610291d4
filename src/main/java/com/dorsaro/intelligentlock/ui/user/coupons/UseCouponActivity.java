/*
 * A screen at route /user/coupon/use that shows a coupon code and, once the user confirms, asks
 * the server to mark the coupon as used. start puts the coupon id, member id and code into the
 * route. initData gets the coupon server and account service, injects those extras and sets the
 * layout. initView shows the code. A tap on the button opens a confirmation dialog, and its
 * confirm calls useCoupon. Success shows a toast, fires a points-change event and opens the main
 * user tab. Failure shows the server's message.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.base.AbstractTopbarActivity;
import com.dorsaro.intelligentlock.base.func.ProgressViewFunc;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.QueryBodyFactory;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.helper.DialogFactory;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.model.MyCouponEntity;
import com.dorsaro.intelligentlock.ui.MainActivity;

@Route(path = "/user/coupon/use")
//使用点券
public class UseCouponActivity extends AbstractTopbarActivity {
    private static final String EXTRA_POINT_TICKET_ID = "pointTicketId";
    private static final String EXTRA_POINT_TICKET_MEMBER_ID = "pointTicketMemberId";
    private static final String EXTRA_POINT_TICKET_CODE = "pointTicketCode";
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    //优惠券
    UserCouponsServer userCouponsServer;
    //账号
    AccountService accountService;

    @Autowired(name = EXTRA_POINT_TICKET_ID, required = true)
    long couponId;
    @Autowired(name = EXTRA_POINT_TICKET_MEMBER_ID, required = true)
    long couponMemberId;
    @Autowired(name = EXTRA_POINT_TICKET_CODE, required = true)
    String couponCode;

    /**
     * The code is displayed in tvLabel; the id and member id go into the use request.
     */
    public static void start(Context context, long couponId, long couponMemberId, String couponCode) {
        ARouter.getInstance().build("/user/coupon/use")
                .withLong(UseCouponActivity.EXTRA_POINT_TICKET_ID, couponId)
                .withLong(UseCouponActivity.EXTRA_POINT_TICKET_MEMBER_ID, couponMemberId)
                .withString(UseCouponActivity.EXTRA_POINT_TICKET_CODE, couponCode)
                .navigation(context);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        userCouponsServer = DdzApplicationLike.getAppComponent().userCouponsServer();
        accountService = DdzApplicationLike.getAppComponent().getAccountService();
        // Copies the three extras into the @Autowired fields, which initView and useCoupon read
        // later.
        autoInjectParams();
        // Sets the layout so tvLabel is available when initView sets its text.
        setContentBelow(R.layout.user_coupon_activity_use_coupon);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setTitle(getString(R.string.user_coupon_use_coupon_title)).setColorMode(1);
        tvLabel.setText(couponCode);
    }

    @OnClick(R.id.btnUse)
    public void onViewClicked() {
        showConfirmUseCouponView();
    }

    //确认使用点券
    private void showConfirmUseCouponView() {
        DialogFactory.createConfirmDialog(this, "是否使用点券", new DialogFactory.SimpleActionListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                // Passes the injected couponId field; useCoupon reads couponMemberId directly from
                // its field.
                useCoupon(couponId);
            }
        }).show();
    }

    /**
     * 使用点券
     *
     * @param couponId  点券ID
     */
    private void useCoupon(long couponId) {
        String url = UserCouponsServer.COUPON_URL_UPDATE;
        userCouponsServer.couponAction(url, QueryBodyFactory.createUseCoupon(couponId, couponMemberId, accountService.getUserId()))
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .compose(ProgressViewFunc.showOnSubscribe(getProgressDialog()))
                .compose(bindUntilDestroy())
                .subscribe(new ResponseSubscriber<MyCouponEntity>() {
                    @Override
                    public void onNext(MyCouponEntity o) {
                        super.onNext(o);
                        showToast("使用成功");
                        //通知用户的点券数量也发送了变化
                        EventHelper.notifyUserPointsChange();
                        MainActivity.startUserTab(mContext);
                    }

                    @Override
                    public void exception(int code, String message, Throwable e) {
                        super.exception(code, message, e);
                        // Shows the server-supplied message as is.
                        showToast(message);
                    }
                });
    }
}
