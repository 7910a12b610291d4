/*
 * Drives the user profile screen by loading user info, the feature list and asset counts into the
 * view and by launching the pages the view asks for. Loading starts from three places: a fragment
 * lifecycle delegate registered in the constructor (view creation, resume and becoming visible),
 * the event-bus handlers in EventHandler, and calls from the view. The flag mCallingRequestAlipay
 * links doZmxyVerify, which launches Alipay face verification, to onResume, which checks the
 * result once on return. detach tears down the event handler and the model, and callbacks check
 * for the nulled model.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.support.annotation.NonNull;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.component.biz.account.internal.UserInfoHelper;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.mvp.BasePresenter;
import com.dorsaro.intelligentlock.base.mvp.IBaseMvpViewFragmentWrapper;
import com.dorsaro.intelligentlock.base.mvp.SimpleFragmentLifecyleDelegate;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.UserModuleFeatureListEntity;
import com.dorsaro.intelligentlock.model.dto.UserAssetsDto;
import com.dorsaro.intelligentlock.model.event.CouponTransferEvent;
import com.dorsaro.intelligentlock.model.event.UserInfoChangeEvent;
import com.dorsaro.intelligentlock.model.event.UserPointsChangeEvent;
import com.dorsaro.intelligentlock.model.event.UserRealNameVerifyChangeEvent;
import com.dorsaro.intelligentlock.ui.order.OrderContainerActivity;
import com.dorsaro.intelligentlock.ui.user.contact.MyContactsActivity;
import com.dorsaro.intelligentlock.ui.user.coupons.MyCouponsActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.InviteUserActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.MyIncomeProfileActivity;
import com.dorsaro.intelligentlock.ui.user.guide.AppProfileGuideActivity;
import com.dorsaro.intelligentlock.ui.user.info.UserMessageActivity;
import com.dorsaro.intelligentlock.ui.user.points.UserPointsActivity;
import com.dorsaro.intelligentlock.ui.user.publicbenefit.EnvironmentalPublicBenefitActivity;
import com.dorsaro.intelligentlock.ui.user.verify.VerifyStepUploadIdcardImgActivity;
import com.dorsaro.intelligentlock.ui.user.wallet.WalletActivity;
import com.dorsaro.intelligentlock.utils.Intents;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter {

    /**
     * Set only after Alipay verification is launched and reset on the next onResume, so the server
     * check runs once per launch.
     */
    private boolean mCallingRequestAlipay = false;
    private UserContract.Model model;
    private UserCache userCache;

    UserPresenter(UserContract.View mvpView, UserContract.Model model, UserCache userCache) {
        super(mvpView);
        this.model = model;
        this.userCache = userCache;
        // initialize() here is paired with clear() in detach().
        mEventHandler = new EventHandler();
        mEventHandler.initialize();
        registerLifecyle();
    }

    private void registerLifecyle() {
        ((IBaseMvpViewFragmentWrapper) mvpView.getWrapperImp())
                .registerFragmentLifecycleDelegate(new SimpleFragmentLifecyleDelegate() {
                    @Override
                    public void onFragmentViewCreate() {
                        super.onFragmentViewCreate();
                        // The first load uses cached user data when it exists, while the feature
                        // list and assets always query their sources.
                        getUserInfo();
                        getFeatureList();
                        loadMyAssetsInfo();
                    }

                    @Override
                    public void onResume() {
                        super.onResume();
                        // Shows cached data with no network call, so returning to the screen
                        // reflects cache edits made elsewhere, such as a saved verification
                        // timestamp.
                        if (isLogin()) {
                            getTargetView().displayUserInformation(userCache.get().getUserInfo());
                        } else {
                            getTargetView().displayUnloginUserUI();
                        }
                        // Returning from a launched Alipay face verification
                        if (mCallingRequestAlipay) {
                            // Reset before the check so that a later resume does not repeat it.
                            mCallingRequestAlipay = false;
                            checkAlipayVerifyFaceSuccess();
                        }
                    }

                    @Override
                    public void onHiddenChanged(boolean hidden) {
                        super.onHiddenChanged(hidden);
                        // When the fragment becomes visible again, user info is fetched from the
                        // server rather than the cache, and assets are reloaded.
                        if (!hidden) {
                            requestUserInformationData(false);
                            loadMyAssetsInfo();
                        }
                    }
                });
    }

    @Override
    protected UserContract.View getTargetView() {
        // Falls back to a mock View from AppInnerUtil when the base view is null, so late
        // callbacks have an object to call instead of null.
        return super.getTargetView() == null ? AppInnerUtil.mockObject(UserContract.View.class) : super.getTargetView();
    }

    private boolean isLogin() {
        return userCache.isCached();
    }

    private void requestUserInformationData(boolean cacheFirst) {
        // Does nothing when logged out.
        if (!UserInfoHelper.isLogin(userCache)) {
            return;
        }
        model.getUserInfo(cacheFirst)
                .subscribe(new ResponseSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        super.onNext(userInfo);
                        // Only server results are written back, because with cacheFirst true the
                        // value may have come from the cache itself. The model check covers a
                        // callback that arrives after detach has nulled it.
                        if (!cacheFirst && model != null) {
                            model.updateUserInfoCache(userInfo);
                        }
                        mvpView.displayUserInformation(userInfo);
                    }
                });
    }


    private EventHandler mEventHandler;

    @Override
    public void gotoRealNameVerify() {
        VerifyStepUploadIdcardImgActivity.start(getContext());
    }

    @Override
    public void gotoUserMessagePage() {
        UserMessageActivity.start(getContext());
    }

    @Override
    public void gotoInviteUserPage() {
        InviteUserActivity.start(getContext());
    }

    @Override
    public void gotoMyEaningPage() {
        MyIncomeProfileActivity.start(getContext());
    }

    @Override
    public void doZmxyVerify() {
        // Needs a loaded user and a completed real-name verification before asking for the verify
        // URI. Without the verification the user only gets a toast.
        if (UserInfoHelper.getUserInfo(userCache) == null) {
            return;
        }
        if (!UserInfoHelper.isRealNameVerify(userCache)) {
            getTargetView().showToast(getContext().getString(R.string.msjg_do_realname_verify_first));
            return;
        }
        model.getZmxyVerifyUri()
                .doOnSubscribe(disposable -> getTargetView().showLoadingView())
                .doFinally(() -> getTargetView().dismissLoaddingView())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onNext(String uri) {
                        super.onNext(uri);
                        if (Intents.isAlipayAppInstalled(getContext())) {
                            Intents.launchAlipayFaceVerify(getContext(), uri);
                            // Once this is set, the next onResume calls
                            // checkAlipayVerifyFaceSuccess.
                            mCallingRequestAlipay = true;
                        } else {
                            getTargetView().showAlipayNotInselledUi();
                        }
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        getTargetView().showToast(msg);
                    }
                });
    }

    private void checkAlipayVerifyFaceSuccess() {
        if (!UserInfoHelper.isLogin(userCache)) {
            return;
        }
        model.isZmxyVerify()
                .doOnSubscribe(disposable -> getTargetView().showLoadingView())
                .doFinally(() -> getTargetView().dismissLoaddingView())
                .subscribe(new ResponseSubscriber<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // On a confirmed verification the timestamp is saved locally, then fresh
                        // user info is fetched from the server and cached.
                        if (aBoolean && model != null) {
                            model.saveAlipayVerifySuccessStatus();
                            requestUserInformationData(false);
                        }
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        getTargetView().showToast(msg);
                    }
                });
    }

    @Override
    public void getUserInfo() {
        if (hasLogin()) {
            requestUserInformationData(true);
        }
    }

    @Override
    public void loadMyAssetsInfo() {
        // Logged-out users see zero for all three asset values, and no request is made.
        if (isLogin()) {
            model.getAssetsInfo()
                    .subscribe(new ResponseSubscriber<UserAssetsDto>() {
                        @Override
                        public void onNext(UserAssetsDto userAssetsDto) {
                            super.onNext(userAssetsDto);
                            getTargetView()
                                    .displayAssetsUi(
                                            userAssetsDto.getEarning(),
                                            userAssetsDto.getCouponCounts(),
                                            userAssetsDto.getPoints());
                        }

                        @Override
                        public void exception(int code, String msg, Throwable throwable) {
                            super.exception(code, msg, throwable);
                            getTargetView().showToast(msg);
                        }
                    });
        } else {
            getTargetView().displayAssetsUi(0, 0, 0);
        }
    }

    @Override
    public void getFeatureList() {
        // This is not gated on login, because loadFeatureListData always has fallbacks and ends
        // with a list.
        model.loadFeatureListData()
                .subscribe(new ResponseSubscriber<List<UserModuleFeatureListEntity>>() {
                    @Override
                    public void onNext(List<UserModuleFeatureListEntity> entities) {
                        super.onNext(entities);
                        getTargetView().displayUserModuleFeatureList(entities);
                    }
                });
    }

    @Override
    public void performRoute(String route) {
        // Routes come from the feature list entries, and unknown routes are ignored. route must
        // not be null, because a switch on a null String throws NullPointerException.
        switch (route) {
            case "lock://my_order":
                OrderContainerActivity.start(getContext());
                break;
            case "lock://invite_friends":
                InviteUserActivity.start(getContext());
                break;
            case "lock://EP_publicwelfare":
                EnvironmentalPublicBenefitActivity.start(getContext());
                break;
            case "lock://myContacts":
                MyContactsActivity.start(getContext());
                break;
            case "lock://collect":
                MyCollectionActivity.start(getContext());
                break;
            case "lock://newbie_guide":
                AppProfileGuideActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void gotoSettingPage() {
        SettingActivity.start(getContext());
    }

    @Override
    public void gotoMyIntegralPage() {
        UserPointsActivity.start(getContext());
    }

    @Override
    public void gotoMyCouponsPage() {
        MyCouponsActivity.start(getContext());
    }

    @Override
    public void gotoMyPointsPage() {
    }

    @Override
    public void gotoBalancePage() {
        WalletActivity.start(getContext());
    }

    private boolean hasLogin() {
        return userCache.isCached();
    }

    private void onLoginStateChange(boolean isLogin) {
        // Login refreshes from the server, while logout only switches the view to the logged-out
        // UI.
        if (isLogin) {
            requestUserInformationData(false);
            loadMyAssetsInfo();
        } else {
            getTargetView().displayUnloginUserUI();
        }
    }

    private void onUserInformationChanged() {
        // Cache first, so when a user is cached no request is made.
        requestUserInformationData(true);
    }

    private void onRealNameVerifyChange() {
        // Records the local verification timestamp before refetching from the server, which then
        // overwrites the cache.
        model.saveRealnameVerifySuccessStatus();
        requestUserInformationData(false);
    }

    private void onUserPointsChange() {
        loadMyAssetsInfo();
    }

    private void onUserCouponsCountChange() {
        loadMyAssetsInfo();
    }

    @Override
    public void detach() {
        // The event handler is cleared first, then the model is detached and nulled, and only then
        // does the base detach run.
        mEventHandler.clear();
        mEventHandler = null;
        if (model != null) {
            model.detach();
            model = null;
        }
        super.detach();
    }

    private static final String TAG = "UserPresenter";

    /**
     * Maps each subscribed event type to one presenter reaction. Points and coupon-transfer events
     * both just reload assets.
     */
    public class EventHandler extends BaseEventHandler {

        @Subscribe
        public void onLoginStateChangeEvent(LoginStateChangeEvent loginStateChangeEvent) {
            onLoginStateChange(loginStateChangeEvent.isLogin());
        }

        @Subscribe
        public void onUserChangeMessageEvent(UserInfoChangeEvent userInfoChangeEvent) {
            onUserInformationChanged();
        }

        @Subscribe
        public void onVerifyChange(UserRealNameVerifyChangeEvent userRealNameVerifyChangeEvent) {
            onRealNameVerifyChange();
        }

        @Subscribe
        public void onUserPointsChangeEvent(UserPointsChangeEvent userPointsChangeEvent) {
            onUserPointsChange();
        }

        @Subscribe
        public void onTransferCouponEvent(CouponTransferEvent couponTransferEvent) {
            onUserCouponsCountChange();
        }
    }
}
