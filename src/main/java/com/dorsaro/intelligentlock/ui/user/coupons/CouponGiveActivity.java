/*
 * Coupon gift flow: the user enters a friend's phone number, the server looks up that member, and
 * a confirm page leads to a transfer request. Each step is a fragment in one container, and the
 * activity's listeners move between them: phone input, then either a confirm page or an error page
 * that offers to invite the friend. The member found by the lookup is stored in mUserEntity and
 * reused by the transfer, so confirm must follow a successful lookup. When the transfer succeeds,
 * an event is posted and the screen closes.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.function.Fragments;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.model.UserEntity;
import com.dorsaro.intelligentlock.ui.user.distribution.InviteUserActivity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Lazy;

import javax.inject.Inject;

@Route(path = "/user/coupon/coupon_give")
public class CouponGiveActivity extends ExplandBaseActivity {

    /**
     * Route extras are filled by autoInjectParams in initData; couponId is the coupon that the
     * transfer sends.
     */
    @Autowired(name = "extra_coupon_id",required = true)
    long couponId;
    @Autowired(name = "extra_coupon_integral",required = true)
    int couponIntegral;


    @ActivityScope
    @dagger.Component(dependencies = {AppComponent.class}, modules = {UIHelperModule.class})
    interface Component {
        void inject(CouponGiveActivity couponGiveActivity);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_give_coupon;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        DaggerCouponGiveActivity_Component.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);
        autoInjectParams();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        topBarUIDelegate.bind(this);

        topBarUIDelegate.setTitle(getString(R.string.give_to_friend)).setColorMode(1);


        // The first step is added to the container; later steps replace it in the same container.
        moveToGiveStepInputPhonePage();

    }

    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    UserServer userServerProvider;

    /**
     * Lazy, so the user cache is only resolved when the self-check or the transfer first needs it.
     */
    @Inject
    Lazy<UserCache> userinfoProvider;

    @Inject
    UserCouponsServer couponsServerProvider;

    /**
     * Set only by a successful member lookup; the confirm listener hands it to the transfer, so it
     * holds the last member looked up.
     */
    private UserEntity mUserEntity;

    /*---------------------- navigator -------------------------*/
    private void moveToGiveStepInputPhonePage() {
        CouponGiveStepInputFriendPhoneFragment fragment = Fragments.findOrCreateFragment(this, CouponGiveStepInputFriendPhoneFragment.class);
        // A null fragment ends the step without any message, and the same holds for the other two
        // steps.
        if (fragment == null) return;
        fragment.setConfirmListener(getOnFriendPhoneInputConfirmListener());
        Fragments.add(this, R.id.fragment_container, fragment);
    }

    private void moveToGiveCheckMemberErrorPage(String phone, String msg) {
        CouponGiveResultErrorFragment fragment = Fragments.findOrCreateFragment(this, CouponGiveResultErrorFragment.class);
        if (fragment == null) return;
        fragment.setArguments(phone, msg);
        fragment.setOnInviteClickListener(getOnInviteClickListener());
        Fragments.replace(this, R.id.fragment_container, fragment);
    }

    private void moveToGiveStepConfirmGivePage(String realName, String mobile) {
        CouponGiveStepConfirmGiveFragment fragment = Fragments.findOrCreateFragment(this, CouponGiveStepConfirmGiveFragment.class);
        if (fragment == null) return;
        fragment.setArguments(realName, mobile);
        fragment.setConfirmGiveClickListener(getOnConfirmGiveClickListener());
        Fragments.replace(this, R.id.fragment_container, fragment, true);
    }


    /*--------------- -- listener -----------------*/
    private CouponGiveStepInputFriendPhoneFragment.OnFriendPhoneInputConfirmListener mOnFriendPhoneInputConfirmListener;
    private CouponGiveStepConfirmGiveFragment.OnConfirmGiveClickListener mOnConfirmGiveClickListener;
    private CouponGiveResultErrorFragment.OnInviteClickListener mOnInviteClickListener;

    /**
     * Each listener is created on first request and then reused, so a fragment shown again gets
     * the same instance.
     */
    private CouponGiveStepInputFriendPhoneFragment.OnFriendPhoneInputConfirmListener getOnFriendPhoneInputConfirmListener() {
        if (mOnFriendPhoneInputConfirmListener == null) {
            mOnFriendPhoneInputConfirmListener = new CouponGiveStepInputFriendPhoneFragment.OnFriendPhoneInputConfirmListener() {
                @Override
                public void onConfirm(String phone) {
                    bizCheckMemberInfoGotoNextPage(phone);
                }
            };
        }
        return mOnFriendPhoneInputConfirmListener;
    }

    private CouponGiveStepConfirmGiveFragment.OnConfirmGiveClickListener getOnConfirmGiveClickListener() {
        if (mOnConfirmGiveClickListener == null) {
            mOnConfirmGiveClickListener = new CouponGiveStepConfirmGiveFragment.OnConfirmGiveClickListener() {
                @Override
                public void onConfirm(String name, String mobile) {
                    // The name and mobile from the page are ignored; the transfer uses the stored
                    // mUserEntity and the route's couponId.
                    bizDoCouponGiveTo(mUserEntity, couponId);
                }
            };
        }
        return mOnConfirmGiveClickListener;
    }

    public CouponGiveResultErrorFragment.OnInviteClickListener getOnInviteClickListener() {
        if (mOnInviteClickListener == null) {
            mOnInviteClickListener = new CouponGiveResultErrorFragment.OnInviteClickListener() {
                @Override
                public void onClickInvite(String phone) {
                    // The phone argument is unused: the invite screen opens and this screen
                    // closes.
                    gotoInviteMember();
                }
            };
        }
        return mOnInviteClickListener;
    }

    /*---------------------- business Logic -------------------------*/

    /**
     * 校验用户是否存在,并转到确认赠送的页面,否则转到错误提示页面
     */
    private void bizCheckMemberInfoGotoNextPage(String phone){
        // Giving to one's own number is refused on the device with a toast and no request. The
        // comparison reads the current user's mobile after resolving the lazy cache.
        if(phone.equals(userinfoProvider.get().get().getUserInfo().getMobile())){
            showToast(getString(R.string.msg_can_give_to_sell));
            return;
        }
        // Looks up the member by phone, passing "v3" as the first argument. The progress
        // subscriber wraps the call, and the request ends when the activity is destroyed.
        userServerProvider.getInformation("v3",phone)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<UserEntity>(getProgressDialog()) {
                    @Override
                    public void onNext(UserEntity userEntity) {
                        super.onNext(userEntity);
                        // The name shown falls back to the nickname when the real name is null or
                        // empty; for example, real name "" and nickname "Amy" shows "Amy".
                        String displayName = TextUtils.isEmpty(userEntity.getRealName())?userEntity.getNickName():userEntity.getRealName();
                        mUserEntity = userEntity;
                        moveToGiveStepConfirmGivePage(displayName,userEntity.getMobile());
                    }
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // Code -1 only shows a toast and keeps the phone page. Any other error
                        // code opens the error page with the phone and the server message, and
                        // from there the friend can be invited.
                        if(-1==code){
                            showToast(msg);
                        }else{
                            moveToGiveCheckMemberErrorPage(phone,msg);
                        }
                    }
                });
    }

    /**
     * 执行优惠券赠送的操作,执行成功后,关闭此界面
     */
    private void bizDoCouponGiveTo(final UserEntity receiverUserEntity,final long couponId){
        // The transfer time is the current local time formatted as yyyy-MM-dd HH:mm:ss.
        String transferTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // The request body carries the receiver's mobile and id, the sender's id from the user
        // cache, the coupon id and the time.
        couponsServerProvider.transfer(UserCouponsServer.COUPON_URL_TRANSFER,
                UserCouponsServer.createTransferRequestBody(receiverUserEntity.getMobile(),
                        receiverUserEntity.getUserId(),
                        userinfoProvider.get().get().getUserInfo().getUserId(),
                        couponId,
                        transferTime))
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(getProgressDialog()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Posts the coupon id and the receiver's mobile, then closes the screen.
                        EventHelper.notifyCouponTransfer(couponId,receiverUserEntity.getMobile());
                        finish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On failure the confirm page stays shown and the server message appears
                        // as a toast.
                        showToast(msg);
                    }
                });
    }

    private void gotoInviteMember(){
        InviteUserActivity.start(this);
        finish();
    }
}
